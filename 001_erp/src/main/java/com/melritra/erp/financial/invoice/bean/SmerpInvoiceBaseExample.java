/*
 * Query conditions for invoice base rows by detail log id, business name or id, each chaining on
 * the same Criteria.
 */
package com.melritra.erp.financial.invoice.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpInvoiceBaseExample extends BaseExample<SmerpInvoiceBaseExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andDetailLogIdEqualTo(Integer value) {
            addCriterion("detail_log_id =", value, "detailLogId");
            return this;
        }

        /**
         * Exact match on business_name; no trimming or case folding happens here, so the value
         * must equal the stored text.
         */
        public Criteria andBusinessNameEqualTo(String value) {
            addCriterion("business_name =", value, "businessName");
            return this;
        }

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }
    }
}
