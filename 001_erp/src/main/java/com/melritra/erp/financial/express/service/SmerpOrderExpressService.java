/*
 * Contract for inserting one ERP order-express record.
 */
package com.melritra.erp.financial.express.service;

import com.melritra.erp.financial.express.bean.SmerpOrderExpress;

public interface SmerpOrderExpressService {
    void create(SmerpOrderExpress orderExpress);
}
