/*
 * Filters exhibitor aging audit configuration rows by id, aging type or audit level. Each method
 * forwards the column with its operator, the value and the property name to the inherited
 * addCriterion and returns the same Criteria.
 */
package com.melritra.erp.audit.aging.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmdmExhibitorAgingAuditConfigExample extends BaseExample<SmdmExhibitorAgingAuditConfigExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        /**
         * Exact aging type match; chained with andAuditLevelEqualTo, it narrows the result to one
         * level of one aging type.
         */
        public Criteria andAgingTypeIdEqualTo(Integer value) {
            addCriterion("aging_type_id =", value, "agingTypeId");
            return this;
        }
    

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        public Criteria andAuditLevelEqualTo(Integer value) {
            addCriterion("audit_level =", value, "auditLevel");
            return this;
        }

        /**
         * Strict comparison: given 2, it matches levels below 2, not 2 itself.
         */
        public Criteria andAuditLevelLessThan(Integer value) {
            addCriterion("audit_level <", value, "auditLevel");
            return this;
        }

        public Criteria andAuditLevelGreaterThan(Integer value) {
            addCriterion("audit_level >", value, "auditLevel");
            return this;
        }
    }
}
