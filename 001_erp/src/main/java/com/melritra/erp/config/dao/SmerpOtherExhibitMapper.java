/*
 * Declares the MyBatis mapper for other-exhibit rows, with count, delete, insert, select and
 * update calls by integer id or by a SmerpOtherExhibitExample criteria object, plus selectByModel,
 * which takes a model record.
 */
package com.melritra.erp.config.dao;

import com.melritra.erp.config.bean.SmerpOtherExhibit;
import com.melritra.erp.config.bean.SmerpOtherExhibitExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpOtherExhibitMapper {
    int countByExample(SmerpOtherExhibitExample example);

    int deleteByExample(SmerpOtherExhibitExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpOtherExhibit record);

    int insertSelective(SmerpOtherExhibit record);

    List<SmerpOtherExhibit> selectByExample(SmerpOtherExhibitExample example);

    /**
     * Looks up one row by id; MyBatis returns null for a single-row select that finds nothing.
     */
    SmerpOtherExhibit selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpOtherExhibit record,
                                 @Param("example") SmerpOtherExhibitExample example);

    int updateByExample(@Param("record") SmerpOtherExhibit record, @Param("example") SmerpOtherExhibitExample example);

    int updateByPrimaryKeySelective(SmerpOtherExhibit record);

    int updateByPrimaryKey(SmerpOtherExhibit record);

    /**
     * 分页集合拓展
     * @param model
     * @return
     */
    List<SmerpOtherExhibit> selectByModel(SmerpOtherExhibit model);
}
