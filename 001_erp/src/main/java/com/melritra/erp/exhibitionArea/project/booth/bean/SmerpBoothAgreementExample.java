/*
 * Builds query conditions for booth agreement rows. It offers equality filters on sale_id and
 * status, each returning the same Criteria so both can be chained.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpBoothAgreementExample extends BaseExample<SmerpBoothAgreementExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andSaleIdEqualTo(Integer value) {
            addCriterion("sale_id =", value, "saleId");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
