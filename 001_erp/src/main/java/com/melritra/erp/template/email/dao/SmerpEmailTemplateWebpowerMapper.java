/*
 * MyBatis mapper for webpower records tied to email templates, keyed by an Integer id. Example
 * methods work on criteria from SmerpEmailTemplateWebpowerExample, and Selective variants write
 * only the fields set on the record.
 */
package com.melritra.erp.template.email.dao;

import com.melritra.erp.template.email.bean.SmerpEmailTemplateWebpower;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateWebpowerExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpEmailTemplateWebpowerMapper {
	int countByExample(SmerpEmailTemplateWebpowerExample example);

	int deleteByExample(SmerpEmailTemplateWebpowerExample example);

	int deleteByPrimaryKey(Integer id);

	int insert(SmerpEmailTemplateWebpower record);

	int insertSelective(SmerpEmailTemplateWebpower record);

	List<SmerpEmailTemplateWebpower> selectByExample(SmerpEmailTemplateWebpowerExample example);

	SmerpEmailTemplateWebpower selectByPrimaryKey(Integer id);

	int updateByExampleSelective(@Param("record") SmerpEmailTemplateWebpower record, @Param("example") SmerpEmailTemplateWebpowerExample example);

	int updateByExample(@Param("record") SmerpEmailTemplateWebpower record, @Param("example") SmerpEmailTemplateWebpowerExample example);

	int updateByPrimaryKeySelective(SmerpEmailTemplateWebpower record);

	int updateByPrimaryKey(SmerpEmailTemplateWebpower record);

	/**
	 * Queries by a sample SmerpEmailTemplateWebpower instead of an Example object.
	 */
	List<SmerpEmailTemplateWebpower>selectByModel(SmerpEmailTemplateWebpower smerpEmailTemplateWebpower);
	
}
