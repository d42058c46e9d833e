/*
 * Data bean for one advert sale. It holds the buyer exhibitor and contact, an optional agent,
 * project and task links, sale content, amounts, a payment plan with advance and surplus parts,
 * invoice and service states, and create and update records. Lombok supplies the accessors, a
 * builder and both constructors.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_advert_sale
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpAdvertSale extends BaseBean {

    private static final long serialVersionUID = 1L;

    /**
     * The money fields are Integers and nothing here computes one from another; for example,
     * paidAmount and unpaidAmount are set independently of amount and actualAmount.
     */
    private Integer actualAmount;

    private Integer paidAmount;

    /**
     * agentId may be null, and the sale example filters on it with its is null and is not null
     * conditions.
     */
    private Integer agentId;

    private Integer unpaidAmount;

    private Integer status;

    private String saleContent;

    private Integer projectId;

    private Integer serviceStates;

    private String productName;

    private String exhibitorName;

    private Integer exhibitorId;

    private Integer contactId;

    private Integer id;

    private Integer userId;

    private Integer taskId;

    private String remark;

    private Integer sponsorId;

    private String agreementExhibitName;

    private Integer invoiceStatus;

    private Date createTime;

    private Integer amount;

    private String speaciallyApplyReason;

    private Integer discount;

    private Integer createById;

    private String address;

    private Date surplusDate;

    private Date fileLastSubmitDate;

    private String agreementRemark;

    private Integer agentContactId;

    private Integer paymentType;

    private Integer advanceAmount;

    private Date advenceDate;

    private Integer surplusAmount;

    private String agreementType;

    private String createBy;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
