/*
 * Builds query conditions for exhibitor day statistics on exhibit name, day and status. Each
 * method hands an SQL fragment, the value and the property name to the inherited addCriterion and
 * returns the Criteria for chaining.
 */
package com.melritra.erp.statistics.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpExhibitorDayStatisticsExample extends BaseExample<SmerpExhibitorDayStatisticsExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andExhibitNameEqualTo(String value) {
            addCriterion("exhibit_name =", value, "exhibitName");
            return this;
        }

        public Criteria andDayTimeEqualTo(String value) {
            addCriterion("day_time =", value, "dayTime");
            return this;
        }

        /**
         * Matches any listed exhibit name with IN, while andExhibitNameEqualTo above matches
         * exactly one.
         */
        public Criteria andExhibitNameIn(List<String> values) {
            addCriterion("exhibit_name in", values, "exhibitName");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
