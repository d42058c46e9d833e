/*
 * Mapper for exhibitor base-info file rows, with the Example-based and primary-key CRUD methods
 * plus a lookup that takes a bean. Single-row methods work through the Integer id, and bulk
 * methods work through the criteria held in an Example. Each write returns the affected row count,
 * which a caller can compare with the number of rows it expected to touch.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoFile;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoFileExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorBaseinfoFileMapper {
    int countByExample(SmdmExhibitorBaseinfoFileExample example);

    int deleteByExample(SmdmExhibitorBaseinfoFileExample example);

    /**
     * Returns 0 rather than throwing when no file row has this id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorBaseinfoFile record);

    int insertSelective(SmdmExhibitorBaseinfoFile record);

    List<SmdmExhibitorBaseinfoFile> selectByExample(SmdmExhibitorBaseinfoFileExample example);

    SmdmExhibitorBaseinfoFile selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorBaseinfoFile record, @Param("example") SmdmExhibitorBaseinfoFileExample example);

    int updateByExample(@Param("record") SmdmExhibitorBaseinfoFile record, @Param("example") SmdmExhibitorBaseinfoFileExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorBaseinfoFile record);

    int updateByPrimaryKey(SmdmExhibitorBaseinfoFile record);

    /**
     * 根据参展商id查询图片
     */
    List<SmdmExhibitorBaseinfoFile> selectByModel(SmdmExhibitorBaseinfoFile model);
}
