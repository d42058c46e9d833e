/*
 * Query conditions for booth statistics per day and project: the day as text, exhibit ids or names
 * as lists, status and project id.
 */
package com.melritra.erp.statistics.booth.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpBoothDayProjectStatisticsExample extends BaseExample<SmerpBoothDayProjectStatisticsExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * day_time is compared as a string, so the value needs exactly the stored format.
         */
        public Criteria andDayTimeEqualTo(String value) {
            addCriterion("day_time =", value, "dayTime");
            return this;
        }

        public Criteria andExhibitIdIn(List<Integer> values) {
            addCriterion("exhibit_id in", values, "exhibitId");
            return this;
        }

        /**
         * Matches exhibit_name by exact text against the list; a name spelled differently from the
         * stored one is not selected.
         */
        public Criteria andExhibitNameIn(List<String> values) {
            addCriterion("exhibit_name in", values, "exhibitName");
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
