/*
 * Declares MyBatis data access for day-level, per-user exhibitor statistics. It pairs
 * Example-based count, select, update and delete calls with primary-key reads and writes, plus a
 * lookup driven by an entity.
 */
package com.melritra.erp.statistics.exhibitor.dao;

import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayUserStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayUserStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpExhibitorDayUserStatisticsMapper {
    int countByExample(SmerpExhibitorDayUserStatisticsExample example);

    int deleteByExample(SmerpExhibitorDayUserStatisticsExample example);

    /**
     * Takes the Integer id and returns the number of rows the statement affected.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(SmerpExhibitorDayUserStatistics record);

    int insertSelective(SmerpExhibitorDayUserStatistics record);

    List<SmerpExhibitorDayUserStatistics> selectByExample(SmerpExhibitorDayUserStatisticsExample example);

    /**
     * Used as a single-row select, so a statement matching more than one row makes MyBatis throw
     * TooManyResultsException.
     */
    SmerpExhibitorDayUserStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpExhibitorDayUserStatistics record, @Param("example") SmerpExhibitorDayUserStatisticsExample example);

    int updateByExample(@Param("record") SmerpExhibitorDayUserStatistics record, @Param("example") SmerpExhibitorDayUserStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpExhibitorDayUserStatistics record);

    int updateByPrimaryKey(SmerpExhibitorDayUserStatistics record);

    /**
     * Takes an entity rather than an Example; the filter it applies is in the mapped statement
     * bound to this method name.
     */
    List<SmerpExhibitorDayUserStatistics> selectByModel(SmerpExhibitorDayUserStatistics record);
}
