/*
 * MyBatis mapper for monthly project advert operating statistics rows. It declares count, delete,
 * insert, select and update operations keyed by example criteria or primary key, plus a select
 * driven by a record.
 */
package com.melritra.erp.statistics.advert.dao;

import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectOperateStatistics;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectOperateStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpAdvertMonthProjectOperateStatisticsMapper {
    int countByExample(SmerpAdvertMonthProjectOperateStatisticsExample example);

    int deleteByExample(SmerpAdvertMonthProjectOperateStatisticsExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpAdvertMonthProjectOperateStatistics record);

    int insertSelective(SmerpAdvertMonthProjectOperateStatistics record);

    List<SmerpAdvertMonthProjectOperateStatistics> selectByExample(SmerpAdvertMonthProjectOperateStatisticsExample example);

    SmerpAdvertMonthProjectOperateStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpAdvertMonthProjectOperateStatistics record, @Param("example") SmerpAdvertMonthProjectOperateStatisticsExample example);

    int updateByExample(@Param("record") SmerpAdvertMonthProjectOperateStatistics record, @Param("example") SmerpAdvertMonthProjectOperateStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpAdvertMonthProjectOperateStatistics record);

    int updateByPrimaryKey(SmerpAdvertMonthProjectOperateStatistics record);

    /**
     * Filters by a record instead of an Example object; which fields it matches is set by its
     * mapped statement.
     */
    List<SmerpAdvertMonthProjectOperateStatistics> selectByModel(SmerpAdvertMonthProjectOperateStatistics record);

}
