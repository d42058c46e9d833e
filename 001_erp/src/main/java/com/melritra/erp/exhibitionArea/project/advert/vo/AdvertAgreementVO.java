/*
 * Lombok-generated bean, documented for Swagger, holding one advertising agreement: its sale
 * record link, contract number, workflow state and document URLs.
 */
package com.melritra.erp.exhibitionArea.project.advert.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class AdvertAgreementVO extends BaseVO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("广告销售记录id(smerp_advert_sale.id)")
    private Integer saleId;

    @ApiModelProperty("合同编号")
    private String agreementNo;

    /**
     * The listed codes are sparse (1, 5, 6, 7, 9, 20), so a value between them, such as 2, has no
     * documented meaning.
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
     * Separate from serviceStates: 1 marks the record valid and -1 marks it voided.
     */
    @ApiModelProperty("1--正常 -1 --作废")
    private Integer status;
}
