/*
 * Mapper for exhibitor clue library rows, with the Example-based and primary-key CRUD methods plus
 * a query that takes a bean. Bulk work goes through an Example criteria object, and single-row
 * work goes through the Integer id. Every write returns the affected row count, so 0 shows that
 * nothing matched.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorCluesLibrary;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorCluesLibraryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorCluesLibraryMapper {
    int countByExample(SmdmExhibitorCluesLibraryExample example);

    int deleteByExample(SmdmExhibitorCluesLibraryExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorCluesLibrary record);

    /**
     * This method has the same signature as insert, so which fields are written is decided only by
     * the mapped statement bound to each name.
     */
    int insertSelective(SmdmExhibitorCluesLibrary record);

    List<SmdmExhibitorCluesLibrary> selectByExample(SmdmExhibitorCluesLibraryExample example);

    SmdmExhibitorCluesLibrary selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorCluesLibrary record, @Param("example") SmdmExhibitorCluesLibraryExample example);

    int updateByExample(@Param("record") SmdmExhibitorCluesLibrary record, @Param("example") SmdmExhibitorCluesLibraryExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorCluesLibrary record);

    int updateByPrimaryKey(SmdmExhibitorCluesLibrary record);

    /**
     * With a single bean argument, MyBatis lets the SQL refer to the bean's properties directly by
     * name.
     */
    List<SmdmExhibitorCluesLibrary> selectByModel(SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary);
}
