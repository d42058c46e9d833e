/*
 * Builds query conditions for exhibitor month statistics on exhibit name, month, year and status.
 * Each method hands an SQL fragment, the value and the property name to the inherited addCriterion
 * and returns the Criteria for chaining.
 */
package com.melritra.erp.statistics.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpExhibitorMonthStatisticsExample extends BaseExample<SmerpExhibitorMonthStatisticsExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andExhibitNameEqualTo(String value) {
            addCriterion("exhibit_name =", value, "exhibitName");
            return this;
        }

        public Criteria andMonthTimeEqualTo(String value) {
            addCriterion("month_time =", value, "monthTime");
            return this;
        }

        public Criteria andExhibitNameIn(List<String> values) {
            addCriterion("exhibit_name in", values, "exhibitName");
            return this;
        }

        /**
         * Selects several month texts at once with IN, while andMonthTimeEqualTo tests one.
         */
        public Criteria andMonthTimeIn(List<String> values) {
            addCriterion("month_time in", values, "monthTime");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        /**
         * Year has its own column, so a query can filter by year_time without listing that year's
         * months.
         */
        public Criteria andYearTimeEqualTo(String value) {
            addCriterion("year_time =", value, "yearTime");
            return this;
        }
    }
}
