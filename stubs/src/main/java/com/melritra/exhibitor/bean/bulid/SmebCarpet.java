// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.bulid;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Carpet-laying time offered for a hall (smeb_carpet).
 */
@Data
public class SmebCarpet extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String boothId;
    private Date decTime;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
