/*
 * Maps SmerpInvoiceDetail rows through MyBatis by Integer primary key, by
 * SmerpInvoiceDetailExample criteria, or by a model record. The statement bound to each method
 * supplies the SQL.
 */
package com.melritra.erp.financial.invoice.dao;

import com.melritra.erp.financial.invoice.bean.SmerpInvoiceDetail;
import com.melritra.erp.financial.invoice.bean.SmerpInvoiceDetailExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpInvoiceDetailMapper {
    int countByExample(SmerpInvoiceDetailExample example);

    int deleteByExample(SmerpInvoiceDetailExample example);

    int deleteByPrimaryKey(Integer pkId);

    int insert(SmerpInvoiceDetail record);

    int insertSelective(SmerpInvoiceDetail record);

    List<SmerpInvoiceDetail> selectByExample(SmerpInvoiceDetailExample example);

    SmerpInvoiceDetail selectByPrimaryKey(Integer pkId);

    int updateByExampleSelective(@Param("record") SmerpInvoiceDetail record, @Param("example") SmerpInvoiceDetailExample example);

    int updateByExample(@Param("record") SmerpInvoiceDetail record, @Param("example") SmerpInvoiceDetailExample example);

    int updateByPrimaryKeySelective(SmerpInvoiceDetail record);

    int updateByPrimaryKey(SmerpInvoiceDetail record);

    /**
     * The whole SmerpInvoiceDetail is the query parameter, and MyBatis returns an empty list, not
     * null, when nothing matches.
     */
    List<SmerpInvoiceDetail> selectByModel(SmerpInvoiceDetail record);
}
