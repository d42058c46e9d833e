package com.melritra.erp.common;

import com.welterix.common.session.Session;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 登录用户会话: kept in Redis under the ticket from login to logout.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UserSession extends SessionObject implements Session {

    /**
     * Fixed at 1, so sessions already in Redis still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private Integer userId;

    /**
     * 账号
     */
    private String userName;

    /**
     * 姓名
     */
    private String name;

    private String phone;

    /**
     * 备注, JSON of the user's sender details (公司名称, 名称, 月结账号)
     */
    private String remark;

    private Integer departmentId;

    private Integer roleId;

    /**
     * 数据权限 ErpConstant.DATA_LEVEL_*
     */
    private Integer level;

    private Integer statisticsLevel;

    /**
     * 所属展会id集合，“,”分割
     */
    private String exhibitionIds;

    /**
     * admin is a primitive and defaults to false. agent and agentAdmin are Boolean and may be
     * null.
     */
    private boolean admin;

    private Boolean agent;

    private Boolean agentAdmin;

    /**
     * 可访问的url
     */
    private List<String> auths;
}
