// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.reservation;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Price of a service item for a period (smeb_service_list_price).
 */
@Data
public class SmebServiceListPrice extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer serviceListId;
    private Date startTime;
    private Date endTime;
    private Float leasePrice;
    private Float originalPrice;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
