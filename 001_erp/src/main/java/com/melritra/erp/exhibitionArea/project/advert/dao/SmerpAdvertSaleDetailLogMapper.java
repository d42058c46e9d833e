/*
 * Declares the MyBatis statements for advert sale detail log records. It covers count, select,
 * update and delete by SmerpAdvertSaleDetailLogExample criteria or by primary key, inserts, and a
 * model-driven selectByModel.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSaleDetailLog;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSaleDetailLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpAdvertSaleDetailLogMapper {
    int countByExample(SmerpAdvertSaleDetailLogExample example);

    /**
     * Answers how many rows matched the criteria and were deleted.
     */
    int deleteByExample(SmerpAdvertSaleDetailLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpAdvertSaleDetailLog record);

    int insertSelective(SmerpAdvertSaleDetailLog record);

    List<SmerpAdvertSaleDetailLog> selectByExample(SmerpAdvertSaleDetailLogExample example);

    SmerpAdvertSaleDetailLog selectByPrimaryKey(Integer id);

    /**
     * The record and example arguments are bound under those names for the mapped SQL.
     */
    int updateByExampleSelective(@Param("record") SmerpAdvertSaleDetailLog record, @Param("example") SmerpAdvertSaleDetailLogExample example);

    int updateByExample(@Param("record") SmerpAdvertSaleDetailLog record, @Param("example") SmerpAdvertSaleDetailLogExample example);

    int updateByPrimaryKeySelective(SmerpAdvertSaleDetailLog record);

    int updateByPrimaryKey(SmerpAdvertSaleDetailLog record);
    
    /**
     * Filters on the fields of the given log object rather than on an Example.
     */
    List<SmerpAdvertSaleDetailLog> selectByModel(SmerpAdvertSaleDetailLog detailLog);
}
