package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetailExtend;

import java.util.List;

/**
 * @Description: 订单下各广告个数通关的Extend
 */
public interface SmerpAdvertDetailExtendMapper {
    /**
     * Filters on the fields set in the argument and returns extend rows.
     */
    List<SmerpAdvertDetailExtend> selectByModel(SmerpAdvertDetailExtend advertDetailExtend);
}
