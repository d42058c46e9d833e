/*
 * Mapper for exhibitor contact log rows, with the Example-based and primary-key CRUD methods plus
 * a query that takes a bean. The Example object carries the criteria for bulk operations, while
 * the Integer id picks out one row. Each insert, update and delete returns the row count reported
 * by MyBatis.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLog;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorContactLogMapper {
    int countByExample(SmdmExhibitorContactLogExample example);

    int deleteByExample(SmdmExhibitorContactLogExample example);

    int deleteByPrimaryKey(Integer id);

    /**
     * Returns the inserted row count rather than the new id.
     */
    int insert(SmdmExhibitorContactLog record);

    int insertSelective(SmdmExhibitorContactLog record);

    List<SmdmExhibitorContactLog> selectByExample(SmdmExhibitorContactLogExample example);

    SmdmExhibitorContactLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorContactLog record, @Param("example") SmdmExhibitorContactLogExample example);

    int updateByExample(@Param("record") SmdmExhibitorContactLog record, @Param("example") SmdmExhibitorContactLogExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorContactLog record);

    int updateByPrimaryKey(SmdmExhibitorContactLog record);

    /**
     * Returns an empty list when nothing matches, not null.
     */
    List<SmdmExhibitorContactLog> selectByModel(SmdmExhibitorContactLog model);
}
