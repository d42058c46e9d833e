/*
 * Maps SmebOrderInvoice rows through MyBatis, choosing rows by an Integer primary key, by a
 * SmebOrderInvoiceExample criteria object, or by a model record for selectByModel. The SQL for
 * each method comes from the mapping bound to this interface, not from the interface itself.
 */
package com.melritra.erp.financial.invoice.dao;

import com.melritra.erp.financial.invoice.bean.SmebOrderInvoice;
import com.melritra.erp.financial.invoice.bean.SmebOrderInvoiceExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebOrderInvoiceMapper {
    int countByExample(SmebOrderInvoiceExample example);

    int deleteByExample(SmebOrderInvoiceExample example);

    int deleteByPrimaryKey(Integer pkId);

    int insert(SmebOrderInvoice record);

    int insertSelective(SmebOrderInvoice record);

    List<SmebOrderInvoice> selectByExample(SmebOrderInvoiceExample example);

    SmebOrderInvoice selectByPrimaryKey(Integer pkId);

    int updateByExampleSelective(@Param("record") SmebOrderInvoice record, @Param("example") SmebOrderInvoiceExample example);

    int updateByExample(@Param("record") SmebOrderInvoice record, @Param("example") SmebOrderInvoiceExample example);

    int updateByPrimaryKeySelective(SmebOrderInvoice record);

    int updateByPrimaryKey(SmebOrderInvoice record);

    List<SmebOrderInvoice> selectByModel(SmebOrderInvoice record);
}
