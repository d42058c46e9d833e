/*
 * Query conditions for payment detail logs by order id (single or list), id list, open_invoice
 * flag, status, platform type and invoice id.
 */
package com.melritra.erp.financial.payment.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpPaymentDetailLogExample extends BaseExample<SmerpPaymentDetailLogExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * IN test on order_id; e.g. [2, 6] selects the rows of order 2 or 6.
         */
        public Criteria andOrderIdIn(List<Integer> values) {
            addCriterion("order_id in", values, "orderId");
            return this;
        }

        /**
         * open_invoice is compared as an Integer code whose meaning is not fixed here.
         */
        public Criteria andOpenInvoiceEqualTo(Integer value) {
            addCriterion("open_invoice =", value, "openInvoice");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        public Criteria andOrderIdEqualTo(Integer value) {
            addCriterion("order_id =", value, "orderId");
            return this;
        }

        public Criteria andPlatformTypeEqualTo(Integer value) {
            addCriterion("platform_type =", value, "platformType");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        /**
         * Equality on invoice_id; rows with no invoice need an IS NULL test, because '=' never
         * matches NULL in SQL.
         */
        public Criteria andInvoiceIdEqualTo(Integer value) {
            addCriterion("invoice_id =", value, "invoiceId");
            return this;
        }
    }
}
