/*
 * Holds the MyBatis calls for SmerpBoothMonthProjectOperateStatistics rows; MyBatis generates the
 * implementation and runs the mapped statement whose name matches the method. Rows are chosen
 * through a SmerpBoothMonthProjectOperateStatisticsExample, through the Integer id, or through a
 * condition entity, and write calls report how many rows they touched.
 */
package com.melritra.erp.statistics.booth.dao;

import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectOperateStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectOperateStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothMonthProjectOperateStatisticsMapper {
    int countByExample(SmerpBoothMonthProjectOperateStatisticsExample example);

    int deleteByExample(SmerpBoothMonthProjectOperateStatisticsExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothMonthProjectOperateStatistics record);

    int insertSelective(SmerpBoothMonthProjectOperateStatistics record);

    List<SmerpBoothMonthProjectOperateStatistics> selectByExample(SmerpBoothMonthProjectOperateStatisticsExample example);

    SmerpBoothMonthProjectOperateStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothMonthProjectOperateStatistics record, @Param("example") SmerpBoothMonthProjectOperateStatisticsExample example);

    int updateByExample(@Param("record") SmerpBoothMonthProjectOperateStatistics record, @Param("example") SmerpBoothMonthProjectOperateStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpBoothMonthProjectOperateStatistics record);

    /**
     * The int result counts updated rows; 0 means no row carried the record's id.
     */
    int updateByPrimaryKey(SmerpBoothMonthProjectOperateStatistics record);

    List<SmerpBoothMonthProjectOperateStatistics> selectByModel(SmerpBoothMonthProjectOperateStatistics condition);
}
