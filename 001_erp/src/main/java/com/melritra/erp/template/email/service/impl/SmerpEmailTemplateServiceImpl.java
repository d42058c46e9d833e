/*
 * Stores email templates over two mappers: the generated one for primary-key reads, inserts,
 * updates and deletes and for example queries by name or id list, and the extended one for
 * filter-model listing. selectPageByPageParam wraps that listing with PageHelper paging. Insert
 * and update report success as an affected-row count above zero.
 */
package com.melritra.erp.template.email.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.template.email.bean.SmerpEmailTemplate;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateExample;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateExtend;
import com.melritra.erp.template.email.dao.SmerpEmailTemplateExtendMapper;
import com.melritra.erp.template.email.dao.SmerpEmailTemplateMapper;
import com.melritra.erp.template.email.service.SmerpEmailTemplateService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * (SmerpEmailTemplate)表服务实现类
 *
 */
@Service
public class SmerpEmailTemplateServiceImpl implements SmerpEmailTemplateService {

    @Autowired
    private SmerpEmailTemplateMapper emailTemplateMapper;
    @Autowired
    private SmerpEmailTemplateExtendMapper emailTemplateExtendMapper;


    @Override
    public SmerpEmailTemplate queryObject(Integer id) {
        return this.emailTemplateMapper.selectByPrimaryKey(id);
    }

    @Override
    public boolean save(SmerpEmailTemplate smerpEmailTemplate) {
        int count = this.emailTemplateMapper.insertSelective(smerpEmailTemplate);
        return count > 0;
    }

    @Override
    public boolean update(SmerpEmailTemplate smerpEmailTemplate) {
        // The selective update writes only non-null fields, so a field left null keeps its stored
        // value.
        int count = this.emailTemplateMapper.updateByPrimaryKeySelective(smerpEmailTemplate);
        return count > 0;
    }

    @Override
    public void deleteById(Integer id) {
        // The affected-row count is discarded, so deleting an absent id gives no signal.
        this.emailTemplateMapper.deleteByPrimaryKey(id);
    }

    @Override
    public PageInfo<SmerpEmailTemplateExtend> selectPageByPageParam(SmerpEmailTemplateExtend smerpEmailTemplate) {
        // startPage applies only to the next statement on this thread, so it must stay directly
        // before the query.
        PageHelper.startPage(smerpEmailTemplate.getPageNum(), smerpEmailTemplate.getPageSize());
        List<SmerpEmailTemplateExtend> list = this.emailTemplateExtendMapper.selectByModel(smerpEmailTemplate);
        PageInfo<SmerpEmailTemplateExtend> page = new PageInfo(list);
        return page;
    }

    @Override
    public List<SmerpEmailTemplate> queryListByName(String name) {
        SmerpEmailTemplateExample example = new SmerpEmailTemplateExample();
        SmerpEmailTemplateExample.Criteria criteria = example.createCriteria();
        // This is an exact equality match, so every template sharing the name is returned.
        criteria.andNameEqualTo(name);
        return this.emailTemplateMapper.selectByExample(example);
    }

    @Override
    public List<SmerpEmailTemplate> queryListByIds(List<Integer> templateIds) {
        SmerpEmailTemplateExample example = new SmerpEmailTemplateExample();
        SmerpEmailTemplateExample.Criteria criteria = example.createCriteria();
        // The ids form an IN condition, so the result holds only templates that exist, in the
        // database's order.
        criteria.andIdIn(templateIds);
        return this.emailTemplateMapper.selectByExample(example);
    }

    @Override
    public void deleteBatch(List<Integer> list) {
        SmerpEmailTemplateExample example = new SmerpEmailTemplateExample();
        SmerpEmailTemplateExample.Criteria criteria = example.createCriteria();
        // One statement removes all listed templates, and ids with no row are simply skipped.
        criteria.andIdIn(list);
        emailTemplateMapper.deleteByExample(example);
    }

    @Override
    public List<SmerpEmailTemplateExtend> queryList(SmerpEmailTemplateExtend template) {
        return emailTemplateExtendMapper.selectByModel(template);
    }
}
