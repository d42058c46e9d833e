// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.car;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Blue-plate car registered by an exhibitor (smeb_bluecar_info).
 */
@Data
public class SmebBluecarInfo extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String exhibitorUniqueId;
    private String comFullName;
    private String boothNo;
    private String carNo;
    private String carOwner;
    private String contactName;
    private String contactMobile;
    private String fileUrl;
    private String synthesisFileUrl;
    private Integer status;
    private String temporaryNo;
    private Date effectiveStartTime;
    private Date effectiveEndTime;
    private Integer approveStatus;
    private Date createTime;
}
