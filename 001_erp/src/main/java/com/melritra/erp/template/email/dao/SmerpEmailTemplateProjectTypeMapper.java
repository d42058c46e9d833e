/*
 * MyBatis mapper for email template project-type rows keyed by an Integer id. Example methods work
 * on criteria from SmerpEmailTemplateProjectTypeExample, and Selective variants write only the
 * fields set on the record.
 */
package com.melritra.erp.template.email.dao;

import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectType;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectTypeExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpEmailTemplateProjectTypeMapper {
	int countByExample(SmerpEmailTemplateProjectTypeExample example);

	int deleteByExample(SmerpEmailTemplateProjectTypeExample example);

	int deleteByPrimaryKey(Integer id);

	int insert(SmerpEmailTemplateProjectType record);

	int insertSelective(SmerpEmailTemplateProjectType record);

	List<SmerpEmailTemplateProjectType>selectByExample(SmerpEmailTemplateProjectTypeExample example);

	SmerpEmailTemplateProjectType selectByPrimaryKey(Integer id);

	int updateByExampleSelective(@Param("record") SmerpEmailTemplateProjectType record, @Param("example") SmerpEmailTemplateProjectTypeExample example);

	int updateByExample(@Param("record") SmerpEmailTemplateProjectType record, @Param("example") SmerpEmailTemplateProjectTypeExample example);

	int updateByPrimaryKeySelective(SmerpEmailTemplateProjectType record);

	int updateByPrimaryKey(SmerpEmailTemplateProjectType record);

	/**
	 * Looks up rows by a sample SmerpEmailTemplateProjectType instead of an Example object; it is
	 * declared here and not in a separate extension mapper.
	 */
	List<SmerpEmailTemplateProjectType>selectByModel(SmerpEmailTemplateProjectType smerpEmailTemplateProjectType);
	
}
