/*
 * Holds one contract record tied to a meeting sale: its number, workflow stage, the URLs of the
 * original and returned contract files and of payment notices, plus audit fields. Lombok generates
 * accessors, both constructors and a builder, and the Swagger annotations describe each field.
 */
package com.melritra.erp.exhibitionArea.project.meeting.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Lombok's default leaves callSuper false, so the generated equals and hashCode compare only the
 * fields declared here and ignore any state inherited from BaseBean.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel
public class SmerpMeetingAgreement extends BaseBean {
    @ApiModelProperty(value = "id")
    private Integer id;
    @ApiModelProperty(value = "会议销售记录id(smerp_meeting_sale.id)")
    private Integer saleId;
    @ApiModelProperty(value = "合同编号")
    private String agreementNo;
    @ApiModelProperty(value = "业务状态(1:合同审核,5:审批通过,6:发送合同，7:合同回传,9:发送回传合同,20:折扣审批拒绝)")
    private Integer serviceStates;
    @ApiModelProperty(value = "原始合同文件url")
    private String fileUrl;
    @ApiModelProperty(value = "回传合同url")
    private String backFileUrl;
    @ApiModelProperty(value = "余款通知函url")
    private String surplusPaymentNotifyUrl;
    @ApiModelProperty(value = "付款通知url")
    private String paymentNotifyUrl;

    /**
     * Voiding is recorded here, separately from the workflow stage in serviceStates.
     */
    @ApiModelProperty(value = "1--正常 -1 --作废")
    private Integer status;
    @ApiModelProperty(value = "创建人")
    private String createBy;
    @ApiModelProperty(value = "创建人id")
    private Integer createById;
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    @ApiModelProperty(value = "最后更新人")
    private String lastUpdateBy;
    @ApiModelProperty(value = "最后更新时间")
    private Date lastUpdateTime;
    @ApiModelProperty(value = "备注")
    private String remark;
}
