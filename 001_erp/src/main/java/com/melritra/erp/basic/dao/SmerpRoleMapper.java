/*
 * MyBatis mapper for SmerpRole rows. MyBatis builds a proxy whose methods each run the mapped
 * statement of the same name. Two list queries, selectByModel and selectBySmerpRole, both take a
 * SmerpRole as their parameter.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmerpRole;
import com.melritra.erp.basic.bean.SmerpRoleExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpRoleMapper {
    int countByExample(SmerpRoleExample example);

    int deleteByExample(SmerpRoleExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpRole record);

    int insertSelective(SmerpRole record);

    List<SmerpRole> selectByExample(SmerpRoleExample example);

    SmerpRole selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpRole record, @Param("example") SmerpRoleExample example);

    int updateByExample(@Param("record") SmerpRole record, @Param("example") SmerpRoleExample example);

    int updateByPrimaryKeySelective(SmerpRole record);

    int updateByPrimaryKey(SmerpRole record);

	List<SmerpRole> selectByModel(SmerpRole smerpRole);

    /*
     * 自定义方法
     */
	List<SmerpRole> selectBySmerpRole(SmerpRole smerpRole);
}
