/*
 * Declares operations on links between email templates and projects: batch insert and delete of
 * link rows, lookups by a filter model, and replacing a project's whole template set in one call.
 */
package com.melritra.erp.template.email.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProject;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectExtend;

import java.util.List;

/**
 * [邮件模板和项目类型关系] Service
 */
public interface SmerpEmailTemplateProjectService {

    void bacthInsert(List<SmerpEmailTemplateProject> list);

    void bacthDelete(List<Integer> ids);

    List<SmerpEmailTemplateProjectExtend> selectByModel(SmerpEmailTemplateProjectExtend templateProject);

    /**
     * Returns false for an empty list; otherwise it replaces all links for that project id and
     * type with the given rows.
     */
    boolean saveEmailTemplateProject(Integer projectId, Integer projectType, List<SmerpEmailTemplateProject> list, UserSession session);

    SmerpEmailTemplateProjectExtend selectObjByModel(SmerpEmailTemplateProjectExtend templateProject);
}
