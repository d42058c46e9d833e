/*
 * Holds one advert approval rule, linking a project, approval level, approval type and discount
 * type to one approver, plus optional copy recipients and audit fields. Lombok generates
 * accessors, a no-argument constructor, an all-arguments constructor and a builder, while the
 * Swagger annotations describe each field.
 */
package com.melritra.erp.audit.advert.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 广告审批流程配置
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel
public class SmerpAdvertAuditConfig extends BaseBean {

    @ApiModelProperty(value = "id")
    private Integer id;
    @ApiModelProperty(value = "项目id(smerp_project_booth.id)")
    private Integer projectId;
    @ApiModelProperty(value = "审批等级(1,2,3...)")
    private Integer auditLevel;
    @ApiModelProperty(value = "审批类别(1:报价单审批,2:合同审批)")
    private Integer auditType;
    @ApiModelProperty(value = "审批折扣类型（1：正常折扣，2：特殊折扣）")
    private Integer auditDiscountType;
    @ApiModelProperty(value = "审批人id(smdm_user.id)")
    private Integer userId;
    @ApiModelProperty(value = "审批人姓名(smdm_user.name)")
    private String userName;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @ApiModelProperty(value = "是否要求填写申请原因 1-true 0-false")
    private Boolean isWriteApplyReason;
    /**
     * Kept as one comma-separated string, so callers must split it to get the individual ids.
     */
    @ApiModelProperty(value = "抄送人的id（逗号分隔）")
    private String ccIds;
    @ApiModelProperty(value = "创建人")
    private String createBy;
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    @ApiModelProperty(value = "创建人ID")
    private Integer createById;
    @ApiModelProperty(value = "最后更新人")
    private String lastUpdateBy;
    @ApiModelProperty(value = "最后更新时间")
    private Date lastUpdateTime;
    @ApiModelProperty(value = "备注")
    private String remark;
}
