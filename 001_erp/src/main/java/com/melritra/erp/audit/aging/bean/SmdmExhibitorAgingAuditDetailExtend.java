/*
 * Extends the exhibitor aging audit detail record with an isMyApply flag plus exhibitor name,
 * aging days and aging name alongside the inherited fields.
 */
package com.melritra.erp.audit.aging.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 展商延期审批操作明细扩展
 */
@Data
@ApiModel
public class SmdmExhibitorAgingAuditDetailExtend extends SmdmExhibitorAgingAuditDetail {

    /**
     * 冗余字段便于查询
     */
    @ApiModelProperty(value = "冗余字段便于查询")
    private Integer isMyApply;

    /**
     * Unlike the other fields, these three have no ApiModelProperty description.
     */
    private String exhibitorName;
    private Integer agingDays;
    private String agingName;

}
