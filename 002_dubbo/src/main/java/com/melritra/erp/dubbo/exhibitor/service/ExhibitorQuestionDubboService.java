package com.melritra.erp.dubbo.exhibitor.service;

import com.melritra.erp.dubbo.exhibitor.dto.ExhibitorQuestionDTO;

import java.util.List;

/**
 * @description 客户后台dubbo服务-用户问题
 */
public interface ExhibitorQuestionDubboService {
    /**
     * 保存用户问题
     * @param question
     */
    void save(ExhibitorQuestionDTO question);

    /**
     * 根据展商用户ID查找提问列表
     * @param userId
     * @return
     */
    List<ExhibitorQuestionDTO> listByExhibitorUserId(Integer userId);
}
