/*
 * Query conditions on order rows. It offers equality tests on sale, product type, status and
 * exhibitor, and list membership tests on id and task id; each is forwarded to the inherited
 * addCriterion and returns this Criteria for chaining.
 */
package com.melritra.erp.exhibitionArea.order.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpOrderExample extends BaseExample<SmerpOrderExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andSaleIdEqualTo(Integer value) {
            addCriterion("sale_id =", value, "saleId");
            return this;
        }

        /**
         * Passes the whole list as the value of one in test, so the list [3, 7] asks for id 3 or
         * id 7.
         */
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andTaskIdIn(List<Integer> values) {
            addCriterion("task_id in", values, "taskId");
            return this;
        }

        public Criteria andProductTypeEqualTo(Integer value) {
            addCriterion("product_type =", value, "productType");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        public Criteria andExhibitorIdEqualTo(Integer value) {
            addCriterion("exhibitor_id =", value, "exhibitorId");
            return this;
        }
    }
}
