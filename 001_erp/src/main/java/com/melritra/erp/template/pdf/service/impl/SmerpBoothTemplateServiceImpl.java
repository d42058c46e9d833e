/*
 * Backs the booth PDF template screens: paged listing, lookup, create, update and delete of
 * template records, plus syncing which templates a project uses. Single-record calls go straight
 * to SmerpBoothTemplateMapper, and the paged list goes through SmerpBoothTemplateExtendMapper.
 * Project syncing reads the current links through SmerpBoothTemplateProjectService and then
 * inserts the missing ones and deletes the dropped ones. It runs in one transaction, so a failed
 * delete also undoes the inserts.
 */
package com.melritra.erp.template.pdf.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplate;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateExample;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateExtend;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProject;
import com.melritra.erp.template.pdf.dao.SmerpBoothTemplateExtendMapper;
import com.melritra.erp.template.pdf.dao.SmerpBoothTemplateMapper;
import com.melritra.erp.template.pdf.service.SmerpBoothTemplateProjectService;
import com.melritra.erp.template.pdf.service.SmerpBoothTemplateService;
import com.melritra.erp.utils.ListUtil;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmerpBoothTemplateServiceImpl implements SmerpBoothTemplateService {

    @Autowired
    private SmerpBoothTemplateMapper templateMapper;
    @Autowired
    private SmerpBoothTemplateExtendMapper templateExtendMapper;
    @Autowired
    private SmerpBoothTemplateProjectService templateProjectService;

    @Override
    public PageInfo<SmerpBoothTemplateExtend> selectPageByPageParam(SmerpBoothTemplateExtend pdfTemplate) {
        // PageHelper applies paging to the next query run on this thread, so nothing may run
        // between this call and selectByModel.
        PageHelper.startPage(pdfTemplate.getPageNum(), pdfTemplate.getPageSize());
        List<SmerpBoothTemplateExtend> list = templateExtendMapper.selectByModel(pdfTemplate);
        // PageInfo wraps the paged result, so the caller gets the total count and page numbers
        // along with the rows.
        PageInfo<SmerpBoothTemplateExtend> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public SmerpBoothTemplate findBoothPdfById(Integer id) {
        // A null id returns null without a query.
        if (id == null) {
            return null;
        }
        return templateMapper.selectByPrimaryKey(id);
    }

    @Override
    public Boolean createBoothPdf(SmerpBoothTemplate pdfTemplate) {
        int insertSelective = templateMapper.insertSelective(pdfTemplate);
        // Returns true when at least one row was inserted.
        return insertSelective > 0;
    }

    @Override
    public Boolean modifyBoothPdf(SmerpBoothTemplate pdfTemplate) {
        // Returns false when no row has this primary key, because the update count is then zero.
        int updateCount = templateMapper.updateByPrimaryKeySelective(pdfTemplate);
        return updateCount > 0;
    }

    @Override
    public void deleteById(Integer id) {
        // Deletes through criteria on id rather than by primary key; the matching rows are
        // removed.
        SmerpBoothTemplateExample example = new SmerpBoothTemplateExample();
        SmerpBoothTemplateExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdEqualTo(id);
        templateMapper.deleteByExample(example);
    }

    @Override
    @Transactional
    public boolean modifyProjectTemplate(Integer projectId, List<Integer> templateIds, UserSession session) {
        // 1.查询该项目已经存在的模板
        List<SmerpBoothTemplateProject> templateProjects = templateProjectService.findListByParams(projectId, null);
        // Holds one entry per existing link row, so a template linked twice appears twice.
        List<Integer> oldTemplateIds = templateProjects.stream().map(SmerpBoothTemplateProject::getTemplateId).collect(Collectors.toList());
        List<SmerpBoothTemplateProject> saveTemplateProjects = new ArrayList<>();
        // 2.如果数据库中不存在原模板，则直接插入
        if (ArrayUtil.isEmpty(oldTemplateIds)) {
            // templateIds must not be null here or in step 3, since size() and the later list
            // operations are called on it.
            for (int i = 0; i < templateIds.size(); i++) {
                SmerpBoothTemplateProject newProject = new SmerpBoothTemplateProject();
                newProject.setProjectId(projectId);
                newProject.setTemplateId(templateIds.get(i));
                SupplementBasicUtil.supplementBasic(newProject, session);
                saveTemplateProjects.add(newProject);
            }
            templateProjectService.bacthInsert(saveTemplateProjects);
            return true;
        }
        // 3.如果存在，则去处理更新
        // 3.1首先获取数据库中和修改后 共有的模板
        // 3.2其次去获取修改后-共有，即为新增的
        // 3.3将原模板-共有则为删除的
        List<Integer> commonTemplateIds = ListUtil.retailAll(oldTemplateIds, templateIds);
        List<Integer> modifyTemplates = ListUtil.removeAll(templateIds, commonTemplateIds);//新增
        for (int j = 0; j < modifyTemplates.size(); j++) {
            SmerpBoothTemplateProject newTemplate = new SmerpBoothTemplateProject();
            newTemplate.setTemplateId(modifyTemplates.get(j));
            newTemplate.setProjectId(projectId);
            SupplementBasicUtil.supplementBasic(newTemplate, session);
            saveTemplateProjects.add(newTemplate);
        }
        // saveTemplateProjects is still empty on entry to step 3, so only the links built in the
        // loop above are inserted.
        templateProjectService.bacthInsert(saveTemplateProjects);
        List<Integer> deleteTemplates = ListUtil.removeAll(oldTemplateIds, commonTemplateIds);//删除
        // bacthDelete needs link row IDs, so the filter maps the dropped template IDs back to the
        // rows holding them; every row with a dropped template is removed.
        templateProjectService.bacthDelete(templateProjects.stream().filter(t -> deleteTemplates.contains(t.getTemplateId())).map(SmerpBoothTemplateProject::getId).collect(Collectors.toList()));
        // Returns true whenever it finishes; failures come out as exceptions from the called
        // services instead.
        return true;
    }
}
