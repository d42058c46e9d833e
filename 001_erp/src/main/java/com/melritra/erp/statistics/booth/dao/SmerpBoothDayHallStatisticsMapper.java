/*
 * Declares the MyBatis data-access calls for the table whose rows map to
 * SmerpBoothDayHallStatistics; MyBatis supplies the implementation and matches each method by name
 * to a mapped SQL statement. Rows are picked by a SmerpBoothDayHallStatisticsExample holding
 * criteria, by the Integer id, or by a filled-in entity passed to selectByModel.
 */
package com.melritra.erp.statistics.booth.dao;

import com.melritra.erp.statistics.booth.bean.SmerpBoothDayHallStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayHallStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothDayHallStatisticsMapper {
    int countByExample(SmerpBoothDayHallStatisticsExample example);

    int deleteByExample(SmerpBoothDayHallStatisticsExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothDayHallStatistics record);

    int insertSelective(SmerpBoothDayHallStatistics record);

    List<SmerpBoothDayHallStatistics> selectByExample(SmerpBoothDayHallStatisticsExample example);

    SmerpBoothDayHallStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothDayHallStatistics record, @Param("example") SmerpBoothDayHallStatisticsExample example);

    int updateByExample(@Param("record") SmerpBoothDayHallStatistics record, @Param("example") SmerpBoothDayHallStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpBoothDayHallStatistics record);

    int updateByPrimaryKey(SmerpBoothDayHallStatistics record);

    List<SmerpBoothDayHallStatistics> selectByModel(SmerpBoothDayHallStatistics condition);
}
