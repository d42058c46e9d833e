/*
 * Mapper for exhibitor contact rows, with the Example-based and primary-key CRUD methods plus a
 * query that takes a bean. Bulk count, delete, select and update take an Example criteria object,
 * and single-row methods take the Integer id. Writes report how many rows they touched.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorContactMapper {
    int countByExample(SmdmExhibitorContactExample example);

    int deleteByExample(SmdmExhibitorContactExample example);

    int deleteByPrimaryKey(Integer id);

    /**
     * The int result is the row count for the insert, usually 1 on success.
     */
    int insert(SmdmExhibitorContact record);

    int insertSelective(SmdmExhibitorContact record);

    List<SmdmExhibitorContact> selectByExample(SmdmExhibitorContactExample example);

    SmdmExhibitorContact selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorContact record, @Param("example") SmdmExhibitorContactExample example);

    /**
     * This method has the same signature as updateByExampleSelective, so only its bound SQL
     * decides whether null fields in record overwrite columns.
     */
    int updateByExample(@Param("record") SmdmExhibitorContact record, @Param("example") SmdmExhibitorContactExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorContact record);

    int updateByPrimaryKey(SmdmExhibitorContact record);

    /**
     * 通过model值进行查询
     */
    List<SmdmExhibitorContact> selectByModel(SmdmExhibitorContact smdmExhibitorContact);
}
