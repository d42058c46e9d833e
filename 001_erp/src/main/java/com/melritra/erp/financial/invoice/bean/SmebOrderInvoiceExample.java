/*
 * Builds the conditions of order-invoice queries. Every Criteria method passes a
 * column-and-operator fragment, the value and the matching Java property name to addCriterion. It
 * then returns the same Criteria so calls chain.
 */
package com.melritra.erp.financial.invoice.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmebOrderInvoiceExample extends BaseExample<SmebOrderInvoiceExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andInvoiceIdEqualTo(Integer value) {
            addCriterion("invoice_id =", value, "invoiceId");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        /**
         * List form of the order_id test for an SQL IN match, e.g. values [4, 9] selects rows
         * whose order_id is 4 or 9.
         */
        public Criteria andOrderIdIn(List<Integer> values) {
            addCriterion("order_id in", values, "orderId");
            return this;
        }

        public Criteria andDetailLogIdIn(List<Integer> values) {
            addCriterion("detail_log_id in", values, "detailLogId");
            return this;
        }

        public Criteria andDetailLogIdEqualTo(Integer value) {
            addCriterion("detail_log_id =", value, "detailLogId");
            return this;
        }

        public Criteria andOrderIdEqualTo(Integer value) {
            addCriterion("order_id =", value, "orderId");
            return this;
        }
    }
}
