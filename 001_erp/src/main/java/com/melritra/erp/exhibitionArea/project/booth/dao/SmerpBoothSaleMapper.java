/*
 * MyBatis mapper for SmerpBoothSale rows, with reads and writes keyed either by the Integer
 * primary key or by a SmerpBoothSaleExample filter. The list queries that return the extended sale
 * bean are in SmerpBoothSaleExtendMapper, not here.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothSaleMapper {
    int countByExample(SmerpBoothSaleExample example);

    int deleteByExample(SmerpBoothSaleExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothSale record);

    int insertSelective(SmerpBoothSale record);

    List<SmerpBoothSale> selectByExample(SmerpBoothSaleExample example);

    /**
     * Yields null when no sale has that id; more than one returned row makes MyBatis throw.
     */
    SmerpBoothSale selectByPrimaryKey(Integer id);

    /**
     * The named parameters let one statement use the new values from record and the filter from
     * example together.
     */
    int updateByExampleSelective(@Param("record") SmerpBoothSale record, @Param("example") SmerpBoothSaleExample example);

    int updateByExample(@Param("record") SmerpBoothSale record, @Param("example") SmerpBoothSaleExample example);

    int updateByPrimaryKeySelective(SmerpBoothSale record);

    int updateByPrimaryKey(SmerpBoothSale record);
}
