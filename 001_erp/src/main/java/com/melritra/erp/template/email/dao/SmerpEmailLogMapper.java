/*
 * MyBatis mapper for email log rows keyed by an Integer id. The Example methods filter by criteria
 * built in SmerpEmailLogExample, and the Selective variants write only the fields set on the
 * record.
 */
package com.melritra.erp.template.email.dao;

import com.melritra.erp.template.email.bean.SmerpEmailLog;
import com.melritra.erp.template.email.bean.SmerpEmailLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpEmailLogMapper {
	int countByExample(SmerpEmailLogExample example);

	int deleteByExample(SmerpEmailLogExample example);

	int deleteByPrimaryKey(Integer id);

	int insert(SmerpEmailLog record);

	int insertSelective(SmerpEmailLog record);

	List<SmerpEmailLog> selectByExample(SmerpEmailLogExample example);

	SmerpEmailLog selectByPrimaryKey(Integer id);

	int updateByExampleSelective(@Param("record") SmerpEmailLog record, @Param("example") SmerpEmailLogExample example);

	int updateByExample(@Param("record") SmerpEmailLog record, @Param("example") SmerpEmailLogExample example);

	int updateByPrimaryKeySelective(SmerpEmailLog record);

	int updateByPrimaryKey(SmerpEmailLog record);

	/**
	 * Queries by a sample SmerpEmailLog instead of an Example object.
	 */
	List<SmerpEmailLog>selectByModel(SmerpEmailLog smerpEmailLog);
	
}
