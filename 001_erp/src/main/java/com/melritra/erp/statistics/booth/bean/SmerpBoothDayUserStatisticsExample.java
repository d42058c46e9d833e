/*
 * Builds query conditions for booth day user statistics on user id, day, status and user name.
 * Each method hands an SQL fragment, the value and the property name to the inherited addCriterion
 * and returns the Criteria for chaining.
 */
package com.melritra.erp.statistics.booth.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpBoothDayUserStatisticsExample extends BaseExample<SmerpBoothDayUserStatisticsExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andUserIdEqualTo(Integer value) {
            addCriterion("user_id =", value, "userId");
            return this;
        }

        public Criteria andDayTimeEqualTo(String value) {
            addCriterion("day_time =", value, "dayTime");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        /**
         * Uses IN for a list of names, while andUserNameEqualTo below tests one name; both filter
         * the same user_name column.
         */
        public Criteria andUserNameIn(List<String> values) {
            addCriterion("user_name in", values, "userName");
            return this;
        }

        public Criteria andUserNameEqualTo(String value) {
            addCriterion("user_name =", value, "userName");
            return this;
        }
    }
}
