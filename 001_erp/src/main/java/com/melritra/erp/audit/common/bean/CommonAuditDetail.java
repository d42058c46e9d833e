/*
 * Approval record for one review step on a quote or contract, pairing the reviewer, the result and
 * time with the sale, applicant and product details shown alongside it.
 */
package com.melritra.erp.audit.common.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@ApiModel
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CommonAuditDetail extends BaseBean {
    /**
     * 主键
     */
    private Integer id;

    @ApiModelProperty("销售id")
    private Integer saleId;

    @ApiModelProperty("来源id")
    private Integer sourceId;

    @ApiModelProperty("审批类型  1-报价单 2-合同")
    private Integer type;

    @ApiModelProperty("审批级别(正常:1,特殊:2)")
    private Integer auditLevel;

    @ApiModelProperty("审核人ID")
    private Integer userId;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 审批结果(1:通过,2:拒绝
     */
    @ApiModelProperty("审批结果(1:通过,2:拒绝")
    private Integer auditResult;

    @ApiModelProperty("审批描述")
    private String auditDesc;

    @ApiModelProperty("审批时间")
    private Date auditTime;

    @ApiModelProperty("申请人")
    private String applyUser;

    @ApiModelProperty("申请人id")
    private Integer applyUserId;


    @ApiModelProperty("销售类型")
    private Integer saleType;

    @ApiModelProperty("合同公司名")
    private String agreementExhibitName;

    @ApiModelProperty("产品名")
    private String productName;

    /**
     * Held as text, so any arithmetic on the discount must parse it first.
     */
    @ApiModelProperty("折扣")
    private String discount;

    private Date createTime;

}
