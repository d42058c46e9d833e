/*
 * Invoice header model that adds a list of payment detail log ids to every inherited
 * SmerpInvoiceBase field; equals and hashCode compare only that list.
 */
package com.melritra.erp.financial.invoice.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 发票抬头附加对象。
 * @Package com.melritra.erp.financial.invoice.bean
 * @ClassName SmerpInvoiceBaseExtend
 */
@ApiModel
@Data
@EqualsAndHashCode(callSuper = false)
public class SmerpInvoiceBaseExtend extends SmerpInvoiceBase {

    @ApiModelProperty(value = "领款日志ids")
    private List<Integer> detailLogIds;

}
