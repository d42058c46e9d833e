// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Button configuration of a menu (smeb_menu_button_configuration).
 */
@Data
public class SmebMenuButtonConfiguration extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer authId;
    private Date buttonEffectStartTime;
    private Date buttonEffectEndTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
