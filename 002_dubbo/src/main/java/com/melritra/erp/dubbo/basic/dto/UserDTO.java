/*
 * Serializable user record whose Lombok @Data annotation generates the accessors, equals, hashCode
 * and toString; it carries a user's identity, contact details and department id with its name.
 */
package com.melritra.erp.dubbo.basic.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户信息
 */
@Data
public class UserDTO implements Serializable {

    private Integer id;

    /**
     * 账号
     */
    private String username;

    /**
     * 姓名
     */
    private String name;

    private String mobile;

    private String email;

    private Integer departmentId;

    private String departmentName;
}
