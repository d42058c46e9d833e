/*
 * MyBatis mapper for SmerpRoleAuth rows. Each method runs its same-named mapped statement.
 * batchInsert hands MyBatis one List, which the statement sees under the names list and
 * collection, so it can loop over the elements.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmerpRoleAuth;
import com.melritra.erp.basic.bean.SmerpRoleAuthExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpRoleAuthMapper {
    int countByExample(SmerpRoleAuthExample example);

    int deleteByExample(SmerpRoleAuthExample example);

    int deleteByPrimaryKey(Integer id);

    /**
     * The int returned is MyBatis's count of rows the statement inserted.
     */
    int insert(SmerpRoleAuth record);

    int insertSelective(SmerpRoleAuth record);

    List<SmerpRoleAuth> selectByExample(SmerpRoleAuthExample example);

    SmerpRoleAuth selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpRoleAuth record, @Param("example") SmerpRoleAuthExample example);

    int updateByExample(@Param("record") SmerpRoleAuth record, @Param("example") SmerpRoleAuthExample example);

    int updateByPrimaryKeySelective(SmerpRoleAuth record);

    int updateByPrimaryKey(SmerpRoleAuth record);

	List<SmerpRoleAuth> selectByModel(SmerpRoleAuth smerpRoleAuth);

    /*
     * 自定义方法
     */
    int batchInsert(List<SmerpRoleAuth> smerpRoleAuths);
}
