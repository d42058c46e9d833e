/*
 * MyBatis mapper for SmerpUserRole rows. MyBatis generates the implementation at runtime and runs,
 * per method, the mapped statement whose id matches the method name, using the given id, record or
 * example as parameter.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmerpUserRole;
import com.melritra.erp.basic.bean.SmerpUserRoleExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpUserRoleMapper {
    int countByExample(SmerpUserRoleExample example);

    int deleteByExample(SmerpUserRoleExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpUserRole record);

    int insertSelective(SmerpUserRole record);

    List<SmerpUserRole> selectByExample(SmerpUserRoleExample example);

    SmerpUserRole selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpUserRole record, @Param("example") SmerpUserRoleExample example);

    int updateByExample(@Param("record") SmerpUserRole record, @Param("example") SmerpUserRoleExample example);

    int updateByPrimaryKeySelective(SmerpUserRole record);

    int updateByPrimaryKey(SmerpUserRole record);

	/**
	 * The statement reads values from the SmerpUserRole's properties. An empty list comes back
	 * when nothing matches.
	 */
	List<SmerpUserRole> selectByModel(SmerpUserRole smerpUserRole);
}
