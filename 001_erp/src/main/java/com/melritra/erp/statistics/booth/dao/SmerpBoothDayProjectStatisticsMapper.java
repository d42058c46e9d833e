/*
 * Lists the MyBatis operations for SmerpBoothDayProjectStatistics rows, each bound by method name
 * to a mapped statement rather than written in Java. Writes take the entity as the record, while
 * counts, reads and bulk updates or deletes take a SmerpBoothDayProjectStatisticsExample as the
 * filter.
 */
package com.melritra.erp.statistics.booth.dao;

import com.melritra.erp.statistics.booth.bean.SmerpBoothDayProjectStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayProjectStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothDayProjectStatisticsMapper {
    int countByExample(SmerpBoothDayProjectStatisticsExample example);

    int deleteByExample(SmerpBoothDayProjectStatisticsExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothDayProjectStatistics record);

    int insertSelective(SmerpBoothDayProjectStatistics record);

    List<SmerpBoothDayProjectStatistics> selectByExample(SmerpBoothDayProjectStatisticsExample example);

    /**
     * Through MyBatis this returns null when no row has the given id, and fails if the statement
     * yields more than one row.
     */
    SmerpBoothDayProjectStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothDayProjectStatistics record, @Param("example") SmerpBoothDayProjectStatisticsExample example);

    int updateByExample(@Param("record") SmerpBoothDayProjectStatistics record, @Param("example") SmerpBoothDayProjectStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpBoothDayProjectStatistics record);

    int updateByPrimaryKey(SmerpBoothDayProjectStatistics record);

    List<SmerpBoothDayProjectStatistics> selectByModel(SmerpBoothDayProjectStatistics condition);
}
