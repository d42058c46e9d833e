/*
 * Declares storage for rows that bind a project type, template type and language type to a
 * template id, with listing, paging, deletion, an upsert, and a lookup of the bound template's
 * name.
 */
package com.melritra.erp.template.email.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectType;

import java.util.List;

/**
 * (SmerpEmailTemplateProjectType)表服务接口
 *
 */
public interface SmerpEmailTemplateProjectTypeService{

    List<SmerpEmailTemplateProjectType> selectByModel(SmerpEmailTemplateProjectType templateProjectType);

    /**
     * Updates the row with the same language, project and template type if one exists, otherwise
     * inserts a new row.
     */
    boolean saveOrUpdate(SmerpEmailTemplateProjectType smerpEmailTemplateProjectType);

    boolean delete(Integer id);

    PageInfo<SmerpEmailTemplateProjectType> selectPageByPageParam(SmerpEmailTemplateProjectType smerpEmailTemplateProjectType);

    /**
     * 根据条件查询邮件模板名称
     * @param projectType
     * @param templateType
     * @param languageType
     * @return
     */
    String findNameByCondition(Integer projectType, Integer templateType, String languageType);

}
