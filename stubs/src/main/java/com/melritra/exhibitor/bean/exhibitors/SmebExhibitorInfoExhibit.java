// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

/**
 * Exhibit shown on an exhibitor invitation (smeb_exhibitor_info_exhibit).
 */
@Data
public class SmebExhibitorInfoExhibit extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private String imgUrl;
}
