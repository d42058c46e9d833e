/*
 * Maps SmerpBoothDayUserStatistics rows through MyBatis: each abstract method is tied by its name
 * to a mapped statement, and the int results of writes are affected-row counts. Filtering is done
 * with SmerpBoothDayUserStatisticsExample, the id, or a condition entity.
 */
package com.melritra.erp.statistics.booth.dao;

import com.melritra.erp.statistics.booth.bean.SmerpBoothDayUserStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayUserStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothDayUserStatisticsMapper {
    int countByExample(SmerpBoothDayUserStatisticsExample example);

    int deleteByExample(SmerpBoothDayUserStatisticsExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothDayUserStatistics record);

    int insertSelective(SmerpBoothDayUserStatistics record);

    List<SmerpBoothDayUserStatistics> selectByExample(SmerpBoothDayUserStatisticsExample example);

    SmerpBoothDayUserStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothDayUserStatistics record, @Param("example") SmerpBoothDayUserStatisticsExample example);

    int updateByExample(@Param("record") SmerpBoothDayUserStatistics record, @Param("example") SmerpBoothDayUserStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpBoothDayUserStatistics record);

    int updateByPrimaryKey(SmerpBoothDayUserStatistics record);

    /**
     * MyBatis returns an empty list rather than null when no row matches.
     */
    List<SmerpBoothDayUserStatistics> selectByModel(SmerpBoothDayUserStatistics condition);
}
