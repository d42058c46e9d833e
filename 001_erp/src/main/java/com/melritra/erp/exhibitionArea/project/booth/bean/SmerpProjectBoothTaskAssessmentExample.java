/*
 * Builds query conditions for assessment rows: newCriteria gives BaseExample this Criteria type,
 * and each Criteria method adds one condition made of a column operator, the value and the bean
 * property, then returns itself so calls chain.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.Date;

public class SmerpProjectBoothTaskAssessmentExample extends BaseExample<SmerpProjectBoothTaskAssessmentExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andTaskIdEqualTo(Integer value) {
            addCriterion("task_id =", value, "taskId");
            return this;
        }

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        /**
         * Inclusive: with andBeginDateLessThanOrEqualTo, a row spanning day 3 to day 8 passes
         * end_date >= day 5 and begin_date <= day 10.
         */
        public Criteria andEndDateGreaterThanOrEqualTo(Date value) {
            addCriterion("end_date >=", value, "endDate");
            return this;
        }

        public Criteria andBeginDateLessThanOrEqualTo(Date value) {
            addCriterion("begin_date <=", value, "beginDate");
            return this;
        }
    }
}
