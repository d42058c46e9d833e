/*
 * Declares the MyBatis mapper for advert pay ratio config rows. It can count, delete, insert,
 * select and update rows, either by primary key or by criteria held in a
 * SmerpAdvertPayRatioConfigExample, and it adds a model-based list query. The write methods return
 * the int row count reported by MyBatis.
 */
package com.melritra.erp.config.dao;

import com.melritra.erp.config.bean.SmerpAdvertPayRatioConfig;
import com.melritra.erp.config.bean.SmerpAdvertPayRatioConfigExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpAdvertPayRatioConfigMapper {
    int countByExample(SmerpAdvertPayRatioConfigExample example);

    int deleteByExample(SmerpAdvertPayRatioConfigExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpAdvertPayRatioConfig record);

    int insertSelective(SmerpAdvertPayRatioConfig record);

    List<SmerpAdvertPayRatioConfig> selectByExample(SmerpAdvertPayRatioConfigExample example);

    /**
     * Single-row select by id; MyBatis yields null when no row matches.
     */
    SmerpAdvertPayRatioConfig selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpAdvertPayRatioConfig record,
                                 @Param("example") SmerpAdvertPayRatioConfigExample example);

    int updateByExample(@Param("record") SmerpAdvertPayRatioConfig record,
                        @Param("example") SmerpAdvertPayRatioConfigExample example);

    int updateByPrimaryKeySelective(SmerpAdvertPayRatioConfig record);

    int updateByPrimaryKey(SmerpAdvertPayRatioConfig record);

    /**
     * 分页集合拓展
     * @param model
     * @return
     */
    List<SmerpAdvertPayRatioConfig> selectByModel(SmerpAdvertPayRatioConfig model);
}
