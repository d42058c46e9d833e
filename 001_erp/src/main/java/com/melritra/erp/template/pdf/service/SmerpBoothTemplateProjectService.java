/*
 * Defines the operations on a project's booth template links: batch insert, update and delete, the
 * lookups, and building a booth sale PDF from a named template.
 */
package com.melritra.erp.template.pdf.service;

import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProject;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProjectExtend;

import java.util.List;

public interface SmerpBoothTemplateProjectService {

    void bacthInsert(List<SmerpBoothTemplateProject> TemplateProjects);

    void bacthModify(List<SmerpBoothTemplateProject> templateProjects);

    /**
     * Takes primary keys of link rows, not template IDs; modifyProjectTemplate maps the rows to
     * getId before calling it.
     */
    void bacthDelete(List<Integer> deleteTemplates);

    /**
     * SmerpBoothTemplateServiceImpl passes null for templateType when it reads a project's
     * existing links.
     */
    List<SmerpBoothTemplateProject> findListByParams(Integer projectId, Integer templateType);

    List<SmerpBoothTemplateProjectExtend> selectListByProjectId(Integer projectId);

    SmerpBoothTemplateProjectExtend selectTemplateByParams(SmerpBoothTemplateProjectExtend extend);

    /**
     * Returns a String built from the sale, the booth, a template name, a number and a language
     * code.
     */
    String createBoothSalePdf(SmerpBoothSale boothSale, SmerpProjectBooth projectBooth, String templateName, Integer num, String language);
}
