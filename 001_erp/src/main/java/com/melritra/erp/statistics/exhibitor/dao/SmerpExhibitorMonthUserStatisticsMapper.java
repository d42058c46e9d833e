/*
 * Declares MyBatis data access for month-level, per-user exhibitor statistics. Callers build an
 * Example for criteria-based calls, pass Integer ids for key-based calls, or pass a sample bean to
 * selectByModel.
 */
package com.melritra.erp.statistics.exhibitor.dao;

import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthUserStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthUserStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpExhibitorMonthUserStatisticsMapper {
    /**
     * Counts rows matching the example without loading them.
     */
    int countByExample(SmerpExhibitorMonthUserStatisticsExample example);

    int deleteByExample(SmerpExhibitorMonthUserStatisticsExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpExhibitorMonthUserStatistics record);

    int insertSelective(SmerpExhibitorMonthUserStatistics record);

    List<SmerpExhibitorMonthUserStatistics> selectByExample(SmerpExhibitorMonthUserStatisticsExample example);

    SmerpExhibitorMonthUserStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpExhibitorMonthUserStatistics record, @Param("example") SmerpExhibitorMonthUserStatisticsExample example);

    int updateByExample(@Param("record") SmerpExhibitorMonthUserStatistics record, @Param("example") SmerpExhibitorMonthUserStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpExhibitorMonthUserStatistics record);

    int updateByPrimaryKey(SmerpExhibitorMonthUserStatistics record);

    /**
     * Filters by a sample statistics bean instead of an Example; the matching rules are in the
     * statement bound to this name.
     */
    List<SmerpExhibitorMonthUserStatistics> selectByModel(SmerpExhibitorMonthUserStatistics statistics);
}
