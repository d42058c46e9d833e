/*
 * Adds queries on the links between booth templates and projects. It can list them by a model
 * object or by project ID, fetch one link matching a parameter object, and insert or update a
 * whole list in one call.
 */
package com.melritra.erp.template.pdf.dao;

import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProject;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProjectExtend;

import java.util.List;

public interface SmerpBoothTemplateProjectExtendMapper {
    /**
     * 根据模板集合查询
     */
    List<SmerpBoothTemplateProjectExtend> selectByModel(SmerpBoothTemplateProjectExtend templateProject);

    /**
     * 批量新增
     */
    int batchInsert(List<SmerpBoothTemplateProject> list);

    /**
     * 批量更新
     */
    int batchModify(List<SmerpBoothTemplateProject> list);

    /**
     * 根据项目ID查询模板
     *
     * @param projectId
     * @return
     */
    List<SmerpBoothTemplateProjectExtend> selectByProjectId(Integer projectId);

    /**
     * Returns a single link, so the criteria in params are expected to match at most one row.
     */
    SmerpBoothTemplateProjectExtend selectTemplateByParams(SmerpBoothTemplateProjectExtend params);
}
