/*
 * Holds one user row, covering the login name, password, contact details, department, agent, role
 * and audit fields, and can convert it into a UserSession. Lombok generates accessors, equals,
 * hashCode, toString, a builder and constructors.
 */
package com.melritra.erp.basic.bean;

import com.melritra.common.bean.BaseBean;
import com.melritra.erp.common.UserSession;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smdm_user
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmdmUser extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    /**
     * 账号
     */
    private String username;

    /**
     * 密码(md5)
     */
    private String password;

    /**
     * 姓名
     */
    private String name;

    /**
     * 手机
     */
    private String mobile;

    /**
     * 电话
     */
    private String phone;

    /**
     * 邮箱
     */
    private String email;

    /**
     * qq
     */
    private String qq;

    /**
     * 企业微信账号
     */
    private String weixinNo;

    /**
     * 生日
     */
    private Date birthday;

    /**
     * 部门id
     */
    private Integer departmentId;

    /**
     * 部门名称
     */
    private String departmentName;

    /**
     * 代理商id
     */
    private Integer agentId;

    /**
     * 1:启用,-1:删除
     */
    private Integer enable;

    /**
     * 备注, JSON: 公司名称, 名称, 月结账号
     */
    private String remark;

    /**
     * 角色id, 存于smerp_user_role
     */
    private Integer roleId;

    /**
     * 角色名称
     */
    private String roleName;

    /**
     * 创建人
     */
    private String createBy;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 最后更新人
     */
    private String lastUpdateBy;

    /**
     * 最后更新时间
     */
    private Date lastUpdateTime;

    /**
     * 登录会话: the user's own details; login adds the role's.
     */
    public UserSession conversion() {
        // Each call builds a fresh session, so later edits to this user do not reach sessions
        // already made.
        UserSession session = new UserSession();
        session.setUserId(id);
        // The account name in username goes to userName, while name goes to name; swapping them
        // would show the login where the person's name belongs.
        session.setUserName(username);
        session.setName(name);
        session.setPhone(phone);
        session.setRemark(remark);
        // Only departmentId is copied, not departmentName; password, email, mobile and roleId are
        // left out of the session.
        session.setDepartmentId(departmentId);
        return session;
    }
}
