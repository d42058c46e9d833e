// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.exhibits;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

/**
 * Electric box position drawing of a booth (smeb_electricbox_img).
 */
@Data
public class SmebElectricboxImg extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String exhibitorUniqueId;
    private String comFullName;
    private String boothId;
    private String boothNo;
    private String boothArea;
    private String fileUrl;
    private String contactName;
    private String contactPhone;
}
