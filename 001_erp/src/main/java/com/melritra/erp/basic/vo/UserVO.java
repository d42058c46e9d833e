/*
 * User sent to clients. It carries the login name and real name, contact fields, a birthday kept
 * as text, the department id and name, agentId, an Integer enable value and a remark. It also
 * carries the user's role id and name, the role's data and statistics levels, and the agent flag.
 * Lombok generates the accessors, builder and constructors.
 */
package com.melritra.erp.basic.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class UserVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String username;

    private String name;

    private String mobile;

    private String phone;

    private String email;

    private String qq;

    private String weixinNo;

    private String birthday;

    private Integer departmentId;

    private String departmentName;

    private Integer agentId;

    private Integer enable;

    private String remark;

    private Integer roleId;

    private String roleName;

    /**
     * 角色数据权限
     */
    private Integer roleLevel;

    /**
     * 统计报表数据权限
     */
    private Integer statisticsLevel;

    /**
     * 是否代理
     */
    private Boolean agentFlag;
}
