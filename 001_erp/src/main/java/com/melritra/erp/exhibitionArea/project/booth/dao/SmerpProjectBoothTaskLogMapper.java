/*
 * MyBatis mapper for SmerpProjectBoothTaskLog rows, also typed as BaseMapper. Callers either use
 * the Integer primary key or build a SmerpProjectBoothTaskLogExample to choose the rows to count,
 * delete, select or update.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.common.dao.BaseMapper;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskLog;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectBoothTaskLogMapper extends BaseMapper{
    int countByExample(SmerpProjectBoothTaskLogExample example);

    int deleteByExample(SmerpProjectBoothTaskLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectBoothTaskLog record);

    int insertSelective(SmerpProjectBoothTaskLog record);

    List<SmerpProjectBoothTaskLog> selectByExample(SmerpProjectBoothTaskLogExample example);

    /**
     * Gives null when no task log has that id; more than one returned row makes MyBatis throw.
     */
    SmerpProjectBoothTaskLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectBoothTaskLog record, @Param("example") SmerpProjectBoothTaskLogExample example);

    /**
     * For an update statement, the int is the number of rows MyBatis reports as changed.
     */
    int updateByExample(@Param("record") SmerpProjectBoothTaskLog record, @Param("example") SmerpProjectBoothTaskLogExample example);

    int updateByPrimaryKeySelective(SmerpProjectBoothTaskLog record);

    int updateByPrimaryKey(SmerpProjectBoothTaskLog record);
}
