/*
 * Declares the MyBatis statements for advert sale records, either by primary key or through
 * SmerpAdvertSaleExample criteria. Unlike its sibling mappers, it has no selectByModel.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSaleExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpAdvertSaleMapper {
    /**
     * Answers the number of rows the criteria match, without loading them.
     */
    int countByExample(SmerpAdvertSaleExample example);

    int deleteByExample(SmerpAdvertSaleExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpAdvertSale record);

    int insertSelective(SmerpAdvertSale record);

    List<SmerpAdvertSale> selectByExample(SmerpAdvertSaleExample example);

    /**
     * Answers null when no sale has the id.
     */
    SmerpAdvertSale selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpAdvertSale record, @Param("example") SmerpAdvertSaleExample example);

    int updateByExample(@Param("record") SmerpAdvertSale record, @Param("example") SmerpAdvertSaleExample example);

    int updateByPrimaryKeySelective(SmerpAdvertSale record);

    int updateByPrimaryKey(SmerpAdvertSale record);
}
