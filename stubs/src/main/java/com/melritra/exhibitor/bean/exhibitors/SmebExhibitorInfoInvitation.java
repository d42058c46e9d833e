// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

/**
 * Invitation an exhibitor made from a template (smeb_exhibitor_info_invitation).
 */
@Data
public class SmebExhibitorInfoInvitation extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String uniqueId;
    private String name;
    private String agreementName;
    private String boothNo;
    private String boothId;
    private String logoUrl;
    private String companyProfile;
    /** Ids of SmebExhibitorInfoExhibit, comma separated. */
    private String exhibits;
}
