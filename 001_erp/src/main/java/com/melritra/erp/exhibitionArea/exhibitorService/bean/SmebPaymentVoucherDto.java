/*
 * Wraps a payment voucher with the exhibition names, session number and year that go with it for
 * the API. Lombok generates its accessors, both constructors and a builder, and Swagger describes
 * each field.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.bean;

import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucher;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel
public class SmebPaymentVoucherDto {

    @ApiModelProperty(value = "付款凭证对象")
    private SmebPaymentVoucher smebPaymentVoucher;

    /**
     * This list stays null unless it is set, because the no-argument constructor and the builder
     * leave it unset.
     */
    @ApiModelProperty(value = "展会集合")
    private List<String> exhibitName;

    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "年份")
    private Integer year;

}
