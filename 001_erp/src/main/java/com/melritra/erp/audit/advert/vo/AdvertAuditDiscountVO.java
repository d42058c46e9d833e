/*
 * Describes how an advert discount is approved: its discount category, the approver levels taken
 * from the booth audit package, and whether a reason is required.
 */
package com.melritra.erp.audit.advert.vo;

import com.melritra.erp.audit.booth.vo.AuditLevelVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@ApiModel
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AdvertAuditDiscountVO {

    @ApiModelProperty("审批折扣类型（1：正常折扣，2：特殊折扣）")
    private Integer auditDiscountType;

    @ApiModelProperty("审批人集合")
    private List<AuditLevelVO> auditLevelVOList;

    /**
     * As a wrapper type it stays null after the no-argument constructor until set.
     */
    @ApiModelProperty("是否填写申请原因")
    private Boolean isWriteApplyReason;

}
