// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.exhibits;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

/**
 * Exhibit lifting request (smeb_forklift).
 */
@Data
public class SmebForklift extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String exhibitorUniqueId;
    private String comFullName;
    private String boothId;
    private String boothNo;
    private String contactName;
    private String contactMobile;
    private String exhibit;
    private String weight;
    private String length;
    private String width;
    private String height;
    private String total;
    private Integer isApply;
    private Integer status;
}
