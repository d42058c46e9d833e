/*
 * Filters booth audit configuration rows by id, booth type, audit type, project, hall, audit level
 * and discount bounds. Each method forwards the column and operator, the value and the property
 * name to the inherited addCriterion and returns the same Criteria. One chain can therefore pin a
 * booth type and a discount at once.
 */
package com.melritra.erp.audit.booth.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpBoothAuditConfigExample extends BaseExample<SmerpBoothAuditConfigExample.Criteria> {

    /**
     * Provides the concrete Criteria for the generic base class.
     */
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
         * Matches any of the listed booth types; for example, [2, 5] matches booth_type 2 or 5.
         */
        public Criteria andBoothTypeIn(List<Integer> values) {
            addCriterion("booth_type in", values, "boothType");
            return this;
        }

        public Criteria andAuditTypeEqualTo(Integer value) {
            addCriterion("audit_type =", value, "auditType");
            return this;
        }
    

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        /**
         * Combined with andMinDiscountLessThanOrEqualTo on the same value d, this keeps rows whose
         * range holds d. For d = 85, a row with min 80 and max 90 matches, while a row with min 90
         * and max 100 fails min <= 85.
         */
        public Criteria andMaxDiscountGreaterThanOrEqualTo(Integer value) {
            addCriterion("max_discount >=", value, "maxDiscount");
            return this;
        }

        public Criteria andMinDiscountLessThanOrEqualTo(Integer value) {
            addCriterion("min_discount <=", value, "minDiscount");
            return this;
        }

        public Criteria andProjectIdEqualTo(Integer value) {
            addCriterion("project_id =", value, "projectId");
            return this;
        }

        public Criteria andHallEqualTo(String value) {
            addCriterion("hall =", value, "hall");
            return this;
        }

        public Criteria andAuditLevelEqualTo(Integer value) {
            addCriterion("audit_level =", value, "auditLevel");
            return this;
        }

        public Criteria andBoothTypeEqualTo(Integer value) {
            addCriterion("booth_type =", value, "boothType");
            return this;
        }

        /**
         * Exact bound match, unlike the inclusive range tests above.
         */
        public Criteria andMinDiscountEqualTo(Integer value) {
            addCriterion("min_discount =", value, "minDiscount");
            return this;
        }

        public Criteria andMaxDiscountEqualTo(Integer value) {
            addCriterion("max_discount =", value, "maxDiscount");
            return this;
        }

        /**
         * Strict bound; the given level itself is excluded.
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
