/*
 * Serializable question category holding only an id and a title, with Lombok-generated getters,
 * setters, equals and hashCode.
 */
package com.melritra.erp.dubbo.exhibitor.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 常见问题分类
 */
@Data
public class ExhibitorCommonQuestionCategoryDTO implements Serializable {

    private Integer id;

    /**
     * 分类标题
     */
    private String categoryTitle;
}
