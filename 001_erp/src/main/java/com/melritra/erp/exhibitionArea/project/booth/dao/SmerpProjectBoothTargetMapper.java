/*
 * MyBatis mapper for SmerpProjectBoothTarget rows, also typed as BaseMapper. Single-row calls use
 * the Integer id, and bulk calls take a SmerpProjectBoothTargetExample built by the caller. The
 * extended queries and batch writes for the same bean are in SmerpProjectBoothTargetExtendMapper.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.common.dao.BaseMapper;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTarget;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTargetExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectBoothTargetMapper extends BaseMapper{
    int countByExample(SmerpProjectBoothTargetExample example);

    int deleteByExample(SmerpProjectBoothTargetExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectBoothTarget record);

    int insertSelective(SmerpProjectBoothTarget record);

    List<SmerpProjectBoothTarget> selectByExample(SmerpProjectBoothTargetExample example);

    /**
     * Gives null when no target has that id.
     */
    SmerpProjectBoothTarget selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectBoothTarget record, @Param("example") SmerpProjectBoothTargetExample example);

    /**
     * For an update statement, the int is the row count MyBatis reports, so 0 means no target
     * matched.
     */
    int updateByExample(@Param("record") SmerpProjectBoothTarget record, @Param("example") SmerpProjectBoothTargetExample example);

    int updateByPrimaryKeySelective(SmerpProjectBoothTarget record);

    int updateByPrimaryKey(SmerpProjectBoothTarget record);
}
