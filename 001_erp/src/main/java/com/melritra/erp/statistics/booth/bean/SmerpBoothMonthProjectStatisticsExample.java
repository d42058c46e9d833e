/*
 * Builds query conditions for monthly project statistics on month, exhibit ids, status and project
 * id. Each method hands an SQL fragment, the value and the property name to the inherited
 * addCriterion and returns the Criteria for chaining.
 */
package com.melritra.erp.statistics.booth.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpBoothMonthProjectStatisticsExample extends BaseExample<SmerpBoothMonthProjectStatisticsExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andMonthTimeEqualTo(String value) {
            addCriterion("month_time =", value, "monthTime");
            return this;
        }

        /**
         * Covers several months in one query with IN, while andMonthTimeEqualTo covers exactly
         * one.
         */
        public Criteria andMonthTimeIn(List<String> values) {
            addCriterion("month_time in", values, "monthTime");
            return this;
        }

        public Criteria andExhibitIdIn(List<Integer> values) {
            addCriterion("exhibit_id in", values, "exhibitId");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    

        public Criteria andProjectIdEqualTo(Integer value) {
            addCriterion("project_id =", value, "projectId");
            return this;
        }
    }
}
