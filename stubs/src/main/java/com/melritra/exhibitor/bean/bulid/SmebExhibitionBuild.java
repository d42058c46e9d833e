// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.bulid;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Booth build declaration (smeb_exhibition_build).
 */
@Data
public class SmebExhibitionBuild extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String exhibitorUniqueId;
    private String exhibitor;
    private String boothNo;
    private String boothId;
    private String contactName;
    private String contactMobile;
    private String contactPhone;
    private String contactEmail;
    private Integer template;
    private String companyName;
    private String companyEname;
    private String standardBooth;
    private String fileUrl;
    private Date decTime;
    private String clapboardDesc;
    private String remark;
}
