/*
 * Holds one row of meeting approval configuration: which user approves a project's quotes or
 * contracts at a given level and discount type, plus carbon-copy ids and audit timestamps. Lombok
 * generates accessors, equals, hashCode, toString, a builder and both constructors; the builder
 * relies on the all-args constructor.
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
 * 会议审批配置信息表
 */
@Data
@Builder
@ApiModel
@AllArgsConstructor
@NoArgsConstructor
public class SmerpMeetingAuditConfig extends BaseBean {
    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("项目id(smerp_project_meeting.id)")
    private Integer projectId;

    @ApiModelProperty("审批等级(1,2,3...)")
    private Integer auditLevel;

    @ApiModelProperty("审批类别(1:报价单审批,2:合同审批)")
    private Integer auditType;

    @ApiModelProperty("审批折扣类型（1：正常折扣，2：特殊折扣）")
    private Integer auditDiscountType;

    @ApiModelProperty("审批人id(smdm_user.id)")
    private Integer userId;

    @ApiModelProperty("审批人姓名(smdm_user.name)")
    private String userName;

    /**
     * Boxed Boolean, so a value can be null as well as true or false.
     */
    @ApiModelProperty("是否要求填写申请原因 1-true 0-false")
    private Boolean isWriteApplyReason;

    /**
     * Kept as one comma-separated string, so callers split it into ids themselves.
     */
    @ApiModelProperty("抄送人的id（逗号分隔）")
    private String ccIds;

    @ApiModelProperty("创建人")
    private String createBy;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("创建人ID")
    private Integer createById;

    @ApiModelProperty("最后更新人")
    private String lastUpdateBy;

    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;

    @ApiModelProperty("备注")
    private String remark;

}
