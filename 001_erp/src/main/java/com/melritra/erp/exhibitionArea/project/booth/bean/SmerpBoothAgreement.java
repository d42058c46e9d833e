/*
 * Data holder for a booth sale's contract: file URLs, workflow and validity codes, and audit
 * fields.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpBoothAgreement extends BaseBean{
    @ApiModelProperty("id")
    private Integer id;
    @ApiModelProperty("saleId")
    private Integer saleId;
    /**
     * Codes exist only in this Swagger text; nothing here checks them, so any Integer or null is
     * kept.
     */
    @ApiModelProperty("1:合同审核,5:审批通过,6:发送合同，7:合同回传,9:发送回传合同,20:折扣审批拒绝")
    private Integer serviceStates;
    @ApiModelProperty("合同url")
    private String fileUrl;
    @ApiModelProperty("回传合同url")
    private String backFileUrl;
    @ApiModelProperty("付款通知函Url")
    private String paymentNotifyUrl;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
    private String remark;
    private Integer createById;
    @ApiModelProperty("1--正常 -1 --作废")
    private  Integer status;
    @ApiModelProperty("合同编号")
    private String agreementNo;
    @ApiModelProperty("余款通知函")
    private String surplusPaymentNotifyUrl;

}
