/*
 * Builds query conditions for monthly hall statistics on hall, month and status. Each method hands
 * an SQL fragment, the value and the property name to the inherited addCriterion and returns the
 * Criteria for chaining.
 */
package com.melritra.erp.statistics.booth.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpBoothMonthHallStatisticsExample extends BaseExample<SmerpBoothMonthHallStatisticsExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andHallEqualTo(String value) {
            addCriterion("hall =", value, "hall");
            return this;
        }

        /**
         * Takes no value: the IS NULL fragment is passed to addCriterion alone.
         */
        public Criteria andHallIsNull() {
            addCriterion("hall is null");
            return this;
        }

        public Criteria andMonthTimeEqualTo(String value) {
            addCriterion("month_time =", value, "monthTime");
            return this;
        }

        /**
         * Selects several months in one query with IN, where andMonthTimeEqualTo matches a single
         * month text.
         */
        public Criteria andMonthTimeIn(List<String> values) {
            addCriterion("month_time in", values, "monthTime");
            return this;
        }

        public Criteria andHallIn(List<String> values) {
            addCriterion("hall in", values, "hall");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
