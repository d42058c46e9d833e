/*
 * MyBatis mapper for email template rows keyed by an Integer id. Example methods select, count,
 * update or delete by criteria from SmerpEmailTemplateExample, and Selective variants write only
 * the fields set on the record. Unlike the log and webpower mappers, it has no selectByModel.
 */
package com.melritra.erp.template.email.dao;

import com.melritra.erp.template.email.bean.SmerpEmailTemplate;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpEmailTemplateMapper {
	int countByExample(SmerpEmailTemplateExample example);

	int deleteByExample(SmerpEmailTemplateExample example);

	int deleteByPrimaryKey(Integer id);

	int insert(SmerpEmailTemplate record);

	int insertSelective(SmerpEmailTemplate record);

	List<SmerpEmailTemplate> selectByExample(SmerpEmailTemplateExample example);

	SmerpEmailTemplate selectByPrimaryKey(Integer id);

	int updateByExampleSelective(@Param("record") SmerpEmailTemplate record, @Param("example") SmerpEmailTemplateExample example);

	int updateByExample(@Param("record") SmerpEmailTemplate record, @Param("example") SmerpEmailTemplateExample example);

	int updateByPrimaryKeySelective(SmerpEmailTemplate record);

	int updateByPrimaryKey(SmerpEmailTemplate record);
	
}
