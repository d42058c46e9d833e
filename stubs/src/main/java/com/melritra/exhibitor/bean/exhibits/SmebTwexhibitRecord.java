// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.exhibits;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Customs record of an exhibit (smeb_twexhibit_record).
 */
@Data
public class SmebTwexhibitRecord extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String exhibitorUniqueId;
    private String comFullName;
    private String boothNo;
    private String contactName;
    private String contactMobile;
    private String exhibit;
    private Integer status;
    private Date createTime;
    private Date lastUpdateTime;
}
