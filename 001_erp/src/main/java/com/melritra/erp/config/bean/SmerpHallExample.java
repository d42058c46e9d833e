/*
 * Query conditions for hall rows. The only filter is an exact id match, which returns the same
 * Criteria so that calls can chain.
 */
package com.melritra.erp.config.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpHallExample extends BaseExample<SmerpHallExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }
    }
}
