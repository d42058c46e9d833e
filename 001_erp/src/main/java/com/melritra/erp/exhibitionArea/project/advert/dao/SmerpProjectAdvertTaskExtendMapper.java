/*
 * Declares one MyBatis query that answers the extended advert task rows matching the fields set on
 * the given model object.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTaskExtend;

import java.util.List;

/**
 * <p>
 * ERP项目任务表 Mapper接口
 * </p>
 *
 */
public interface SmerpProjectAdvertTaskExtendMapper {
	
	public List<SmerpProjectAdvertTaskExtend> selectByModel(SmerpProjectAdvertTaskExtend projectAdvertTaskExtend);

}
