package com.melritra.erp.dubbo.invoice.service;

import com.melritra.erp.dubbo.invoice.dto.InvoiceBaseDTO;

import java.util.List;

/**
 * 发票信息
 */
public interface InvoiceBaseDubboService {
    /**
     * 保存发票信息详情
     * @param invoiceBase
     * @return
     */
    Integer save(InvoiceBaseDTO invoiceBase);
    /**
     * 修改发票信息详情
     * @param invoiceBase
     */
    void update(InvoiceBaseDTO invoiceBase);

    /**
     * Looks up one invoice record by its id. Nothing in this interface defines the result when no
     * record matches, so callers should not assume it is non-null.
     */
    InvoiceBaseDTO findById(Integer id);
    /**
     * 根据新加完的id找出待开发票的数据
     * @return
     */
    InvoiceBaseDTO findByDetailLogId(Integer detailLogId);

    /**
     * 根据orderid和platformType找出发票信息
     * @param orderId
     * @param platformType
     * @return
     */
    List<InvoiceBaseDTO> findByOrderIdAndPlatformType(Integer orderId, Integer platformType);

    /**
     * 修改紧急状态为紧急
     * @param id
     */
    void urgent(Integer id);

    /**
     * 修改发票信息相关openid
     * @param openId
     * @param invoiceId
     * @param type
     */
    void updateOpenId(Integer invoiceId, String openId, Integer type);
}
