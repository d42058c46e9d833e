/*
 * Manages rows that map a project type, template type and language type to a template id.
 * saveOrUpdate treats that triple as a key: it updates the first stored row for the triple or
 * inserts a new one. findNameByCondition filters by whichever of the three values are given, takes
 * the first row, and resolves its template id to a name through the email template service.
 * Listing and paging pass the model straight to the mapper's selectByModel.
 */
package com.melritra.erp.template.email.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.template.email.bean.SmerpEmailTemplate;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectType;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateProjectTypeExample;
import com.melritra.erp.template.email.dao.SmerpEmailTemplateProjectTypeMapper;
import com.melritra.erp.template.email.service.SmerpEmailTemplateProjectTypeService;
import com.melritra.erp.template.email.service.SmerpEmailTemplateService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * (SmerpEmailTemplateProjectType)表服务实现类
 *
 */
@Service
public class SmerpEmailTemplateProjectTypeServiceImpl implements SmerpEmailTemplateProjectTypeService {
    @Autowired
    private SmerpEmailTemplateProjectTypeMapper mapper;
    @Autowired
    private SmerpEmailTemplateService smerpEmailTemplateService;

    @Override
    public List<SmerpEmailTemplateProjectType> selectByModel(SmerpEmailTemplateProjectType templateProjectType) {
        return mapper.selectByModel(templateProjectType);
    }

    @Override
    public boolean saveOrUpdate(SmerpEmailTemplateProjectType smerpEmailTemplateProjectType) {
        SmerpEmailTemplateProjectTypeExample example = new SmerpEmailTemplateProjectTypeExample();
        // All three conditions sit in one criteria group and are ANDed, so a row matches only when
        // its language, project and template type all agree.
        example.or().andLanguageTypeEqualTo(smerpEmailTemplateProjectType.getLanguageType())
                .andProjectTypeEqualTo(smerpEmailTemplateProjectType.getProjectType())
                .andTemplateTypeEqualTo(smerpEmailTemplateProjectType.getTemplateType());
        List<SmerpEmailTemplateProjectType> list=mapper.selectByExample(example);
        if(ArrayUtil.isNotEmpty(list)){
            // If several rows share the triple, only the first one returned is updated.
            SmerpEmailTemplateProjectType templateProjectType = list.get(0);
            // Copies every property except id onto the stored row, so the update targets the
            // stored primary key; copyProperties also copies nulls, and the selective update then
            // skips those null fields, leaving their columns unchanged.
            BeanUtils.copyProperties(smerpEmailTemplateProjectType,templateProjectType,new String[]{"id"});
            int i= mapper.updateByPrimaryKeySelective(templateProjectType);
            return i>0;
        }
        // With no matching row, the input is inserted with only its non-null fields.
        int i = mapper.insertSelective(smerpEmailTemplateProjectType);
        return i>0;
    }

    @Override
    public boolean delete(Integer id) {
        // Returns false when no row has that id.
        int i=mapper.deleteByPrimaryKey(id);
        return i>0;
    }

    @Override
    public PageInfo<SmerpEmailTemplateProjectType> selectPageByPageParam(SmerpEmailTemplateProjectType smerpEmailTemplateProjectType) {
        // PageHelper pages only the next query on this thread, so startPage must come immediately
        // before selectByModel.
        PageHelper.startPage(smerpEmailTemplateProjectType.getPageNum(),smerpEmailTemplateProjectType.getPageSize());
        List<SmerpEmailTemplateProjectType> list= mapper.selectByModel(smerpEmailTemplateProjectType);
        // PageInfo reads the total count and page data from the paged list that PageHelper
        // returned.
        PageInfo<SmerpEmailTemplateProjectType> page=new PageInfo(list);
        return page;
    }

    /**
     * 根据条件 查询邮件模板名称
     * @param projectType
     * @param templateType
     * @param languageType
     * @return
     */
    @Override
    public String findNameByCondition(Integer projectType, Integer templateType, String languageType){

        SmerpEmailTemplateProjectTypeExample example = new SmerpEmailTemplateProjectTypeExample();
        SmerpEmailTemplateProjectTypeExample.Criteria criteria = example.createCriteria();
        // Each condition is added only when its value is present, so a null type or a blank
        // language widens the match; with all three absent, every row is selected.
        if (projectType!=null){
            criteria.andProjectTypeEqualTo(projectType);
        }

        if (templateType!=null){
            criteria.andTemplateTypeEqualTo(templateType);
        }

        if (StringUtil.isNotBlank(languageType)){
            criteria.andLanguageTypeEqualTo(languageType);
        }

        List<SmerpEmailTemplateProjectType> smerpEmailTemplateProjectTypes = mapper.selectByExample(example);
        if (ArrayUtil.isNotEmpty(smerpEmailTemplateProjectTypes)){
            // Only the first matching row is used, even when a loose filter matches several.
            SmerpEmailTemplateProjectType smerpEmailTemplateProjectType = smerpEmailTemplateProjectTypes.get(0);
            Integer templateId = smerpEmailTemplateProjectType.getTemplateId();
            SmerpEmailTemplate smerpEmailTemplate = smerpEmailTemplateService.queryObject(templateId);
            // The template is looked up by primary key; a missing template gives a null name, the
            // same as a missing row.
            if (smerpEmailTemplate!=null){
                return smerpEmailTemplate.getName();
            }else{
                return null;
            }
        }else {
            return null;
        }

    }
}
