/*
 * Holds one sale record: contact data, agreement and product details, amounts, payment, invoice
 * and service states, and the display names of exhibitor, agent and sponsor next to their ids.
 */
package com.melritra.erp.exhibitionArea.project.meeting.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode, toString, a builder and both constructors. The
 * all-args constructor takes the fields in declaration order, so inserting or moving a field
 * changes its signature for every positional caller.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class MeetingSaleVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer saleType;

    private String contactEmail;

    private String contactPhone;

    private String contactName;

    /**
     * Dates are plain strings whose format is set by whoever fills them; nothing in this class
     * parses or checks them.
     */
    private String advenceDate;

    private String surplusDate;

    private String fileLastSubmitDate;

    private Integer id;

    private Integer taskId;

    private Integer userId;

    private Integer projectId;

    private Integer exhibitorId;

    private String exhibitorName;

    private String agreementExhibitName;

    private String address;

    private String agreementType;

    private Integer contactId;

    private Integer agentId;

    private String agentName;

    private Integer sponsorId;

    private String sponsorName;

    private String saleContent;

    private String productName;

    /**
     * Amounts are boxed Integers, so null means unset rather than zero, and unboxing a null one
     * throws NullPointerException.
     */
    private Integer amount;

    private Integer actualAmount;

    private Integer discount;

    private Integer paymentType;

    private Integer advanceAmount;

    private Integer surplusAmount;

    private String agreementRemark;

    private Integer paidAmount;

    private Integer unpaidAmount;

    private Integer invoiceStatus;

    private Integer serviceStates;

    private Integer status;

    private String speaciallyApplyReason;

    private Integer createById;

    private String exhibitionName;

    private String orderNo;

    private Integer number;

    private Integer year;

    private Integer agreementAmount;
}
