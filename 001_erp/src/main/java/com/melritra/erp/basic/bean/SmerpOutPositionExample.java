/*
 * Query conditions for smerp_out_position, built through BaseExample.
 */
package com.melritra.erp.basic.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpOutPositionExample extends BaseExample<SmerpOutPositionExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * Matches one exact name; a null name throws RuntimeException instead of adding a
         * condition.
         */
        public Criteria andNameEqualTo(String value) {
            addCriterion("name =", value, "name");
            return this;
        }
    }
}
