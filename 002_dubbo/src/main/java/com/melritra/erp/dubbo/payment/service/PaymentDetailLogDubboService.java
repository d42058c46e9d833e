/*
 * Declares a remote contract returning payment detail log DTOs, either for one order filtered by
 * platform and type or for several orders.
 */
package com.melritra.erp.dubbo.payment.service;

import com.melritra.erp.dubbo.payment.dto.PaymentDetailLogDTO;

import java.util.List;

public interface PaymentDetailLogDubboService {

    List<PaymentDetailLogDTO> findPaymentDetailLogList(String orderNo, Integer platformType, Integer type);

    List<PaymentDetailLogDTO> findByOrderNoAndPlatformType(List<String> orderNos, Integer platformType);
}
