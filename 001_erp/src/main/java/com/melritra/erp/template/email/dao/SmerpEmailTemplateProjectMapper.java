/*
 * MyBatis mapper for rows linking email templates to projects, keyed by an Integer id. Example
 * methods work on criteria from SmerpEmailTemplateProjectExample, and Selective variants write
 * only the fields set on the record. Model-based lookups and batch inserts are declared in the
 * extension mapper.
 */
package com.melritra.erp.template.email.dao;

import com.melritra.erp.template.email.bean.SmerpEmailTemplateProject;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpEmailTemplateProjectMapper {
	int countByExample(SmerpEmailTemplateProjectExample example);

	int deleteByExample(SmerpEmailTemplateProjectExample example);

	int deleteByPrimaryKey(Integer id);

	int insert(SmerpEmailTemplateProject record);

	int insertSelective(SmerpEmailTemplateProject record);

	List<SmerpEmailTemplateProject> selectByExample(SmerpEmailTemplateProjectExample example);

	SmerpEmailTemplateProject selectByPrimaryKey(Integer id);

	int updateByExampleSelective(@Param("record") SmerpEmailTemplateProject record, @Param("example") SmerpEmailTemplateProjectExample example);

	int updateByExample(@Param("record") SmerpEmailTemplateProject record, @Param("example") SmerpEmailTemplateProjectExample example);

	int updateByPrimaryKeySelective(SmerpEmailTemplateProject record);

	int updateByPrimaryKey(SmerpEmailTemplateProject record);
	
}
