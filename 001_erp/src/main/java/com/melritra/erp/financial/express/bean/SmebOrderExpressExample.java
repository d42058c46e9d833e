/*
 * Query condition holder whose Criteria adds a single filter on order_id.
 */
package com.melritra.erp.financial.express.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmebOrderExpressExample extends BaseExample<SmebOrderExpressExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * Adds the test order_id = value and returns this Criteria, so further calls can be
         * chained.
         */
        public Criteria andOrderIdEqualTo(Integer value) {
            addCriterion("order_id =", value, "orderId");
            return this;
        }
    }
}
