/*
 * Holds one exhibitor's invoicing details as a plain data object: billing company, bank and tax
 * numbers, document links and the mailing recipient. Lombok generates accessors, equals, hashCode,
 * toString, a builder and both constructors, so any added field joins all of them.
 */
package com.melritra.erp.financial.invoice.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class InvoiceBase{

	@ApiModelProperty("id")
	private Integer id;

	@ApiModelProperty("展商id")
	private Integer exhibitorId;

	@ApiModelProperty("发票公司名称")
	private String businessName;

	@ApiModelProperty("发票公司地址")
	private String address;

	@ApiModelProperty("发票公司电话")
	private String phone;

	@ApiModelProperty("纳税识别号")
	private String taxpayerNo;

	@ApiModelProperty("开户银行")
	private String bank;

	@ApiModelProperty("银行卡号")
	private String bankCardNo;

	@ApiModelProperty("税号")
	private String taxNo;

	@ApiModelProperty("开票资料url")
	private String invoiceInformationUrl;

	@ApiModelProperty("营业执照url")
	private String businessLicenseUrl;

	@ApiModelProperty("收件人")
	private String recipients;

	/**
	 * Only codes 1 (special invoice) and 2 (ordinary invoice) are documented, and nothing here
	 * checks the value.
	 */
	@ApiModelProperty("发票类型(1:专票,2:普票)")
	private Integer invoiceType;

	@ApiModelProperty("收件人电话")
	private String recipientsPhone;

	@ApiModelProperty("收件人地址")
	private String recipientsAddress;

	/**
	 * These fields carry no API description and hold record status and audit data; times are kept
	 * as strings.
	 */
	private Integer status;

	private String createBy;

	private String createTime;

	private String lastUpdateBy;

	private String lastUpdateTime;

	private String remark;

	private Integer createById;

}
