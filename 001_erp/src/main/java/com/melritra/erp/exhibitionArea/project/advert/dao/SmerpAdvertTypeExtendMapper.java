/*
 * Declares two MyBatis queries on advert types: a model-driven selectByModel, and getChildLst,
 * which answers Integer ids for a typeId.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertTypeExtend;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpAdvertTypeExtendMapper {
    List<SmerpAdvertTypeExtend> selectByModel(SmerpAdvertTypeExtend advertType);

    List<Integer> getChildLst(@Param("typeId") Integer typeId);
}
