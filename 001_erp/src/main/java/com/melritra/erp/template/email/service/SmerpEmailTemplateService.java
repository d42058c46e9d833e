/*
 * Declares create, read, update and delete operations on email templates, plus lookups by exact
 * name, by a list of ids, and by a filter model that can also be paged.
 */
package com.melritra.erp.template.email.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.template.email.bean.SmerpEmailTemplate;
import com.melritra.erp.template.email.bean.SmerpEmailTemplateExtend;

import java.util.List;

/**
 * (SmerpEmailTemplate)表服务接口
 *
 */
public interface SmerpEmailTemplateService {

    /**
     * 通过ID查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    SmerpEmailTemplate queryObject(Integer id);

    boolean save(SmerpEmailTemplate smerpEmailTemplate);

    boolean update(SmerpEmailTemplate smerpEmailTemplate);

    void deleteById(Integer id);

    /**
     * The page number and page size come from the filter object itself.
     */
    PageInfo<SmerpEmailTemplateExtend> selectPageByPageParam(SmerpEmailTemplateExtend smerpEmailTemplate);

    List<SmerpEmailTemplate> queryListByName(String name);

    List<SmerpEmailTemplate> queryListByIds(List<Integer> templateIds);

    /**
     * Removes every template whose id is in the list.
     */
    void deleteBatch(List<Integer> list);

    List<SmerpEmailTemplateExtend> queryList(SmerpEmailTemplateExtend template);
}
