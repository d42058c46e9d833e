/*
 * Holds one approval step recorded against an advertising sale, as a Lombok data bean with
 * getters, setters, a builder and both empty and all-field constructors; @Data compares and hashes
 * only the fields declared here, not those inherited from BaseBean.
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
 * <p>
 * 广告-审批明细表
 * </p>
 */
@Data
@ApiModel
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmerpAdvertAuditDetail extends BaseBean {

    /**
     * Every numeric field is a boxed Integer, so an unset value stays null rather than zero, and
     * the builder leaves any field it is not given as null.
     */
    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "销售表id(smerp_advert_sale.id)")
    private Integer saleId;

    @ApiModelProperty(value = "来源id")
    private Integer sourceId;

    /**
     * Only two codes are described for this field, as for auditResult and status, but nothing in
     * this class rejects other values.
     */
    @ApiModelProperty(value = "审批类型(1:报价单,2:展位合同)")
    private Integer type;

    @ApiModelProperty(value = "审批级别(smerp_advert_audit_config.audit_level)")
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
}
