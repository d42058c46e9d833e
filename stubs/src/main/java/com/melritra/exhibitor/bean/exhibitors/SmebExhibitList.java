// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

/**
 * Exhibit category, nested by pid (smeb_exhibit_list).
 */
@Data
public class SmebExhibitList extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer pid;
    private String exhibit;
}
