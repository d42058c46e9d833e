/*
 * Query conditions for invoice details by id list, status or business name pattern.
 */
package com.melritra.erp.financial.invoice.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpInvoiceDetailExample extends BaseExample<SmerpInvoiceDetailExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        /**
         * The value is passed on unchanged to LIKE, so any % wildcards must already be in it;
         * "abc" without them acts like an equality test.
         */
        public Criteria andBusinessNameLike(String value) {
            addCriterion("business_name like", value, "businessName");
            return this;
        }
    }
}
