/*
 * Maps SmerpOrderInvoice rows through MyBatis by Integer primary key, by SmerpOrderInvoiceExample
 * criteria, or by a model record, with SQL from the bound mapping.
 */
package com.melritra.erp.financial.invoice.dao;

import com.melritra.erp.financial.invoice.bean.SmerpOrderInvoice;
import com.melritra.erp.financial.invoice.bean.SmerpOrderInvoiceExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpOrderInvoiceMapper {
    /**
     * Gives the number of rows that the example's criteria match.
     */
    int countByExample(SmerpOrderInvoiceExample example);

    int deleteByExample(SmerpOrderInvoiceExample example);

    int deleteByPrimaryKey(Integer pkId);

    int insert(SmerpOrderInvoice record);

    int insertSelective(SmerpOrderInvoice record);

    List<SmerpOrderInvoice> selectByExample(SmerpOrderInvoiceExample example);

    /**
     * Returns null when no row has this key.
     */
    SmerpOrderInvoice selectByPrimaryKey(Integer pkId);

    int updateByExampleSelective(@Param("record") SmerpOrderInvoice record, @Param("example") SmerpOrderInvoiceExample example);

    int updateByExample(@Param("record") SmerpOrderInvoice record, @Param("example") SmerpOrderInvoiceExample example);

    int updateByPrimaryKeySelective(SmerpOrderInvoice record);

    int updateByPrimaryKey(SmerpOrderInvoice record);

    List<SmerpOrderInvoice> selectByModel(SmerpOrderInvoice record);
}
