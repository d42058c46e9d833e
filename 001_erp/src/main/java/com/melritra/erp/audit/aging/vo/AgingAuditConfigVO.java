/*
 * Holds one approval step of an audit setup for an aging type: the approving user at a given
 * level, whether an application reason is required, and who is copied.
 */
package com.melritra.erp.audit.aging.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates the accessors, the builder and both constructors.
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class AgingAuditConfigVO extends BaseVO {


    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("时效类型id")
    private Integer agingTypeId ;

    @ApiModelProperty("审批等级(1,2,3...)")
    private Integer auditLevel;

    @ApiModelProperty("审批人id(smdm_user.id)")
    private Integer userId;

    @ApiModelProperty("审批人姓名(smdm_user.name)")
    private String userName;

    @ApiModelProperty("是否要求填写申请原因 1-true 0-false")
    private Boolean isWriteApplyReason;

    /**
     * Kept as a single delimited string; nothing here splits it.
     */
    @ApiModelProperty("抄送人员id集合 ，分割")
    private String ccIds;



}
