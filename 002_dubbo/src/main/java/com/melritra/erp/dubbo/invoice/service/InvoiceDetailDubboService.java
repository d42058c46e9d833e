package com.melritra.erp.dubbo.invoice.service;

import com.melritra.erp.dubbo.invoice.dto.InvoiceDetailDTO;

import java.util.List;

/**
 * 发票详情
 */
public interface InvoiceDetailDubboService {

    /***
     * 个人发票获取发票连接
     * @param platformType
     * @param orderId
     * @return
     */
    String findInvoiceUrlByOrderIdAndPlatformType(Integer platformType, Integer orderId, Integer productType);
    /**
     * 根据 唯一标示，找发票详情
     * @param uniqueId
     * @return
     */
    List<InvoiceDetailDTO> findByUniqueId(String uniqueId);
    /**
     * 根据订单id获取详情
     * @param orderIds
     * @return
     */
    List<InvoiceDetailDTO> findByOrderIds(List<Integer> orderIds);
}
