/*
 * Flat record for exporting a service order, carrying order, booth, builder-company and payment
 * details alongside one service line item's name, specification, quantity and prices; Lombok
 * generates its accessors, builder and constructors, and Swagger annotations document each field.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The builder and the all-args constructor set only the fields declared in this class, not
 * anything inherited from BaseVO.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class ServiceOrderExportVO extends BaseVO {

    @ApiModelProperty("主键id")
    private Integer id;

    @ApiModelProperty("订单号")
    private String orderNo;

    @ApiModelProperty("展位号")
    private String boothNo;

    @ApiModelProperty("展馆")
    private String boothId;

    @ApiModelProperty("展位面积(单位:平方米)")
    private Double boothArea;

    /**
     * The type is held as a String even though its label lists the codes 1 and 2, so callers
     * compare text values.
     */
    @ApiModelProperty("展位类型(1:标摊,2:光地)")
    private String boothType;

    @ApiModelProperty("展商唯一id")
    private String exhibitorUniqueId;

    @ApiModelProperty("订单来源")
    private String source;

    @ApiModelProperty("合同编号")
    private String agreementNo;

    /**
     * Paid, unpaid and invoiced amounts are integer cents per their labels, whereas the price
     * fields below are Float with no unit stated, so convert before comparing them.
     */
    @ApiModelProperty("已付金额(单位:分)")
    private Integer paidAmount;

    @ApiModelProperty("未付金额(单位:分)")
    private Integer unpaidAmount;

    @ApiModelProperty("已开票金额(单位:分)")
    private Integer openInvoiceAmount;

    @ApiModelProperty("订单状态")
    private Integer orderStatus;

    @ApiModelProperty("搭建商公司名")
    private String exhibitorProduceCompany;

    @ApiModelProperty("搭建商联系人")
    private String exhibitorProduceName;

    @ApiModelProperty("搭建商手机联系人号码")
    private String exhibitorProduceMobile;

    @ApiModelProperty("合同公司名")
    private String agreementExhibitName;

    /**
     * Status codes per the label are 1 unpaid, 2 partly paid and 3 completed.
     */
    @ApiModelProperty("业务状态(1:未付款,2:已付部分,3:订单完成)")
    private Integer serviceStatus;

    @ApiModelProperty("是否担保（0：否，1：是））")
    private Integer isGuarantee;

    @ApiModelProperty("名称")
    private String serviceListName;

    @ApiModelProperty("规格")
    private String specifica;

    @ApiModelProperty("展馆结算价")
    private Float innerPrice;

    @ApiModelProperty("数量")
    private Integer count;

    @ApiModelProperty("单价")
    private Float leasePrice;

    @ApiModelProperty("统计项")
    private String covarianceItem;

    @ApiModelProperty("总价")
    private Float totalPrice;
}
