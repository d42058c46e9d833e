/*
 * Declares exhibit queries that return SmerpExhibitExtend rows: one lookup by integer id and one
 * list query that takes a plain SmerpExhibit as its model.
 */
package com.melritra.erp.config.dao;

import com.melritra.erp.config.bean.SmerpExhibit;
import com.melritra.erp.config.bean.SmerpExhibitExtend;

import java.util.List;

public interface SmerpExhibitExtendMapper {

    /**
     * 通过ID查询
     */
    SmerpExhibitExtend selectByPrimaryKey(Integer id);

    /**
     * 分页集合拓展
     */
    List<SmerpExhibitExtend> selectByModel(SmerpExhibit model);

}
