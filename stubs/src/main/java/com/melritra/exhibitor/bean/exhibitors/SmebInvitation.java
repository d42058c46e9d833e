// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Invitation link of an exhibitor (smeb_invitation).
 */
@Data
public class SmebInvitation extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String brandName;
    private String uniqueId;
    private Integer templateId;
    private Integer exhibitorInfoInvitationId;
    private String qrCodeUrl;
    private String agreementName;
    private String boothNo;
    private String boothId;
    private Date createTime;
}
