/*
 * Filters department rows by parent id, or by name using LIKE.
 */
package com.melritra.erp.basic.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmDepartmentExample extends BaseExample<SmdmDepartmentExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andPidEqualTo(Integer value) {
            addCriterion("pid =", value, "pid");
            return this;
        }

        /**
         * No wildcard is added here, so "sales" matches only that exact name, while "%sales%"
         * matches any name containing it.
         */
        public Criteria andNameLike(String value) {
            addCriterion("name like", value, "name");
            return this;
        }
    }
}
