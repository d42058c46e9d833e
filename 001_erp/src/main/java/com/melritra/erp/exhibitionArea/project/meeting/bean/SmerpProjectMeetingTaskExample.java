/*
 * Query example for meeting task rows, matching an id exactly or an end date on or after a given
 * date; each method adds one condition and returns its Criteria.
 */
package com.melritra.erp.exhibitionArea.project.meeting.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.Date;

public class SmerpProjectMeetingTaskExample extends BaseExample<SmerpProjectMeetingTaskExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        public Criteria andEndDateGreaterThanOrEqualTo(Date value) {
            addCriterion("end_date >=", value, "endDate");
            return this;
        }
    }
}
