/*
 * Lists MyBatis data-access calls for SmerpBoothMonthProjectStatistics rows, each bound by method
 * name to a mapped SQL statement. Writes take the entity as the record, and criteria-based reads,
 * counts, updates and deletes take a SmerpBoothMonthProjectStatisticsExample as the filter.
 */
package com.melritra.erp.statistics.booth.dao;

import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothMonthProjectStatisticsMapper {
    int countByExample(SmerpBoothMonthProjectStatisticsExample example);

    int deleteByExample(SmerpBoothMonthProjectStatisticsExample example);

    /**
     * Returns the number of rows deleted, so 0 means no row had this id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothMonthProjectStatistics record);

    int insertSelective(SmerpBoothMonthProjectStatistics record);

    List<SmerpBoothMonthProjectStatistics> selectByExample(SmerpBoothMonthProjectStatisticsExample example);

    SmerpBoothMonthProjectStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothMonthProjectStatistics record, @Param("example") SmerpBoothMonthProjectStatisticsExample example);

    int updateByExample(@Param("record") SmerpBoothMonthProjectStatistics record, @Param("example") SmerpBoothMonthProjectStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpBoothMonthProjectStatistics record);

    int updateByPrimaryKey(SmerpBoothMonthProjectStatistics record);

    List<SmerpBoothMonthProjectStatistics> selectByModel(SmerpBoothMonthProjectStatistics condition);
}
