/*
 * Holds one audit record shaped for responses, with its times as strings; Lombok generates the
 * accessors, constructors and builder.
 */
package com.melritra.erp.audit.common.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 
 * 公用审批
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel
public class CommonAuditDetailVO extends BaseVO {
	
    private Integer id;

    @ApiModelProperty(value = "销售id")
    private Integer saleId;

    @ApiModelProperty(value = "来源id")
    private Integer sourceId;

    @ApiModelProperty(value = "审批类型  1-报价单 2-合同")
    private Integer type;

    @ApiModelProperty(value = "审批级别(正常:1,特殊:2)")
    private Integer auditLevel;

    @ApiModelProperty(value = "审核人ID")
    private Integer userId;

    private String userName;
    
    @ApiModelProperty(value = "审批结果(1:通过,2:拒绝")
    private Integer auditResult;

    @ApiModelProperty(value = "审批描述")
    private String auditDesc;

    /**
     * The controller fills this from DateUtil.toDate instead of copying a date value, so its text
     * format depends on that call.
     */
    @ApiModelProperty(value = "审批时间")
    private String auditTime;

    @ApiModelProperty(value = "申请人")
    private String applyUser;

    @ApiModelProperty(value = "申请人id")
    private Integer applyUserId;

    @ApiModelProperty(value = "销售类型")
    private Integer saleType;

    @ApiModelProperty(value = "合同公司名")
    private String agreementExhibitName;

    @ApiModelProperty(value = "产品名")
    private String productName;

    @ApiModelProperty(value = "折扣")
    private String discount;

    /**
     * This field has no API description; the controller fills it through DateUtil.toDate in the
     * same way as auditTime.
     */
    private String createTime;

}
