/*
 * Holds one approval record for a booth quote or contract as a Lombok data bean extending
 * BaseBean, with generated getters, setters, equals, hashCode, toString, a builder and both
 * constructors. Swagger's @ApiModel and @ApiModelProperty describe it in the API model.
 */
package com.melritra.erp.audit.booth.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * The builder uses the all-args constructor, which is declared explicitly here because declaring
 * the no-args constructor stops Lombok from generating the one the builder would otherwise use.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpBoothAuditDetail extends BaseBean {
    private Integer id;

    /**
     * 来源id
     */
    @ApiModelProperty(value = "来源id")
    private Integer sourceId;

    /**
     * 审批类型  1-报价单 2-合同
     */
    @ApiModelProperty(value = "审批类型  1-报价单 2-合同")
    private Integer type;

    /**
     * 审批级别(正常:1,特殊:2)
     */
    @ApiModelProperty(value = "审批级别(正常:1,特殊:2)")
    private Integer auditLevel;

    /**
     * 审核人ID
     */
    @ApiModelProperty(value = "审核人ID")
    private Integer userId;

    private String userName;

    /**
     * 审批结果(1:通过,2:拒绝
     */
    @ApiModelProperty(value = "审批结果(1:通过,2:拒绝")
    private Integer auditResult;

    /**
     * 审批描述
     */
    @ApiModelProperty(value = "审批描述")
    private String auditDesc;

    private Integer status;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;

    private String remark;

    private String applyUser;

    /**
     * 申请人id
     */
    @ApiModelProperty(value = "申请人id")
    private Integer applyUserId;

    private Integer saleId;

    private Date auditTime;

    /**
     * 审批内容
     */
    @ApiModelProperty(value = "审批内容")
    private String auditContent;
}
