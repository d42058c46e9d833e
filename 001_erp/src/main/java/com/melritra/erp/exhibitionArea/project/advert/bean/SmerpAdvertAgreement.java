/*
 * Holds one advertising contract record: its sale link, contract number, workflow state, the URLs
 * of the original and returned contract files and payment notices, and audit fields. Lombok
 * generates the accessors, equals/hashCode, a builder and both constructors, and the Swagger
 * annotations describe each field in the API docs.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 广告合同类
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpAdvertAgreement extends BaseBean {

    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("广告销售记录id(smerp_advert_sale.id)")
    private Integer saleId;
    @ApiModelProperty("合同编号")
    private String agreementNo;
    /**
     * The codes are not contiguous (1, 5, 6, 7, 9, 20), so compare against the listed values
     * rather than ranges.
     */
    @ApiModelProperty("业务状态(1:合同审核,5:审批通过,6:发送合同，7:合同回传,9:发送回传合同,20:折扣审批拒绝)")
    private Integer serviceStates;
    @ApiModelProperty("原始合同文件url")
    private String fileUrl;
    @ApiModelProperty("回传合同url")
    private String backFileUrl;
    @ApiModelProperty("余款通知函url")
    private String surplusPaymentNotifyUrl;
    @ApiModelProperty("付款通知url")
    private String paymentNotifyUrl;
    /**
     * Kept separate from serviceStates: 1 marks a live record, -1 a voided one.
     */
    @ApiModelProperty("1--正常 -1 --作废")
    private Integer status;
    @ApiModelProperty("创建人")
    private String createBy;
    @ApiModelProperty("创建人id")
    private Integer createById;
    @ApiModelProperty("创建时间")
    private Date createTime;
    @ApiModelProperty("最后更新人")
    private String lastUpdateBy;
    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;
    @ApiModelProperty("备注")
    private String remark;
}
