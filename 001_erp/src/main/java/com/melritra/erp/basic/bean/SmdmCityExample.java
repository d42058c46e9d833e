/*
 * Filters city rows by parent id, to list the cities under one parent, or by exact city name. Each
 * method passes its condition to addCriterion and returns this Criteria.
 */
package com.melritra.erp.basic.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmCityExample extends BaseExample<SmdmCityExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andPidEqualTo(Integer value) {
            addCriterion("pid =", value, "pid");
            return this;
        }

        public Criteria andCityEqualTo(String value) {
            addCriterion("city =", value, "city");
            return this;
        }
    }
}
