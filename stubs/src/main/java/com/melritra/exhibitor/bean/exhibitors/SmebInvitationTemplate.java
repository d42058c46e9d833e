// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.bean.exhibitors;

import com.melritra.common.bean.BaseBean;

import lombok.Data;

import java.util.Date;

/**
 * Invitation template (smeb_invitation_template).
 */
@Data
public class SmebInvitationTemplate extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private String imgUrl;
    private Integer enable;
    private Integer createById;
    private String createBy;
    private Date createTime;
    private String lastUpdateBy;
    private Date lastUpdateTime;
}
