/*
 * Builds query conditions for exhibit rows. newCriteria supplies this file's Criteria type, and
 * every and-method on it passes the inherited addCriterion a column-and-operator text, the value
 * and the bean property name, then returns the same Criteria so that calls can chain.
 */
package com.melritra.erp.config.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpExhibitExample extends BaseExample<SmerpExhibitExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        /**
         * The whole list is the operand of an id in condition, so one condition covers several
         * ids.
         */
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andNameEqualTo(String value) {
            addCriterion("name =", value, "name");
            return this;
        }

        /**
         * Used on the same chain as andNameEqualTo, it matches rows that have that name and any id
         * other than this one.
         */
        public Criteria andIdNotEqualTo(Integer value) {
            addCriterion("id <>", value, "id");
            return this;
        }
    }
}
