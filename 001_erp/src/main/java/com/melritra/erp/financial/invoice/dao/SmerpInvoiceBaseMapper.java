/*
 * Maps SmerpInvoiceBase rows through MyBatis by Integer primary key, by SmerpInvoiceBaseExample
 * criteria, or by a model record. Each int result reports rows affected or counted.
 */
package com.melritra.erp.financial.invoice.dao;

import com.melritra.erp.financial.invoice.bean.SmerpInvoiceBase;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceBaseExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpInvoiceBaseMapper {
    int countByExample(SmerpInvoiceBaseExample example);

    /**
     * MyBatis returns the number of rows deleted, so 0 means no row matched the example.
     */
    int deleteByExample(SmerpInvoiceBaseExample example);

    int deleteByPrimaryKey(Integer pkId);

    int insert(SmerpInvoiceBase record);

    int insertSelective(SmerpInvoiceBase record);

    List<SmerpInvoiceBase> selectByExample(SmerpInvoiceBaseExample example);

    /**
     * MyBatis returns null here when no row has the given key, so callers must check before use.
     */
    SmerpInvoiceBase selectByPrimaryKey(Integer pkId);

    int updateByExampleSelective(@Param("record") SmerpInvoiceBase record, @Param("example") SmerpInvoiceBaseExample example);

    int updateByExample(@Param("record") SmerpInvoiceBase record, @Param("example") SmerpInvoiceBaseExample example);

    int updateByPrimaryKeySelective(SmerpInvoiceBase record);

    int updateByPrimaryKey(SmerpInvoiceBase record);

    List<SmerpInvoiceBase> selectByModel(SmerpInvoiceBase record);
}
