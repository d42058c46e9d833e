// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.car;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Log of a blue-plate permit download package (smeb_blue_car_download_log).
 */
@Data
public class SmebBlueCarDownloadLog extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private String url;
    /** 0 packing, 1 done, -1 failed. */
    private Byte status;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
