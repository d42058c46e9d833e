/*
 * Builds query conditions for meeting sale rows. newCriteria supplies this Criteria to
 * BaseExample, and each Criteria method adds one condition made of a column operator, an optional
 * value and the bean property name, then returns the same Criteria so calls chain. Lists go whole
 * to the "in" conditions, and dates and numbers go unchanged to range and equality conditions.
 */
package com.melritra.erp.exhibitionArea.project.meeting.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.Date;
import java.util.List;

public class SmerpMeetingSaleExample extends BaseExample<SmerpMeetingSaleExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andProjectIdIn(List<Integer> values) {
            addCriterion("project_id in", values, "projectId");
            return this;
        }

        /**
         * Uses the value-less addCriterion form, since "is null" compares against no value.
         */
        public Criteria andAgentIdIsNull() {
            addCriterion("agent_id is null");
            return this;
        }

        public Criteria andAgentIdIsNotNull() {
            addCriterion("agent_id is not null");
            return this;
        }

        public Criteria andProjectIdEqualTo(Integer value) {
            addCriterion("project_id =", value, "projectId");
            return this;
        }

        /**
         * Keeps rows whose service_states is at least the value: with 2, states 2 and 3 pass and 1
         * does not.
         */
        public Criteria andServiceStatesGreaterThanOrEqualTo(Integer value) {
            addCriterion("service_states >=", value, "serviceStates");
            return this;
        }

        public Criteria andTaskIdIn(List<Integer> values) {
            addCriterion("task_id in", values, "taskId");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        public Criteria andServiceStatesEqualTo(Integer value) {
            addCriterion("service_states =", value, "serviceStates");
            return this;
        }

        /**
         * Inclusive: a row created exactly at the given time passes, as it also does for
         * andCreateTimeLessThanOrEqualTo.
         */
        public Criteria andCreateTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("create_time >=", value, "createTime");
            return this;
        }

        public Criteria andCreateTimeLessThanOrEqualTo(Date value) {
            addCriterion("create_time <=", value, "createTime");
            return this;
        }

        public Criteria andAgentIdEqualTo(Integer value) {
            addCriterion("agent_id =", value, "agentId");
            return this;
        }

        public Criteria andExhibitorIdIn(List<Integer> values) {
            addCriterion("exhibitor_id in", values, "exhibitorId");
            return this;
        }
    

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        public Criteria andUserIdEqualTo(Integer value) {
            addCriterion("user_id =", value, "userId");
            return this;
        }

        /**
         * The value goes to "like" unchanged; this method adds no wildcard, so a match on part of
         * the name needs the % signs in the value, unless addCriterion adds them.
         */
        public Criteria andExhibitorNameLike(String value) {
            addCriterion("exhibitor_name like", value, "exhibitorName");
            return this;
        }

        public Criteria andTaskIdEqualTo(Integer value) {
            addCriterion("task_id =", value, "taskId");
            return this;
        }

        /**
         * Uses <>, so rows whose service_states is null do not pass under SQL comparison rules.
         */
        public Criteria andServiceStatesNotEqualTo(Integer value) {
            addCriterion("service_states <>", value, "serviceStates");
            return this;
        }
    }
}
