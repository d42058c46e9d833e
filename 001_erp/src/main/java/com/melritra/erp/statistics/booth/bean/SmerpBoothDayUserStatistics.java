/*
 * Holds one user's booth-contract and payment tallies for a single day as a plain data bean, which
 * Lombok fills out with accessors, constructors and a builder and Swagger documents through the
 * property labels.
 */
package com.melritra.erp.statistics.booth.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@ApiModel
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class SmerpBoothDayUserStatistics extends BaseBean {

	@ApiModelProperty(value="")
    private Integer id;

	@ApiModelProperty(value="用户id")
    private Integer userId;

	@ApiModelProperty(value="用户名称")
    private String userName;

	@ApiModelProperty(value="合同发出数量")
    private Integer issueCount;

	/**
	 * Booth areas are Double values in square metres, while the matching counts are whole Integer
	 * values.
	 */
	@ApiModelProperty(value="合同发出展位面积(单位:平方米)")
    private Double issueBoothArea;

	@ApiModelProperty(value="合同回签数量")
    private Integer signCount;

	@ApiModelProperty(value="合同回签展位面积(单位:平方米)")
    private Double signBoothArea;

	@ApiModelProperty(value="合同回签金额")
    private Long signBoothAmount;

	@ApiModelProperty(value="已付定金展商数量")
    private Integer downPaymentCount;

	/**
	 * Deposit, full-payment and unpaid amounts are Long values in fen, the hundredth of a yuan.
	 */
	@ApiModelProperty(value="已付定金展位金额(单位:分)")
    private Long downPaymentAmount;

	@ApiModelProperty(value="已付全款展商数量")
    private Integer paymentAllCount;

	@ApiModelProperty(value="已付全款展位金额(单位:分)")
    private Long paymentAllAmount;

	@ApiModelProperty(value="未付款展商数量")
    private Integer unpaidCount;

	@ApiModelProperty(value="未付定金展位金额(单位:分)")
    private Long unpaidAmount;

	/**
	 * Kept as yyyy-MM-dd text, so string order matches date order.
	 */
	@ApiModelProperty(value="统计月份(yyyy-MM-dd)")
    private String dayTime;

	/**
	 * Status 1 marks a valid row and -1 a voided one.
	 */
	@ApiModelProperty(value="状态(1:有效,-1:作废)")
    private Integer status;

	@ApiModelProperty(value="创建时间")
    private Date createTime;

	@ApiModelProperty(value="最后更新时间")
    private Date lastUpdateTime;

}
