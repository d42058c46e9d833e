/*
 * Declares two MyBatis queries on advert projects. selectByModel filters extended rows by a model
 * object, and findByIdOrParentId takes one unnamed Integer and answers plain project rows.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertExtend;

import java.util.List;

public interface SmerpProjectAdvertExtendMapper {
    List<SmerpProjectAdvertExtend> selectByModel(SmerpProjectAdvertExtend advertExtend);

    List<SmerpProjectAdvert> findByIdOrParentId(Integer id);
}
