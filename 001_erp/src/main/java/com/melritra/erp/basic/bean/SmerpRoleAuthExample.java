/*
 * Query conditions for smerp_role_auth that select rows by one role id or by a list of them.
 */
package com.melritra.erp.basic.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpRoleAuthExample extends BaseExample<SmerpRoleAuthExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * The list becomes a list-valued Criterion, rendered with "in". A null list throws; an
         * empty list passes the null check.
         */
        public Criteria andRoleIdIn(List<Integer> values) {
            addCriterion("role_id in", values, "roleId");
            return this;
        }

        public Criteria andRoleIdEqualTo(Integer value) {
            addCriterion("role_id =", value, "roleId");
            return this;
        }
    }
}
