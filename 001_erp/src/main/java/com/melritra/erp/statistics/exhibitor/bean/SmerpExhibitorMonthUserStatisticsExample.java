/*
 * Builds query conditions for exhibitor month user statistics on user name, month, year and
 * status. Each method hands an SQL fragment, the value and the property name to the inherited
 * addCriterion and returns the Criteria for chaining.
 */
package com.melritra.erp.statistics.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpExhibitorMonthUserStatisticsExample extends BaseExample<SmerpExhibitorMonthUserStatisticsExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andUserNameEqualTo(String value) {
            addCriterion("user_name =", value, "userName");
            return this;
        }

        public Criteria andMonthTimeEqualTo(String value) {
            addCriterion("month_time =", value, "monthTime");
            return this;
        }

        public Criteria andMonthTimeIn(List<String> values) {
            addCriterion("month_time in", values, "monthTime");
            return this;
        }

        /**
         * Matches any listed user name with IN, while andUserNameEqualTo tests a single name.
         */
        public Criteria andUserNameIn(List<String> values) {
            addCriterion("user_name in", values, "userName");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        /**
         * Filters on the separate year_time column instead of listing that year's months with
         * andMonthTimeIn.
         */
        public Criteria andYearTimeEqualTo(String value) {
            addCriterion("year_time =", value, "yearTime");
            return this;
        }
    }
}
