/*
 * MyBatis mapper for SmdmDepartment rows, implemented by a runtime proxy that runs the mapped
 * statement with the same id as each method. Keyed calls take an Integer id; example-based calls
 * take a SmdmDepartmentExample.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmdmDepartment;
import com.melritra.erp.basic.bean.SmdmDepartmentExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmDepartmentMapper {
    int countByExample(SmdmDepartmentExample example);

    int deleteByExample(SmdmDepartmentExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmDepartment record);

    int insertSelective(SmdmDepartment record);

    List<SmdmDepartment> selectByExample(SmdmDepartmentExample example);

    SmdmDepartment selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmDepartment record, @Param("example") SmdmDepartmentExample example);

    int updateByExample(@Param("record") SmdmDepartment record, @Param("example") SmdmDepartmentExample example);

    int updateByPrimaryKeySelective(SmdmDepartment record);

    int updateByPrimaryKey(SmdmDepartment record);

	/**
	 * Takes a SmdmDepartment, whose properties the statement reads by name. When nothing matches,
	 * the result is an empty list, not null.
	 */
	List<SmdmDepartment> selectByModel(SmdmDepartment smdmDepartment);
}
