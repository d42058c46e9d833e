/*
 * MyBatis mapper for SmerpProjectBoothTask rows, also typed as BaseMapper. Each method binds by
 * name to a statement in this interface's namespace. Filtered lists and project-id lookups for
 * tasks are in SmerpProjectBoothTaskExtendMapper.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.common.dao.BaseMapper;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTask;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectBoothTaskMapper extends BaseMapper{
    int countByExample(SmerpProjectBoothTaskExample example);

    int deleteByExample(SmerpProjectBoothTaskExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectBoothTask record);

    int insertSelective(SmerpProjectBoothTask record);

    /**
     * An example that matches nothing yields an empty list rather than null.
     */
    List<SmerpProjectBoothTask> selectByExample(SmerpProjectBoothTaskExample example);

    /**
     * Null when no task has that id.
     */
    SmerpProjectBoothTask selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectBoothTask record, @Param("example") SmerpProjectBoothTaskExample example);

    int updateByExample(@Param("record") SmerpProjectBoothTask record, @Param("example") SmerpProjectBoothTaskExample example);

    int updateByPrimaryKeySelective(SmerpProjectBoothTask record);

    int updateByPrimaryKey(SmerpProjectBoothTask record);
}
