/*
 * Carries one advertising sale under audit: exhibitor, product, list and actual prices, discount,
 * sales content and the reason given for special approval.
 */
package com.melritra.erp.audit.advert.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
@ApiModel
public class AdvertAuditVO extends BaseVO {
    @ApiModelProperty(value = "展商名称")
    private String exhibitorName;

    @ApiModelProperty(value = "产品名称")
    private String productName;

    @ApiModelProperty(value = "原价(单位:分)")
    private Integer amount;

    @ApiModelProperty(value = "实际金额(单位:分)")
    private Integer actualAmount;

    @ApiModelProperty(value = "折扣")
    private Integer discount;

    @ApiModelProperty(value = "特批申请原因")
    private String speaciallyApplyReason;

    @ApiModelProperty(value = "销售内容")
    private String saleContent;
}
