// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.basic;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Menu bound to an exhibitor role (smeb_role_auth).
 */
@Data
public class SmebRoleAuth extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer roleId;
    private Integer authId;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
