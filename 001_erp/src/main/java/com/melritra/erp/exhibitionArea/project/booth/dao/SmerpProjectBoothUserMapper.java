/*
 * MyBatis mapper for SmerpProjectBoothUser rows, also typed as BaseMapper. It offers single-row
 * operations by Integer id, bulk operations through a SmerpProjectBoothUserExample, and one batch
 * insert. MyBatis supplies the implementation by matching method names to statement ids.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.common.dao.BaseMapper;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothUser;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothUserExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectBoothUserMapper extends BaseMapper{
    int countByExample(SmerpProjectBoothUserExample example);

    int deleteByExample(SmerpProjectBoothUserExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectBoothUser record);

    int insertSelective(SmerpProjectBoothUser record);

    List<SmerpProjectBoothUser> selectByExample(SmerpProjectBoothUserExample example);

    /**
     * Returns null when no user row has that id.
     */
    SmerpProjectBoothUser selectByPrimaryKey(Integer id);

    /**
     * The statement reads the new values under record and the filter under example.
     */
    int updateByExampleSelective(@Param("record") SmerpProjectBoothUser record, @Param("example") SmerpProjectBoothUserExample example);

    int updateByExample(@Param("record") SmerpProjectBoothUser record, @Param("example") SmerpProjectBoothUserExample example);

    int updateByPrimaryKeySelective(SmerpProjectBoothUser record);

    int updateByPrimaryKey(SmerpProjectBoothUser record);

    /**
     * Unlike the void batch writes in the other booth mappers, this returns an int, which for an
     * insert statement is the row count MyBatis reports.
     */
    int batchInsert(List<SmerpProjectBoothUser> userList);
}
