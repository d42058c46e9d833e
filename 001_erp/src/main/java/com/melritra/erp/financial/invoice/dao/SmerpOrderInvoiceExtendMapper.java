/*
 * Declares a MyBatis batch insert that writes a whole list of SmerpOrderInvoice records in one
 * call.
 */
package com.melritra.erp.financial.invoice.dao;

import com.melritra.erp.financial.invoice.bean.SmerpOrderInvoice;

import java.util.List;

public interface SmerpOrderInvoiceExtendMapper {

    void batchInsert(List<SmerpOrderInvoice> list);

}
