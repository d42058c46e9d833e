/*
 * Filters area rows by parent id, which lists the areas under one parent, or by exact area name.
 * Each method returns the same Criteria for chaining.
 */
package com.melritra.erp.basic.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmAreaExample extends BaseExample<SmdmAreaExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andPidEqualTo(Integer value) {
            addCriterion("pid =", value, "pid");
            return this;
        }

        public Criteria andAreaEqualTo(String value) {
            addCriterion("area =", value, "area");
            return this;
        }
    }
}
