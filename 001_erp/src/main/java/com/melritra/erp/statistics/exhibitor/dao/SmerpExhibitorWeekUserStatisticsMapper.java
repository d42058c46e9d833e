/*
 * Declares MyBatis data access for week-level, per-user exhibitor statistics. Criteria-based calls
 * take an Example, key-based calls take the Integer id, and selectByModel takes a sample bean.
 */
package com.melritra.erp.statistics.exhibitor.dao;

import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekUserStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekUserStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpExhibitorWeekUserStatisticsMapper {
    int countByExample(SmerpExhibitorWeekUserStatisticsExample example);

    int deleteByExample(SmerpExhibitorWeekUserStatisticsExample example);

    int deleteByPrimaryKey(Integer id);

    /**
     * Inserts one row and returns the affected row count.
     */
    int insert(SmerpExhibitorWeekUserStatistics record);

    int insertSelective(SmerpExhibitorWeekUserStatistics record);

    List<SmerpExhibitorWeekUserStatistics> selectByExample(SmerpExhibitorWeekUserStatisticsExample example);

    SmerpExhibitorWeekUserStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpExhibitorWeekUserStatistics record, @Param("example") SmerpExhibitorWeekUserStatisticsExample example);

    int updateByExample(@Param("record") SmerpExhibitorWeekUserStatistics record, @Param("example") SmerpExhibitorWeekUserStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpExhibitorWeekUserStatistics record);

    int updateByPrimaryKey(SmerpExhibitorWeekUserStatistics record);

    /**
     * Unlike selectByExample, this receives an entity, and its filter is defined in the statement
     * bound to this method name.
     */
    List<SmerpExhibitorWeekUserStatistics> selectByModel(SmerpExhibitorWeekUserStatistics smerpExhibitorWeekUserStatistics);

}
