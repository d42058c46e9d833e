/*
 * Mapper for exhibitor classify rows, with the Example-based and primary-key CRUD methods plus a
 * query that takes a bean. Selects return beans mapped from rows, and counts return plain ints.
 * Insert, update and delete each return the affected row count reported by MyBatis.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorClassify;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorClassifyExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorClassifyMapper {
    int countByExample(SmdmExhibitorClassifyExample example);

    int deleteByExample(SmdmExhibitorClassifyExample example);

    /**
     * The id is a boxed Integer. The returned count tells a caller whether a row was actually
     * removed.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorClassify record);

    int insertSelective(SmdmExhibitorClassify record);

    List<SmdmExhibitorClassify> selectByExample(SmdmExhibitorClassifyExample example);

    SmdmExhibitorClassify selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorClassify record, @Param("example") SmdmExhibitorClassifyExample example);

    int updateByExample(@Param("record") SmdmExhibitorClassify record, @Param("example") SmdmExhibitorClassifyExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorClassify record);

    int updateByPrimaryKey(SmdmExhibitorClassify record);

    /**
     * 根据model查询数据
     */
    List<SmdmExhibitorClassify> selectByModel(SmdmExhibitorClassify model);
}
