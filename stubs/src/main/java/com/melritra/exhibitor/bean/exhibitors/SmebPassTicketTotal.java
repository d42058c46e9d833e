// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Pass count per exhibitor: applied, made, received, paid, and the sign-in
 * (smeb_pass_ticket_total).
 */
@Data
public class SmebPassTicketTotal extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String exhibitorUniqueId;
    private String agreementName;
    private String boothId;
    private String boothNo;
    private String boothArea;
    private Integer boothCost;
    private Integer exhibitorCost;
    private Integer standardNumber;
    private Integer claimedNumber;
    private Integer accreditationNumber;
    private Integer receiveNumber;
    private Integer costNumber;
    private Integer unCostNumber;
    private Date signTime;
    private String signPerson;
    private String signMobile;
    private String receivePerson;
    private Integer isGuarantee;
    private Integer status;
    private Integer count;
}
