/*
 * Declares the MyBatis mapper for meeting pay ratio config rows. It covers count, delete, insert,
 * select and update by integer primary key or by SmerpMeetingPayRatioConfigExample criteria, and
 * selectByModel builds lists from a model record. The insert, update and delete methods return the
 * affected row count that MyBatis reports.
 */
package com.melritra.erp.config.dao;

import com.melritra.erp.config.bean.SmerpMeetingPayRatioConfig;
import com.melritra.erp.config.bean.SmerpMeetingPayRatioConfigExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpMeetingPayRatioConfigMapper {
    int countByExample(SmerpMeetingPayRatioConfigExample example);

    int deleteByExample(SmerpMeetingPayRatioConfigExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpMeetingPayRatioConfig record);

    int insertSelective(SmerpMeetingPayRatioConfig record);

    List<SmerpMeetingPayRatioConfig> selectByExample(SmerpMeetingPayRatioConfigExample example);

    /**
     * Single-row select by id; MyBatis gives null when no row matches.
     */
    SmerpMeetingPayRatioConfig selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpMeetingPayRatioConfig record,
                                 @Param("example") SmerpMeetingPayRatioConfigExample example);

    int updateByExample(@Param("record") SmerpMeetingPayRatioConfig record,
                        @Param("example") SmerpMeetingPayRatioConfigExample example);

    int updateByPrimaryKeySelective(SmerpMeetingPayRatioConfig record);

    int updateByPrimaryKey(SmerpMeetingPayRatioConfig record);

    /**
     * 分页集合拓展
     * @param model
     * @return
     */
    List<SmerpMeetingPayRatioConfig> selectByModel(SmerpMeetingPayRatioConfig model);
}
