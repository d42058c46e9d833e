package com.melritra.erp.audit.aging.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 展商延期审批记录
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmExhibitorAgingAuditDetail  extends BaseBean {
    /**
     * 主键
     */
    @ApiModelProperty(value = "id")
    private Integer id;

    /**
     * 展商id
     */
    @ApiModelProperty(value = "展商id")
    private Integer exhibitorId;

    /**
     * 审批级别(smdm_exhibitor_aging_audit_config.audit_level)
     */
    @ApiModelProperty(value = "审批级别(smdm_exhibitor_aging_audit_config.audit_level)")
    private Integer auditLevel;

    /**
     * 审批人id(smdm_user.id)
     */
    @ApiModelProperty(value = "审批人id(smdm_user.id)")
    private Integer userId;

    /**
     * 审批人姓名(smdm_user.name)
     */
    @ApiModelProperty(value = "审批人姓名(smdm_user.name)")
    private String userName;

    /**
     * 审批结果(1:通过,2:拒绝)
     */
    @ApiModelProperty(value = "审批结果(1:通过,2:拒绝)")
    private Integer auditResult;

    /**
     * 审批描述
     */
    @ApiModelProperty(value = "审批描述")
    private String auditDesc;

    /**
     * 申请人姓名
     */
    @ApiModelProperty(value = "申请人姓名")
    private String applyUser;

    /**
     * 申请人id
     */
    @ApiModelProperty(value = "申请人id")
    private Integer applyUserId;

    /**
     * 审批时间
     */
    @ApiModelProperty(value = "审批时间")
    private Date auditTime;

    /**
     * 审批内容
     */
    @ApiModelProperty(value = "审批内容")
    private String auditContent;

    /**
     * 状态(1:正常,-1:异常)
     */
    @ApiModelProperty(value = "状态(1:正常,-1:异常)")
    private Integer status;

    /**
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    private String createBy;

    /**
     * 创建人id
     */
    @ApiModelProperty(value = "创建人id")
    private Integer createById;

    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * 最后更新人
     */
    @ApiModelProperty(value = "最后更新人")
    private String lastUpdateBy;

    /**
     * 最后更新时间
     */
    @ApiModelProperty(value = "最后更新时间")
    private Date lastUpdateTime;

    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    private String remark;


    /**
     * 延期类型id
     */
    @ApiModelProperty(value = "延期类型id")
    private Integer agingTypeId;

    /**
     * 唯一id，用来区分同展商同审批类型的情况
     */
    @ApiModelProperty(value = "唯一id，用来区分同展商同审批类型的情况")
    private String uniqueId;


}
