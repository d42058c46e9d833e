/*
 * Filters booth audit detail rows by source, user, type and audit level. Each method forwards the
 * column and operator, the value and the property name to the inherited addCriterion and returns
 * this Criteria for chaining.
 */
package com.melritra.erp.audit.booth.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpBoothAuditDetailExample extends BaseExample<SmerpBoothAuditDetailExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andSourceIdEqualTo(Integer value) {
            addCriterion("source_id =", value, "sourceId");
            return this;
        }

        public Criteria andUserIdEqualTo(Integer value) {
            addCriterion("user_id =", value, "userId");
            return this;
        }

        public Criteria andTypeEqualTo(Integer value) {
            addCriterion("type =", value, "type");
            return this;
        }

        /**
         * Exact level only; chained with andSourceIdEqualTo, it picks that level's rows for one
         * source.
         */
        public Criteria andAuditLevelEqualTo(Integer value) {
            addCriterion("audit_level =", value, "auditLevel");
            return this;
        }
    }
}
