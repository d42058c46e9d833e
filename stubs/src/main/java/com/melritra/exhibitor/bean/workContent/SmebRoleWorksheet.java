// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.workContent;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Work-list entry shown to an exhibitor role (smeb_role_worksheet).
 */
@Data
public class SmebRoleWorksheet extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer roleId;
    private Integer worksheetId;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
