/*
 * Holds one approval record for a meeting sale: the approver, approval level, result, applicant
 * and timing, plus creation and update bookkeeping. Lombok generates accessors,
 * equals/hashCode/toString, a builder, and no-argument and all-arguments constructors. The
 * all-arguments constructor takes the fields in declaration order, so reordering fields changes
 * its parameter order for every caller.
 */
package com.melritra.erp.audit.meeting.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 功能描述: 会议审核详情表
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpMeetingAuditDetail extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("销售表id(smerp_meeting_sale.id)")
    private Integer saleId;

    @ApiModelProperty("来源id")
    private Integer sourceId;

    @ApiModelProperty("审批类型(1:报价单,2:会议合同)")
    private Integer type;

    @ApiModelProperty("审批级别(smerp_meeting_audit_config.audit_level)")
    private Integer auditLevel;

    @ApiModelProperty("审批人id(smdm_user.id)")
    private Integer userId;

    /**
     * The approver's name sits beside userId as a separate copy, and nothing in this class keeps
     * the two in step, so callers set both.
     */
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

    @ApiModelProperty("审批时间")
    private Date auditTime;

    @ApiModelProperty("审批内容")
    private String auditContent;

    @ApiModelProperty("状态(1:正常,-1:异常)")
    private Integer status;

    /**
     * The creator is likewise kept as both a name and an id, each set on its own.
     */
    @ApiModelProperty("创建人")
    private String createBy;

    @ApiModelProperty("创建人id")
    private Integer createById;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("最后更新人")
    private String lastUpdateBy;

    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;

    @ApiModelProperty("备注")
    private String remark;

}
