/*
 * Contract for saving order-express links and listing those that belong to one order.
 */
package com.melritra.erp.financial.express.service;

import com.melritra.erp.financial.express.bean.SmebOrderExpress;

import java.util.List;

public interface SmebOrderExpressService {
    void create(SmebOrderExpress smebOrderExpress);

    List<SmebOrderExpress> selectByOrderId(Integer orderId);
}
