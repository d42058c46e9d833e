/*
 * Mapper for exhibitor base-info rows. It has the Example-based and primary-key CRUD methods, a
 * lookup that takes a bean, and a query that maps a list of exhibitor ids to String values.
 * Methods with two arguments name them through @Param so the SQL can refer to each one.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorBaseinfoMapper {
    int countByExample(SmdmExhibitorBaseinfoExample example);

    int deleteByExample(SmdmExhibitorBaseinfoExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorBaseinfo record);

    int insertSelective(SmdmExhibitorBaseinfo record);

    List<SmdmExhibitorBaseinfo> selectByExample(SmdmExhibitorBaseinfoExample example);

    SmdmExhibitorBaseinfo selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorBaseinfo record, @Param("example") SmdmExhibitorBaseinfoExample example);

    int updateByExample(@Param("record") SmdmExhibitorBaseinfo record, @Param("example") SmdmExhibitorBaseinfoExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorBaseinfo record);

    int updateByPrimaryKey(SmdmExhibitorBaseinfo record);

    /**
     * Takes a plain bean instead of an Example, so the mapped SQL reads its input from the bean's
     * properties.
     */
    List<SmdmExhibitorBaseinfo> selectByModel(SmdmExhibitorBaseinfo smdmExist);

    /**
     * Exhibitor ids arrive as Strings and reach the SQL under the name ids; the result is a list
     * of Strings.
     */
    List<String> listMasterMobileByIds(@Param("ids") List<String> exhibitorIds);
}
