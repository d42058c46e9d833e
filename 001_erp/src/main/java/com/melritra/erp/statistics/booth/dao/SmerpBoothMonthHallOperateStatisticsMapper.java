/*
 * Exposes MyBatis calls for SmerpBoothMonthHallOperateStatistics rows, with no Java body: MyBatis
 * binds each method name to a mapped statement at runtime. Counting, selecting, updating and
 * deleting by criteria go through SmerpBoothMonthHallOperateStatisticsExample, while single rows
 * are reached by their Integer id.
 */
package com.melritra.erp.statistics.booth.dao;

import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallOperateStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthHallOperateStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothMonthHallOperateStatisticsMapper {
    int countByExample(SmerpBoothMonthHallOperateStatisticsExample example);

    int deleteByExample(SmerpBoothMonthHallOperateStatisticsExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothMonthHallOperateStatistics record);

    int insertSelective(SmerpBoothMonthHallOperateStatistics record);

    /**
     * Returns every row meeting the example's criteria, or an empty list when none do.
     */
    List<SmerpBoothMonthHallOperateStatistics> selectByExample(SmerpBoothMonthHallOperateStatisticsExample example);

    SmerpBoothMonthHallOperateStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothMonthHallOperateStatistics record, @Param("example") SmerpBoothMonthHallOperateStatisticsExample example);

    int updateByExample(@Param("record") SmerpBoothMonthHallOperateStatistics record, @Param("example") SmerpBoothMonthHallOperateStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpBoothMonthHallOperateStatistics record);

    int updateByPrimaryKey(SmerpBoothMonthHallOperateStatistics record);

    List<SmerpBoothMonthHallOperateStatistics> selectByModel(SmerpBoothMonthHallOperateStatistics condition);
}
