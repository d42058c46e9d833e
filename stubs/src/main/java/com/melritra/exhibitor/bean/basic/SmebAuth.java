// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Menu of the exhibitor self-service system, with the effect period of its button (smeb_auth).
 */
@Data
public class SmebAuth extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer pid;
    private String name;
    private String url;
    private Integer sort;
    private Date buttonEffectStartTime;
    private Date buttonEffectEndTime;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
