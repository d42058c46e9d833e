/*
 * Describes filters over advert audit configuration rows. Each Criteria method records one column
 * condition by passing the SQL column with its operator, the value and the bean property name to
 * the inherited addCriterion. It then returns the same object, so calls chain.
 */
package com.melritra.erp.audit.advert.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpAdvertAuditConfigExample extends BaseExample<SmerpAdvertAuditConfigExample.Criteria> {

    /**
     * Gives the generic base class a concrete Criteria to create, so criteria built through it
     * expose this file's and-methods.
     */
    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andAuditTypeEqualTo(Integer value) {
            addCriterion("audit_type =", value, "auditType");
            return this;
        }

        public Criteria andProjectIdEqualTo(Integer value) {
            addCriterion("project_id =", value, "projectId");
            return this;
        }

        public Criteria andAuditLevelEqualTo(Integer value) {
            addCriterion("audit_level =", value, "auditLevel");
            return this;
        }

        public Criteria andAuditDiscountTypeEqualTo(Integer value) {
            addCriterion("audit_discount_type =", value, "auditDiscountType");
            return this;
        }

        /**
         * Strict comparison: a value of 3 matches lower levels such as 2, but not 3 itself.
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
