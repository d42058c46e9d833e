/*
 * Declares mapper operations for payment detail rows beyond the basic ones: one call that inserts
 * a whole list of details, and two filtered queries. Both queries take an extend model as the
 * filter and return extend rows, one for the full view and one for the plain view.
 */
package com.melritra.erp.financial.payment.dao;

import com.melritra.erp.financial.payment.bean.SmerpPaymentDetail;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailExtend;

import java.util.List;

public interface SmerpPaymentDetailExtendMapper {


    /**
     * 批量插入付款详情
     *
     * @param paymentDetails
     */
    void batchInsert(List<SmerpPaymentDetail> paymentDetails);

    /**
     * 根据条件查询付款详情_展开
     *
     * @param paymentDetailExtend
     * @return List<SmerpPaymentDetailExtend>
     */
    List<SmerpPaymentDetailExtend> selectWholeByModel(SmerpPaymentDetailExtend paymentDetailExtend);

    /**
     * 根据条件查询付款详情
     *
     * @param paymentDetailExtend
     * @return List<SmerpPaymentDetailExtend>
     */
    List<SmerpPaymentDetailExtend> selectByModel(SmerpPaymentDetailExtend paymentDetailExtend);
}
