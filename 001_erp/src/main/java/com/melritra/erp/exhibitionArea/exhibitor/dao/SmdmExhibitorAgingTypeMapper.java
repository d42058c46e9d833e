/*
 * Mapper for aging type rows, with the Example-based and primary-key CRUD methods plus a query
 * that takes a bean. countByExample and selectByExample take the same Example type, so a caller
 * can build one criteria object and use it both for the count and for the rows.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgingType;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgingTypeExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorAgingTypeMapper {
    int countByExample(SmdmExhibitorAgingTypeExample example);

    int deleteByExample(SmdmExhibitorAgingTypeExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorAgingType record);

    int insertSelective(SmdmExhibitorAgingType record);

    /**
     * When nothing matches, MyBatis returns an empty list rather than null, so callers can iterate
     * the result without a null check.
     */
    List<SmdmExhibitorAgingType> selectByExample(SmdmExhibitorAgingTypeExample example);

    SmdmExhibitorAgingType selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorAgingType record, @Param("example") SmdmExhibitorAgingTypeExample example);

    int updateByExample(@Param("record") SmdmExhibitorAgingType record, @Param("example") SmdmExhibitorAgingTypeExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorAgingType record);

    int updateByPrimaryKey(SmdmExhibitorAgingType record);

    /**
     *  自定义查询
     */
    List<SmdmExhibitorAgingType> selectByModel(SmdmExhibitorAgingType smdmExhibitorAgingType);
}
