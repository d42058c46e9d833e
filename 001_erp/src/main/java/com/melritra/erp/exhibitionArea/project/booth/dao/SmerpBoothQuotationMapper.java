/*
 * MyBatis mapper for SmerpBoothQuotation rows. MyBatis generates the implementation and ties each
 * method name to a statement id in this interface's namespace, so two methods here can't share a
 * name. Filters arrive either as a SmerpBoothQuotationExample or as a filled quotation record.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothQuotation;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothQuotationExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothQuotationMapper {
    int countByExample(SmerpBoothQuotationExample example);

    int deleteByExample(SmerpBoothQuotationExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothQuotation record);

    int insertSelective(SmerpBoothQuotation record);

    List<SmerpBoothQuotation> selectByExample(SmerpBoothQuotationExample example);

    SmerpBoothQuotation selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothQuotation record, @Param("example") SmerpBoothQuotationExample example);

    int updateByExample(@Param("record") SmerpBoothQuotation record, @Param("example") SmerpBoothQuotationExample example);

    int updateByPrimaryKeySelective(SmerpBoothQuotation record);

    int updateByPrimaryKey(SmerpBoothQuotation record);

    /**
     * Uses a quotation record as the filter; when no row matches, MyBatis hands back an empty list
     * rather than null.
     */
    List<SmerpBoothQuotation> selectByModel(SmerpBoothQuotation boothQuotation);

}
