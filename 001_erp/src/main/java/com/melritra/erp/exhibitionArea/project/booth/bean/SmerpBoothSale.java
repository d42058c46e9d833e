/*
 * Mutable row model for one booth sale. It holds the exhibitor, agent, sponsor and contacts, and
 * the booth and hall with boothArea, boothGiveArea and custom size. It also holds pricing with
 * advance and surplus split, invoice, service and audit status codes, agreement documents as URL
 * strings, and flags for agent, custom build and special application.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_booth_sale
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpBoothSale extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * actualAmount, amount and discount are stored independently, and nothing in this class
     * derives one from the others.
     */
    private Integer actualAmount;

    private Integer paidAmount;

    /**
     * Areas and the high and wide dimensions are Doubles, while every money field in this class is
     * an Integer.
     */
    private Double boothArea;

    private Double boothGiveArea;

    private Integer agentId;

    private Integer unpaidAmount;

    private String hall;

    private Integer serviceStates;

    private Integer userId;

    private Integer status;

    private Integer amount;

    private Integer boothType;

    private Integer projectId;

    private Integer discount;

    private Integer exhibitorId;

    private String createBy;

    private Integer createById;

    /**
     * This is a separate integer code from status and serviceStates, and each is set on its own.
     */
    private Integer agentBookAuditStatus;

    private Integer contactId;

    private String exhibitorName;

    private String booth;

    private Integer taskId;

    private Integer invoiceStatus;

    /**
     * This is a Boolean wrapper, so like the other flags here it can be null as well as true or
     * false.
     */
    private Boolean openAccount;

    private String remark;

    private Integer sponsorId;

    private String agreementExhibitName;

    private String speaciallyApplyReason;

    private String exhibitionItems;

    private Integer supplyAgreementStatus;

    private String supplyAgreementUrl;

    private String backSupplyAgreementUrl;

    private String explanatoryNoteUrl;

    private Boolean agentFlag;

    private String exhibitionLetterUrl;

    private String agreementType;

    private Integer agentContactId;

    private String agreementRemark;

    /**
     * This is a Date here, while AdvertSaleVO carries the same-named field as a String.
     */
    private Date surplusDate;

    private Integer paymentType;

    private Integer surplusAmount;

    private Integer advanceAmount;

    private Date advenceDate;

    private Boolean customFlag;

    private String customSize;

    private Double high;

    private Double wide;

    private Date createTime;

    private String address;

    private Integer exhibitCard;

    private Boolean specciallyApplyFlag;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
