/*
 * Declares MyBatis data access for week-level exhibitor statistics rows. It has the same operation
 * set as the day and month mappers, with Example-driven queries, Integer-key reads and writes, and
 * a selectByModel lookup.
 */
package com.melritra.erp.statistics.exhibitor.dao;

import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpExhibitorWeekStatisticsMapper {
    int countByExample(SmerpExhibitorWeekStatisticsExample example);

    int deleteByExample(SmerpExhibitorWeekStatisticsExample example);

    /**
     * Removes by Integer id and returns how many rows the statement affected.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(SmerpExhibitorWeekStatistics record);

    int insertSelective(SmerpExhibitorWeekStatistics record);

    List<SmerpExhibitorWeekStatistics> selectByExample(SmerpExhibitorWeekStatisticsExample example);

    /**
     * Single-row read, so more than one matching row makes MyBatis throw TooManyResultsException.
     */
    SmerpExhibitorWeekStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpExhibitorWeekStatistics record, @Param("example") SmerpExhibitorWeekStatisticsExample example);

    int updateByExample(@Param("record") SmerpExhibitorWeekStatistics record, @Param("example") SmerpExhibitorWeekStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpExhibitorWeekStatistics record);

    int updateByPrimaryKey(SmerpExhibitorWeekStatistics record);

    /**
     * Takes a week statistics bean as its parameter; the mapped statement defines which of its
     * fields filter rows.
     */
    List<SmerpExhibitorWeekStatistics> selectByModel(SmerpExhibitorWeekStatistics smerpExhibitorWeekStatistics);
}
