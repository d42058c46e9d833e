/*
 * Query holder whose Criteria declares no conditions of its own, unlike SmebOrderExpressExample,
 * which adds an order_id test.
 */
package com.melritra.erp.financial.express.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpOrderExpressExample extends BaseExample<SmerpOrderExpressExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
