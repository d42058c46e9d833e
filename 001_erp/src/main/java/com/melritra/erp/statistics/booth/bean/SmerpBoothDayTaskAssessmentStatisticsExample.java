/*
 * Builds query conditions for booth day task-assessment statistics. Each Criteria method passes an
 * SQL column fragment, the value and the bean property name to the inherited addCriterion. It then
 * returns the same Criteria, so several conditions can be chained in one expression.
 */
package com.melritra.erp.statistics.booth.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.Date;
import java.util.List;

public class SmerpBoothDayTaskAssessmentStatisticsExample extends BaseExample<SmerpBoothDayTaskAssessmentStatisticsExample.Criteria> {

    /**
     * Supplies the base example with this file's Criteria, the type that carries the column
     * methods below.
     */
    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andDutyIdEqualTo(Integer value) {
            addCriterion("duty_id =", value, "dutyId");
            return this;
        }

        public Criteria andDayTimeEqualTo(String value) {
            addCriterion("day_time =", value, "dayTime");
            return this;
        }

        public Criteria andTaskIdEqualTo(Integer value) {
            addCriterion("task_id =", value, "taskId");
            return this;
        }

        public Criteria andAssessmentBeginDateEqualTo(Date value) {
            addCriterion("assessment_begin_date =", value, "assessmentBeginDate");
            return this;
        }

        public Criteria andAssessmentEndDateEqualTo(Date value) {
            addCriterion("assessment_end_date =", value, "assessmentEndDate");
            return this;
        }

        /**
         * Matches any of the listed exhibit ids with an SQL IN, while every other method here
         * tests a single value with =.
         */
        public Criteria andExhibitIdIn(List<Integer> values) {
            addCriterion("exhibit_id in", values, "exhibitId");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
