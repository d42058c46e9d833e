/*
 * MyBatis mapper for SmerpOutDepartment rows. MyBatis creates the implementation at runtime, and
 * each method executes the mapped statement with its name, taking an Integer id, a
 * SmerpOutDepartment or a SmerpOutDepartmentExample as parameter.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmerpOutDepartment;
import com.melritra.erp.basic.bean.SmerpOutDepartmentExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpOutDepartmentMapper {
    int countByExample(SmerpOutDepartmentExample example);

    int deleteByExample(SmerpOutDepartmentExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpOutDepartment record);

    int insertSelective(SmerpOutDepartment record);

    List<SmerpOutDepartment> selectByExample(SmerpOutDepartmentExample example);

    SmerpOutDepartment selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpOutDepartment record, @Param("example") SmerpOutDepartmentExample example);

    int updateByExample(@Param("record") SmerpOutDepartment record, @Param("example") SmerpOutDepartmentExample example);

    int updateByPrimaryKeySelective(SmerpOutDepartment record);

    int updateByPrimaryKey(SmerpOutDepartment record);

	List<SmerpOutDepartment> selectByModel(SmerpOutDepartment smerpOutDepartment);
}
