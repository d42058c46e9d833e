/*
 * Builds query conditions for exhibitor week user statistics on user name, week and status. Each
 * method hands an SQL fragment, the value and the property name to the inherited addCriterion and
 * returns the Criteria for chaining.
 */
package com.melritra.erp.statistics.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpExhibitorWeekUserStatisticsExample extends BaseExample<SmerpExhibitorWeekUserStatisticsExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andUserNameEqualTo(String value) {
            addCriterion("user_name =", value, "userName");
            return this;
        }

        public Criteria andWeekTimeEqualTo(String value) {
            addCriterion("week_time =", value, "weekTime");
            return this;
        }

        /**
         * Matches any listed user name with IN, while andUserNameEqualTo matches just one.
         */
        public Criteria andUserNameIn(List<String> values) {
            addCriterion("user_name in", values, "userName");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
