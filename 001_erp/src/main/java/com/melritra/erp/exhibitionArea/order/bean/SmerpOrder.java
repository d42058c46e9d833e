/*
 * Holds one exhibition order record: the exhibitor, the product, contract amounts, document links,
 * invoicing and status codes, plus audit fields. Lombok generates its accessors, toString and
 * equality, and Swagger annotations describe each field for API docs.
 */
package com.melritra.erp.exhibitionArea.order.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;

@ApiModel
@Getter
@Setter
@ToString
@EqualsAndHashCode
public class SmerpOrder extends BaseBean {

    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("订单编号")
    private String orderNo;
    @ApiModelProperty("销售id")
    private Integer saleId;
    @ApiModelProperty("任务id")
    private Integer taskId;
    @ApiModelProperty("展商id")
    private Integer exhibitorId;
    @ApiModelProperty("展商名称")
    private String exhibitorName;
    @ApiModelProperty("展商签订合同名称")
    private String agreementExhibitName;
    @ApiModelProperty("产品名称")
    private String productName;
    /**
     * Coded as 1 booth, 2 advertising, 3 meeting room.
     */
    @ApiModelProperty("产品类型(1:展位,2:广告,3:会议室)")
    private Integer productType;
    @ApiModelProperty("合同实际金额")
    private Integer agreementAmount;
    @ApiModelProperty("已付金额")
    private Integer paidAmount;
    @ApiModelProperty("未付金额")
    private Integer unpaidAmount;
    @ApiModelProperty("业务状态")
    private Integer serviceStates;
    @ApiModelProperty("合同URL")
    private String fileUrl;
    @ApiModelProperty("回传合同URL")
    private String backFileUrl;
    @ApiModelProperty("余款通知函url")
    private String surplusNotifyUrl;
    @ApiModelProperty("开票申请(1:未申请,2:新申请,3:已申请)")
    private Integer invoiceApply;
    @ApiModelProperty("状态 1-正常 -1 -作废")
    private Integer status;
    /**
     * Stored in cents as a whole number.
     */
    @ApiModelProperty("已开票金额(单位:分)")
    private Integer openInvoiceAmount;
    /**
     * These audit fields carry no Swagger description.
     */
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
    private String remark;
    private Integer createById;
    @ApiModelProperty("展位面积(单位:平方米)")
    private Double boothArea;
    @ApiModelProperty("赠送面积(单位:平方米)")
    private Double boothGiveArea;
    /**
     * 1 means complete and -1 incomplete, unlike status, where -1 means voided.
     */
    @ApiModelProperty("订单状态（1-完成  -1 -未完成）")
    private Integer orderStatus;
}
