// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.car;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Temporary permit for a yellow-plate car (smeb_yellow_temporary).
 */
@Data
public class SmebYellowTemporary extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer number;
    private String trafficNo;
    private Date certificateTime;
    private Date effectiveStartTime;
    private Date effectiveEndTime;
    private String qrUrl;
    private Integer status;
    private String remark;
}
