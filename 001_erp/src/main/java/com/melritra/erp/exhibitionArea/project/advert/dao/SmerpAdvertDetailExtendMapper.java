package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetailExtend;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 订单下各广告个数通关的Extend
 */
public interface SmerpAdvertDetailExtendMapper {
    List<SmerpAdvertDetailExtend> selectByModel(SmerpAdvertDetailExtend advertDetailExtend);

    /**
     * Adds count (taken off when negative) to the remaining count in one statement, and only
     * while it stays at least 0; answers the number of rows changed.
     */
    int addRemainCount(@Param("id") Integer id, @Param("count") int count);
}
