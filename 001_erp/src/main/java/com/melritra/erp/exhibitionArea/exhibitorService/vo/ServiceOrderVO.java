/*
 * View object for one service order. It holds order and agreement identifiers, booth data, ordered
 * content and attachment links, money amounts, invoice, order and service states, and the
 * exhibitor's producer contact.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class ServiceOrderVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String orderNo;

    private String exhibitorUniqueId;

    private String agreementExhibitName;

    private String agreementNo;

    private String source;

    private String boothId;

    private String boothNo;

    /**
     * Booth area is a Double, while the money amounts below are Integers and so carry no
     * fractional part.
     */
    private Double boothArea;

    private Integer boothType;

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

    /**
     * isGuarantee is an Integer code, not a Boolean.
     */
    private Integer isGuarantee;

    private String exhibitorProduceCompany;

    private String exhibitorProduceName;

    private String exhibitorProduceMobile;

    private String createTime;
}
