/*
 * Extension mapper for template-project links: a lookup by sample model that returns extended
 * rows, and a batch insert of plain link rows.
 */
package com.melritra.erp.template.email.dao;

import com.melritra.erp.template.email.bean.SmerpEmailTemplateProject;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectExtend;

import java.util.List;

public interface SmerpEmailTemplateProjectExtendMapper {

	/**
	 * 
	 * 功能描述：根据模型查询信息
	 * 
	 * @param model
	 *            模型
	 * @return 结果集
	 */
	List<SmerpEmailTemplateProjectExtend> selectByModel(SmerpEmailTemplateProjectExtend model);
	
	
	/**
	 * 
	 * 功能描述：批量插入信息
	 * 
	 * @param templateProjectList
	 *            模型集合
	 */
	int batchInsert(List<SmerpEmailTemplateProject> templateProjectList);
}
