package com.melritra.erp.dubbo.exhibitor.service;

import com.melritra.erp.dubbo.exhibitor.dto.ExhibitorCommonQuestionCategoryDTO;
import com.melritra.erp.dubbo.exhibitor.dto.ExhibitorCommonQuestionDTO;

import java.util.List;

/**
 * @description 客户后台dubbo服务-常见问题
 */
public interface ExhibitorCommonQuestionDubboService {

    /**
     * 根据问题分类标题获取所有常见问题分类
     * @param categoryTitle
     * @return
     */
    List<ExhibitorCommonQuestionCategoryDTO> findCategoryListByName(String categoryTitle);

    /**
     * 根据常见问题分类ID和问题标题获取常见问题
     * @param categoryId
     * @param questionTitle
     * @return
     */
    List<ExhibitorCommonQuestionDTO> findQuestionListByCategoryIdAndTitle(Integer categoryId, String questionTitle);

    /**
     * 根据常见问题ID查询问题详情
     * @param questionId
     * @return
     */
    ExhibitorCommonQuestionDTO findQuestionById(Integer questionId);
}
