/*
 * Carries one meeting-sale contract record: its number, workflow state, contract and notice file
 * URLs and a valid/voided flag, with Lombok generating accessors, builder and constructors.
 */
package com.melritra.erp.exhibitionArea.project.meeting.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@ApiModel
@Data
@EqualsAndHashCode(callSuper = false)
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MeetingAgreementVO extends BaseVO {

    @ApiModelProperty("id")
    private Integer id;

    @ApiModelProperty("会议销售记录id(smerp_meeting_sale.id)")
    private Integer saleId;

    @ApiModelProperty("合同编号")
    private String agreementNo;

    /**
     * The codes are not consecutive.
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
     * Separate from serviceStates: a voided contract keeps its last business state.
     */
    @ApiModelProperty("1--正常 -1 --作废")
    private Integer status;

}
