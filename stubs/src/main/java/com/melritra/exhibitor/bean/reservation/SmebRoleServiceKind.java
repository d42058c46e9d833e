// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.reservation;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Service kind open to an exhibitor role (smeb_role_service_kind).
 */
@Data
public class SmebRoleServiceKind extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer roleId;
    private Integer serviceKindId;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
