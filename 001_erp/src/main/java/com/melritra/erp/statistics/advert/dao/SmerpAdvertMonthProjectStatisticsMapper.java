/*
 * MyBatis mapper for monthly project advert statistics rows. It declares count, delete, insert,
 * select and update operations keyed by example criteria or primary key, plus a select driven by a
 * record.
 */
package com.melritra.erp.statistics.advert.dao;

import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectStatistics;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpAdvertMonthProjectStatisticsMapper {
    int countByExample(SmerpAdvertMonthProjectStatisticsExample example);

    int deleteByExample(SmerpAdvertMonthProjectStatisticsExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpAdvertMonthProjectStatistics record);

    int insertSelective(SmerpAdvertMonthProjectStatistics record);

    List<SmerpAdvertMonthProjectStatistics> selectByExample(SmerpAdvertMonthProjectStatisticsExample example);

    SmerpAdvertMonthProjectStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpAdvertMonthProjectStatistics record, @Param("example") SmerpAdvertMonthProjectStatisticsExample example);

    int updateByExample(@Param("record") SmerpAdvertMonthProjectStatistics record, @Param("example") SmerpAdvertMonthProjectStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpAdvertMonthProjectStatistics record);

    int updateByPrimaryKey(SmerpAdvertMonthProjectStatistics record);

    /**
     * Takes a record rather than an Example; the fields it filters on are set by its mapped
     * statement.
     */
    List<SmerpAdvertMonthProjectStatistics> selectByModel(SmerpAdvertMonthProjectStatistics record);

}
