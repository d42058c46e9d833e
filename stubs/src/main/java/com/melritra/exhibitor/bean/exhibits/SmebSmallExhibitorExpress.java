// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.exhibits;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Small exhibit sent by courier (smeb_small_exhibitor_express).
 */
@Data
public class SmebSmallExhibitorExpress extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String exhibitorUniqueId;
    private String businessName;
    private String itemName;
    private String length;
    private String width;
    private String height;
    private String weight;
    private String sendName;
    private String sendMobile;
    private String remark;
    private Date createTime;
}
