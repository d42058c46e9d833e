/*
 * Filters permission rows by enable flag, status, id, kind code and parent id. Each method
 * forwards the column with its operator, the value or values and the property name to the
 * inherited addCriterion and returns this Criteria.
 */
package com.melritra.erp.basic.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpAuthExample extends BaseExample<SmerpAuthExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andEnableEqualTo(Integer value) {
            addCriterion("enable =", value, "enable");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        /**
         * Uses the two-value addCriterion overload. BETWEEN is inclusive, so (byte) 1 and (byte) 2
         * keep menus and single pages and drop buttons, which are coded 0.
         */
        public Criteria andIsMenuBetween(Byte value1, Byte value2) {
            addCriterion("is_menu between", value1, value2, "isMenu");
            return this;
        }

        public Criteria andIsMenuEqualTo(Byte value) {
            addCriterion("is_menu =", value, "isMenu");
            return this;
        }

        /**
         * Matches any listed parent; for example, [1, 2] gathers the children of both.
         */
        public Criteria andPidIn(List<Integer> values) {
            addCriterion("pid in", values, "pid");
            return this;
        }
    

        public Criteria andPidEqualTo(Integer value) {
            addCriterion("pid =", value, "pid");
            return this;
        }
    }
}
