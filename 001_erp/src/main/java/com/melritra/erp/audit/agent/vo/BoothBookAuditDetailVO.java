/*
 * Describes one approval record on a sale: the approver and level, the result, notes and time, and
 * the applicant, for display or API responses. Lombok @Data supplies the accessors, and the class
 * also inherits whatever BaseVO defines.
 */
package com.melritra.erp.audit.agent.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.util.Date;

@ApiModel
@Data
public class BoothBookAuditDetailVO extends BaseVO {
    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("销售表id(sale.id)")
    private Integer saleId;

    /**
     * The type codes here match the sale type codes in the audit configuration, except that there
     * is no 0 for all.
     */
    @ApiModelProperty("审批类型(1:展位,2:广告,3:会议)")
    private Integer type;

    @ApiModelProperty("审批级别(smerp_agent_sale_book_audit_config.audit_level)")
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
     * Uses java.util.Date, so the value is mutable and carries no time zone of its own.
     */
    @ApiModelProperty("审批时间")
    private Date auditTime;

    @ApiModelProperty("审批内容")
    private String auditContent;

}
