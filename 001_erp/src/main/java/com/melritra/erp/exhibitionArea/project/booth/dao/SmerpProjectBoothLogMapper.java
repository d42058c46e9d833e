/*
 * MyBatis mapper for SmerpProjectBoothLog rows. It is also typed as BaseMapper, so it can be
 * passed wherever that type is expected. Each method is bound by name to a statement in this
 * interface's namespace.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.common.dao.BaseMapper;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothLog;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectBoothLogMapper extends BaseMapper{
    int countByExample(SmerpProjectBoothLogExample example);

    int deleteByExample(SmerpProjectBoothLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectBoothLog record);

    int insertSelective(SmerpProjectBoothLog record);

    List<SmerpProjectBoothLog> selectByExample(SmerpProjectBoothLogExample example);

    /**
     * Returns null when no log row has the given id.
     */
    SmerpProjectBoothLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectBoothLog record, @Param("example") SmerpProjectBoothLogExample example);

    /**
     * For an update statement, the int is the affected-row count MyBatis passes back from the
     * driver.
     */
    int updateByExample(@Param("record") SmerpProjectBoothLog record, @Param("example") SmerpProjectBoothLogExample example);

    int updateByPrimaryKeySelective(SmerpProjectBoothLog record);

    int updateByPrimaryKey(SmerpProjectBoothLog record);
}
