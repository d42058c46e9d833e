/*
 * Serializable question an exhibitor user submitted, holding its text and creation time, with
 * accessors that Lombok generates.
 */
package com.melritra.erp.dubbo.exhibitor.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户问题
 */
@Data
public class ExhibitorQuestionDTO implements Serializable {

    private Integer id;

    /**
     * 展商用户ID
     */
    private Integer exhibitorUserId;

    /**
     * 问题内容
     */
    private String content;

    private Date createTime;
}
