/*
 * Serializable frequently asked question with a title and detail text, and Lombok-generated
 * accessors; categoryId holds the id of its question category.
 */
package com.melritra.erp.dubbo.exhibitor.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 常见问题
 */
@Data
public class ExhibitorCommonQuestionDTO implements Serializable {

    private Integer id;

    /**
     * 常见问题分类ID
     */
    private Integer categoryId;

    /**
     * 问题标题
     */
    private String questionTitle;

    /**
     * 问题详情
     */
    private String content;
}
