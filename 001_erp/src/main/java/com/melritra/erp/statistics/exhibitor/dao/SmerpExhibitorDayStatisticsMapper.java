/*
 * Declares MyBatis data access for day-level exhibitor statistics rows. It offers criteria queries
 * built from an Example object, reads and writes by Integer primary key, and one lookup that takes
 * a sample record instead of an Example.
 */
package com.melritra.erp.statistics.exhibitor.dao;

import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpExhibitorDayStatisticsMapper {
    /**
     * Returns how many rows match the example's criteria.
     */
    int countByExample(SmerpExhibitorDayStatisticsExample example);

    int deleteByExample(SmerpExhibitorDayStatisticsExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpExhibitorDayStatistics record);

    int insertSelective(SmerpExhibitorDayStatistics record);

    List<SmerpExhibitorDayStatistics> selectByExample(SmerpExhibitorDayStatisticsExample example);

    SmerpExhibitorDayStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpExhibitorDayStatistics record, @Param("example") SmerpExhibitorDayStatisticsExample example);

    int updateByExample(@Param("record") SmerpExhibitorDayStatistics record, @Param("example") SmerpExhibitorDayStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpExhibitorDayStatistics record);

    int updateByPrimaryKey(SmerpExhibitorDayStatistics record);

    List<SmerpExhibitorDayStatistics>  selectByModel(SmerpExhibitorDayStatistics record);
}
