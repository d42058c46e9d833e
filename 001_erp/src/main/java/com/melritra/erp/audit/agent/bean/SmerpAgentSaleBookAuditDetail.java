/*
 * Holds one approval step on a sales record as a plain data bean. Lombok generates the accessors,
 * equality, a builder and both constructors, and Swagger annotations describe each field for API
 * documentation. The bean checks none of the codes its field descriptions list.
 */
package com.melritra.erp.audit.agent.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * The all-arguments constructor takes the fields in the order they are declared, so reordering or
 * inserting a field changes its parameter list.
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmerpAgentSaleBookAuditDetail extends BaseBean {
    @ApiModelProperty(value = "id")
    private Integer id;
    @ApiModelProperty(value = "销售表id(sale.id)")
    private Integer saleId;
    /**
     * This is a plain Integer, so null or codes outside those documented pass through unchecked.
     */
    @ApiModelProperty(value = "审批类型(1:展位,2:广告,3:会议)")
    private Integer type;
    @ApiModelProperty(value = "审批级别(smerp_agent_sale_book_audit_config.audit_level)")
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
    @ApiModelProperty(value = "审批时间")
    private Date auditTime;
    @ApiModelProperty(value = "审批内容")
    private String auditContent;
    /**
     * Nothing here maps these numbers to an enum, so callers compare the raw values themselves.
     */
    @ApiModelProperty(value = "状态(1:正常,-1:异常)")
    private Integer status;
    @ApiModelProperty(value = "创建人")
    private String createBy;
    @ApiModelProperty(value = "创建人id")
    private Integer createById;
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    @ApiModelProperty(value = "最后更新人")
    private String lastUpdateBy;
    @ApiModelProperty(value = "最后更新时间")
    private Date lastUpdateTime;
    @ApiModelProperty(value = "备注")
    private String remark;
    @ApiModelProperty(value = "唯一id，用来区分同展商同审批类型的情况")
    private String uniqueId;
}
