/*
 * Query example for booth task rows; newCriteria hands BaseExample this Criteria, which adds only
 * an id equality condition.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpProjectBoothTaskExample extends BaseExample<SmerpProjectBoothTaskExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * Adds "id =" with the value and returns the same Criteria so calls chain.
         */
        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }
    }
}
