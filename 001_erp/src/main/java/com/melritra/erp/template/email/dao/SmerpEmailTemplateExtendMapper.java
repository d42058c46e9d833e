/*
 * Extension mapper with one query that returns extended email template rows matching a model
 * object.
 */
package com.melritra.erp.template.email.dao;

import com.melritra.erp.template.email.bean.SmerpEmailTemplateExtend;

import java.util.List;

public interface SmerpEmailTemplateExtendMapper {

	/**
	 * 
	 * 功能描述：根据模型查询信息
	 * 
	 * @param model 模型
	 * @return 结果集
	 */
	List<SmerpEmailTemplateExtend> selectByModel(SmerpEmailTemplateExtend model);
}
