// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

/**
 * Exhibitor pass applied for (smeb_pass_ticket).
 */
@Data
public class SmebPassTicket extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String exhibitorUniqueNo;
    private String agreementName;
    private String businessName;
    private String boothNo;
    private String name;
    private String phone;
    private String email;
    private String position;
    private String department;
    private Integer number;
    private String uniqueNo;
    private Integer sourceType;
    private Integer isCharge;
    private Integer isAccredita;
    private Integer isReceive;
    private Integer status;
}
