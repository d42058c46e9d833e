/*
 * Carries one approval step for a meeting-project sale, pairing the approver, level and result
 * with the applicant and the product and exhibitor it concerns. Lombok generates the accessors, a
 * builder and both constructors. The generated equals, hashCode and toString cover only the fields
 * declared here, not those inherited from BaseVO.
 */
package com.melritra.erp.audit.meeting.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class MeetingAuditDetailVO extends BaseVO {



    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "销售表id(smerp_meeting_sale.id)")
    private Integer saleId;

    @ApiModelProperty(value = "来源id")
    private Integer sourceId;

    @ApiModelProperty(value = "审批类型(1:报价单,2:展位合同)")
    private Integer type;

    /**
     * The level links this step to its place in the configured approval chain, so several rows for
     * one sale can share a saleId and differ only by level.
     */
    @ApiModelProperty(value = "审批级别(smerp_advert_audit_config.audit_level)")
    private Integer auditLevel;

    @ApiModelProperty(value = "审批人id(smdm_user.id)")
    private Integer userId;

    @ApiModelProperty(value = "审批人姓名(smdm_user.name)")
    private String userName;

    @ApiModelProperty(value = "审批结果(1:通过,2:拒绝)")
    private Integer auditResult;

    @ApiModelProperty(value = "审批描述")
    private String auditDesc;

    @ApiModelProperty(value = "申请人姓名")
    private String applyUser;

    @ApiModelProperty(value = "申请人id")
    private Integer applyUserId;

    /**
     * Kept as text, so its format is set by whoever fills it; nothing here parses or checks it.
     */
    @ApiModelProperty(value = "审批时间")
    private String auditTime;

    @ApiModelProperty(value = "状态(1:正常,-1:异常)")
    private Integer status;

    @ApiModelProperty(value = "申请人微信id")
    private String wechatNo;

    @ApiModelProperty(value = "产品名称")
    private String productName;

    @ApiModelProperty(value = "展商名称")
    private String exhibitorName;

}
