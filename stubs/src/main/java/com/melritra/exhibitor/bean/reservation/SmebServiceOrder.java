// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.reservation;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Service order of an exhibitor; amounts in cents (smeb_service_order).
 */
@Data
public class SmebServiceOrder extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String orderNo;
    private String exhibitorUniqueId;
    private String agreementExhibitName;
    private String agreementNo;
    private String source;
    private String boothId;
    private String boothNo;
    private Double boothArea;
    /** 1 raw space, 2 shell scheme. */
    private Integer boothType;
    /** Items of the order as a JSON array of SmebServiceOrderTemp. */
    private String orderContent;
    private String attachmentUrl;
    private String agreementUrlCallback;
    private Integer totalPrice;
    private Integer paidAmount;
    private Integer unpaidAmount;
    private Integer openInvoiceAmount;
    private Integer invoiceApply;
    private Integer orderStatus;
    private Integer serviceStatus;
    private Integer isGuarantee;
    private String exhibitorProduceCompany;
    private String exhibitorProduceName;
    private String exhibitorProduceMobile;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
    /** Sums that selectWhloleAmountByModel answers with, not columns. */
    private Long wholeAgreementAmount;
    private Long wholePaidAmount;
    private Long wholeUnpaidAmount;
    private Integer wholeAgreementArea;
}
