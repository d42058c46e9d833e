/*
 * Filters agent sale-book audit configuration rows by id, sale type, project, hall or audit level.
 * Every method forwards the column with its operator, the value and the property name to the
 * inherited addCriterion, then returns the same Criteria so conditions chain.
 */
package com.melritra.erp.audit.agent.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpAgentSaleBookAuditConfigExample extends BaseExample<SmerpAgentSaleBookAuditConfigExample.Criteria> {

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
         * Matches any sale type in the list; for example, [1, 3] selects rows whose sale_type is 1
         * or 3.
         */
        public Criteria andSaleTypeIn(List<Integer> values) {
            addCriterion("sale_type in", values, "saleType");
            return this;
        }
    

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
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

        /**
         * Strict bounds: given 2, LessThan matches level 1 but not 2, and GreaterThan matches 3
         * but not 2. Neither includes the given level.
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
