/*
 * Defines the operations on payment details, the records that log entries draw confirmed money
 * from. It covers inserting and modifying details, voiding, removing or rolling back their flow
 * records by id, drawing money onto an order, and plain or paged queries. When the log service
 * rolls back an entry, it reads the detail through findById, changes it, and saves it through
 * updateByPrimaryKeySelective.
 */
package com.melritra.erp.financial.payment.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exception.BizException;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetail;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetailExtend;

import java.util.List;

public interface SmerpPaymentDetailService {
    /**
     * 插入（匹配有值的字段）
     *
     * @param paymentDetail
     * @return int
     */
    int insertSelective(SmerpPaymentDetail paymentDetail);

    /**
     * 修改付款详情
     *
     * @param paymentDetail
     * @return int
     */
    int modify(SmerpPaymentDetail paymentDetail);

    /**
     * 批量插入付款详情
     *
     * @param paymentDetail
     */
    void batchInsert(List<SmerpPaymentDetail> paymentDetail);

    /**
     * 作废付款的流水记录
     *
     * @param ids
     * @param reason
     * @return boolean
     */
    boolean nullifyPaymentByIds(List<Integer> ids, String reason);

    /**
     * 删除付款的流水记录
     *
     * @param ids
     * @return boolean
     */
    boolean removePaymentByIds(List<Integer> ids);

    /**
     * 回滚付款的流水记录
     *
     * @param ids
     * @param userSession
     */
    void rollbackPaymentByIds(List<Integer> ids, UserSession userSession) throws BizException;

    /**
     * Order id, quota and money are all Integer values, like the paid, unpaid and confirm amounts
     * that the log service adjusts.
     */
    boolean drawMoney(Integer orderId, Integer attainedQuota, Integer money, UserSession userSession, Integer operationType);

    /**
     * 根据条件查询付款详情
     *
     * @param paymentDetailExtend
     * @return List<SmerpPaymentDetailExtend>
     */
    List<SmerpPaymentDetailExtend> selectByModel(SmerpPaymentDetailExtend paymentDetailExtend);

    /**
     * 根据条件带分页查询付款详情
     *
     * @param paymentDetailExtend
     * @return PageInfo<SmerpPaymentDetail>
     */
    PageInfo<SmerpPaymentDetail> selectPageByPageParam(SmerpPaymentDetailExtend paymentDetailExtend);

    SmerpPaymentDetail findById(Integer detailId);

    void updateByPrimaryKeySelective(SmerpPaymentDetail smerpPaymentDetail);


    /**
     * Unlike the mapper query of the same name, this returns a PageInfo, so the result carries
     * paging data along with the rows.
     */
    PageInfo<SmerpPaymentDetailExtend> selectWholeByModel(SmerpPaymentDetailExtend paymentDetailExtend);

    /**
     * The confirmed money arrives as a String, unlike the Integer amounts used by the other
     * operations.
     */
    boolean payUnPaidMoney(Integer detailId, String confirmMoney, String confirmRemark, Integer payClass, UserSession userSession);
}
