/*
 * Builds query conditions for exhibitor day user statistics on day, user name and status. Each
 * method passes an SQL fragment, the value and the property name to the inherited addCriterion and
 * returns the Criteria for chaining.
 */
package com.melritra.erp.statistics.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpExhibitorDayUserStatisticsExample extends BaseExample<SmerpExhibitorDayUserStatisticsExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andDayTimeEqualTo(String value) {
            addCriterion("day_time =", value, "dayTime");
            return this;
        }

        /**
         * Matches any listed user name with IN, while andUserNameEqualTo tests a single name.
         */
        public Criteria andUserNameIn(List<String> values) {
            addCriterion("user_name in", values, "userName");
            return this;
        }

        public Criteria andUserNameEqualTo(String value) {
            addCriterion("user_name =", value, "userName");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
