/*
 * Declares the MyBatis mapper for booth pay ratio config rows. It can count, delete, insert,
 * select and update rows by integer primary key or by SmerpBoothPayRatioConfigExample criteria,
 * and selectByModel lists rows by a model. SmerpBoothPayRatioConfigExtendMapper adds batch insert
 * and modify for the same bean.
 */
package com.melritra.erp.config.dao;

import com.melritra.erp.config.bean.SmerpBoothPayRatioConfig;
import com.melritra.erp.config.bean.SmerpBoothPayRatioConfigExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothPayRatioConfigMapper {
    int countByExample(SmerpBoothPayRatioConfigExample example);

    int deleteByExample(SmerpBoothPayRatioConfigExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothPayRatioConfig record);

    int insertSelective(SmerpBoothPayRatioConfig record);

    List<SmerpBoothPayRatioConfig> selectByExample(SmerpBoothPayRatioConfigExample example);

    /**
     * Returns one row by id, or null from MyBatis when none matches.
     */
    SmerpBoothPayRatioConfig selectByPrimaryKey(Integer id);

    /**
     * The named parameters record and example let the mapped statement tell the update values
     * apart from the criteria.
     */
    int updateByExampleSelective(@Param("record") SmerpBoothPayRatioConfig record,
                                 @Param("example") SmerpBoothPayRatioConfigExample example);

    int updateByExample(@Param("record") SmerpBoothPayRatioConfig record,
                        @Param("example") SmerpBoothPayRatioConfigExample example);

    int updateByPrimaryKeySelective(SmerpBoothPayRatioConfig record);

    int updateByPrimaryKey(SmerpBoothPayRatioConfig record);

    /**
     * 分页集合拓展
     * @param model
     * @return
     */
    List<SmerpBoothPayRatioConfig> selectByModel(SmerpBoothPayRatioConfig model);
}
