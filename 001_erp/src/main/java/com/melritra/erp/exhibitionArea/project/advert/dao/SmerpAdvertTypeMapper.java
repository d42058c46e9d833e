/*
 * Declares the MyBatis statements for advert type records, by primary key or through
 * SmerpAdvertTypeExample criteria.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertType;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertTypeExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpAdvertTypeMapper {
    int countByExample(SmerpAdvertTypeExample example);

    int deleteByExample(SmerpAdvertTypeExample example);

    int deleteByPrimaryKey(Integer id);

    /**
     * Both insert and insertSelective answer the row count that MyBatis reports.
     */
    int insert(SmerpAdvertType record);

    int insertSelective(SmerpAdvertType record);

    List<SmerpAdvertType> selectByExample(SmerpAdvertTypeExample example);

    /**
     * No matching row gives null.
     */
    SmerpAdvertType selectByPrimaryKey(Integer id);

    /**
     * The mapped SQL reads the arguments under the parameter names record and example.
     */
    int updateByExampleSelective(@Param("record") SmerpAdvertType record, @Param("example") SmerpAdvertTypeExample example);

    int updateByExample(@Param("record") SmerpAdvertType record, @Param("example") SmerpAdvertTypeExample example);

    int updateByPrimaryKeySelective(SmerpAdvertType record);

    int updateByPrimaryKey(SmerpAdvertType record);
}
