/*
 * Declares MyBatis data access for month-level exhibitor statistics rows, the granularity whose
 * bean the year report's service returns. Example objects carry the criteria for counts, selects,
 * updates and deletes, and Integer ids drive the key-based calls.
 */
package com.melritra.erp.statistics.exhibitor.dao;

import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpExhibitorMonthStatisticsMapper {
    int countByExample(SmerpExhibitorMonthStatisticsExample example);

    int deleteByExample(SmerpExhibitorMonthStatisticsExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpExhibitorMonthStatistics record);

    int insertSelective(SmerpExhibitorMonthStatistics record);

    /**
     * Returns every row matching the example; an example with no criteria set places no
     * restriction on the rows.
     */
    List<SmerpExhibitorMonthStatistics> selectByExample(SmerpExhibitorMonthStatisticsExample example);

    SmerpExhibitorMonthStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpExhibitorMonthStatistics record, @Param("example") SmerpExhibitorMonthStatisticsExample example);

    int updateByExample(@Param("record") SmerpExhibitorMonthStatistics record, @Param("example") SmerpExhibitorMonthStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpExhibitorMonthStatistics record);

    int updateByPrimaryKey(SmerpExhibitorMonthStatistics record);

    /**
     * Accepts a statistics bean as the query parameter; the mapped statement with this name
     * defines which of its fields filter rows.
     */
    List<SmerpExhibitorMonthStatistics> selectByModel(SmerpExhibitorMonthStatistics statistics);
}
