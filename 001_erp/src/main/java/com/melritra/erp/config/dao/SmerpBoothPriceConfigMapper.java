/*
 * Declares the MyBatis mapper for booth price config rows, with count, delete, insert, select and
 * update calls by integer id or by SmerpBoothPriceConfigExample criteria, plus a list query that
 * takes a price config as its model.
 */
package com.melritra.erp.config.dao;

import com.melritra.erp.config.bean.SmerpBoothPriceConfig;
import com.melritra.erp.config.bean.SmerpBoothPriceConfigExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothPriceConfigMapper {
    int countByExample(SmerpBoothPriceConfigExample example);

    int deleteByExample(SmerpBoothPriceConfigExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothPriceConfig record);

    int insertSelective(SmerpBoothPriceConfig record);

    List<SmerpBoothPriceConfig> selectByExample(SmerpBoothPriceConfigExample example);

    /**
     * Single-row lookup by id; MyBatis returns null when nothing matches.
     */
    SmerpBoothPriceConfig selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothPriceConfig record,
                                 @Param("example") SmerpBoothPriceConfigExample example);

    int updateByExample(@Param("record") SmerpBoothPriceConfig record, @Param("example") SmerpBoothPriceConfigExample example);

    int updateByPrimaryKeySelective(SmerpBoothPriceConfig record);

    int updateByPrimaryKey(SmerpBoothPriceConfig record);

    List<SmerpBoothPriceConfig> selectByModel(SmerpBoothPriceConfig model);
}
