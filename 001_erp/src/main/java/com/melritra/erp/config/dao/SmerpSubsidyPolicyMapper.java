/*
 * Declares the MyBatis mapper operations for subsidy policy records: counting, selecting,
 * inserting, updating and deleting, either by primary key or by the criteria held in an Example
 * object, plus a lookup by a model record.
 */
package com.melritra.erp.config.dao;

import com.melritra.erp.config.bean.SmerpSubsidyPolicy;
import com.melritra.erp.config.bean.SmerpSubsidyPolicyExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpSubsidyPolicyMapper {
    int countByExample(SmerpSubsidyPolicyExample example);

    int deleteByExample(SmerpSubsidyPolicyExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpSubsidyPolicy record);

    int insertSelective(SmerpSubsidyPolicy record);

    List<SmerpSubsidyPolicy> selectByExample(SmerpSubsidyPolicyExample example);

    SmerpSubsidyPolicy selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpSubsidyPolicy record, @Param("example") SmerpSubsidyPolicyExample example);

    int updateByExample(@Param("record") SmerpSubsidyPolicy record, @Param("example") SmerpSubsidyPolicyExample example);

    int updateByPrimaryKeySelective(SmerpSubsidyPolicy record);

    int updateByPrimaryKey(SmerpSubsidyPolicy record);

    List<SmerpSubsidyPolicy> selectByModel(SmerpSubsidyPolicy record);
}
