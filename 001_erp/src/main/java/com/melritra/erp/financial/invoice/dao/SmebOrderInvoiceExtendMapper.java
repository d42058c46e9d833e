/*
 * Declares a MyBatis batch insert that writes a whole list of SmebOrderInvoice records in one
 * call.
 */
package com.melritra.erp.financial.invoice.dao;

import com.melritra.erp.financial.invoice.bean.SmebOrderInvoice;

import java.util.List;

public interface SmebOrderInvoiceExtendMapper {

    void batchInsert(List<SmebOrderInvoice> list);

}
