/*
 * Carries one approval record of an advert sale as API data: the approver, applicant, product,
 * exhibitor and result. Lombok generates accessors, equals/hashCode, both constructors and a
 * builder, and Swagger reads the property labels.
 */
package com.melritra.erp.audit.advert.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AdvertAuditDetailVO extends BaseVO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("销售表id(smerp_advert_sale.id)")
    private Integer saleId;

    @ApiModelProperty("来源id")
    private Integer sourceId;

    /**
     * Type and audit result are plain integer codes, so callers compare them against the listed
     * numbers.
     */
    @ApiModelProperty("审批类型(1:报价单,2:展位合同)")
    private Integer type;

    @ApiModelProperty("审批级别(smerp_advert_audit_config.audit_level)")
    private Integer auditLevel;

    @ApiModelProperty("审批人id(smdm_user.id)")
    private Integer userId;

    @ApiModelProperty("审批人姓名(smdm_user.name)")
    private String userName;

    @ApiModelProperty("审批结果(1:通过,2:拒绝)")
    private Integer auditResult;

    @ApiModelProperty("审批描述")
    private String auditDesc;

    @ApiModelProperty("申请人姓名")
    private String applyUser;

    @ApiModelProperty("申请人id")
    private Integer applyUserId;

    /**
     * The audit time is held as text, so any date formatting or parsing happens outside this
     * object.
     */
    @ApiModelProperty("审批时间")
    private String auditTime;

    @ApiModelProperty("状态(1:正常,-1:异常)")
    private Integer status;

    @ApiModelProperty("申请人微信id")
    private String wechatNo;

    @ApiModelProperty("产品名称")
    private String productName;

    @ApiModelProperty("展商名称")
    private String exhibitorName;

}
