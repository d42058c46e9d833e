/*
 * Gives the MyBatis mapper for SmerpBoothDayTaskAssessmentStatistics rows, with the SQL held in
 * mapped statements matched to these method names. Writes return an int count of affected rows and
 * reads return mapped entities, looked up by Example criteria, by id, or by a condition entity.
 */
package com.melritra.erp.statistics.booth.dao;

import com.melritra.erp.statistics.booth.bean.SmerpBoothDayTaskAssessmentStatistics;
import com.melritra.erp.statistics.booth.bean.SmerpBoothDayTaskAssessmentStatisticsExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothDayTaskAssessmentStatisticsMapper {
    int countByExample(SmerpBoothDayTaskAssessmentStatisticsExample example);

    /**
     * The result is how many rows the delete removed, so 0 means no row met the example's
     * criteria.
     */
    int deleteByExample(SmerpBoothDayTaskAssessmentStatisticsExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothDayTaskAssessmentStatistics record);

    int insertSelective(SmerpBoothDayTaskAssessmentStatistics record);

    List<SmerpBoothDayTaskAssessmentStatistics> selectByExample(SmerpBoothDayTaskAssessmentStatisticsExample example);

    SmerpBoothDayTaskAssessmentStatistics selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothDayTaskAssessmentStatistics record, @Param("example") SmerpBoothDayTaskAssessmentStatisticsExample example);

    int updateByExample(@Param("record") SmerpBoothDayTaskAssessmentStatistics record, @Param("example") SmerpBoothDayTaskAssessmentStatisticsExample example);

    int updateByPrimaryKeySelective(SmerpBoothDayTaskAssessmentStatistics record);

    int updateByPrimaryKey(SmerpBoothDayTaskAssessmentStatistics record);

    List<SmerpBoothDayTaskAssessmentStatistics> selectByModel(SmerpBoothDayTaskAssessmentStatistics condition);
}
