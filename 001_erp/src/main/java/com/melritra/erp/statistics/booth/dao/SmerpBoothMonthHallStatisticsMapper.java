/*
 * Defines the MyBatis mapper for SmerpBoothMonthHallStatistics rows; each method is resolved by
 * name to a mapped SQL statement. Inserts and updates pass the entity as the record, and bulk
 * operations select their target rows with a SmerpBoothMonthHallStatisticsExample.
 */
package com.melritra.erp.statistics.booth.dao;

import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothMonthHallStatisticsMapper {
    /**
     * Gives the number of rows the example's criteria match, as an int.
     */
    int countByExample(SmerpBoothMonthHallStatisticsExample example);

    int deleteByExample(SmerpBoothMonthHallStatisticsExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothMonthHallStatistics record);

    int insertSelective(SmerpBoothMonthHallStatistics record);

    List<SmerpBoothMonthHallStatistics> selectByExample(SmerpBoothMonthHallStatisticsExample example);

    /**
     * Comes back null when no row has this id, since MyBatis maps an empty single-row result to
     * null.
     */
    SmerpBoothMonthHallStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothMonthHallStatistics record, @Param("example") SmerpBoothMonthHallStatisticsExample example);

    int updateByExample(@Param("record") SmerpBoothMonthHallStatistics record, @Param("example") SmerpBoothMonthHallStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpBoothMonthHallStatistics record);

    int updateByPrimaryKey(SmerpBoothMonthHallStatistics record);

    List<SmerpBoothMonthHallStatistics> selectByModel(SmerpBoothMonthHallStatistics condition);
}
