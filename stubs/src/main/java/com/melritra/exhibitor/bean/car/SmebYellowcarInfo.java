// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.car;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Yellow-plate car registered by an exhibitor (smeb_yellowcar_info).
 */
@Data
public class SmebYellowcarInfo extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String exhibitorUniqueId;
    private String comFullName;
    private String boothNo;
    private String infoType;
    private String carNo;
    private String trailerNo;
    private String driverName;
    private String driverPhone;
    private String temporaryNo;
    private Date effectiveStartTime;
    private Date effectiveEndTime;
    private Date createTime;
}
