/*
 * Bundles what issuing an invoice needs: the invoice detail record, the billing base record and
 * the ids of the payment-collection log entries it covers. The hand-written accessors store and
 * return references directly, so callers share the same objects and array.
 */
package com.melritra.erp.financial.invoice.dto;

import com.melritra.erp.financial.invoice.bean.SmerpInvoiceBase;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceDetail;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel("开票DTO")
public class InvoiceDatail implements Serializable{
	
	@ApiModelProperty("发票对象")
	private SmerpInvoiceDetail invoice;
	
	@ApiModelProperty("发票基本信息")
	private SmerpInvoiceBase invoiceBase;
	
	/**
	 * Stays null until set, and nothing rejects an empty array or repeated ids.
	 */
	@ApiModelProperty("领款记录id集合")
	private Integer[] detailLogIds;

	public SmerpInvoiceBase getInvoiceBase() {
		return invoiceBase;
	}

	public void setInvoiceBase(SmerpInvoiceBase invoiceBase) {
		this.invoiceBase = invoiceBase;
	}

	public SmerpInvoiceDetail getInvoice() {
		return invoice;
	}

	public void setInvoice(SmerpInvoiceDetail invoice) {
		this.invoice = invoice;
	}

	public Integer[] getDetailLogIds() {
		return detailLogIds;
	}

	public void setDetailLogIds(Integer[] detailLogIds) {
		this.detailLogIds = detailLogIds;
	}
	
	
}
