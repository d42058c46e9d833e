/*
 * Declares two list-based MyBatis operations for booth pay ratio configs, one that inserts many
 * rows and one that modifies many rows, each in a single call.
 */
package com.melritra.erp.config.dao;

import com.melritra.erp.config.bean.SmerpBoothPayRatioConfig;

import java.util.List;

public interface SmerpBoothPayRatioConfigExtendMapper {

    /**
     * 展位回款比例
     *
     * @param models
     */
    void batchInsert(List<SmerpBoothPayRatioConfig> models);


    /**
     * 展位回款比例
     *
     * @param models
     */
    void batchModify(List<SmerpBoothPayRatioConfig> models);
}
