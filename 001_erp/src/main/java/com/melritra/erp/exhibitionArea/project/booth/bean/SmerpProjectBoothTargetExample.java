/*
 * Builds query conditions for booth target rows. It filters by one project id, a list of project
 * ids, a list of row ids, or one hall id, each returning the same Criteria for chaining.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpProjectBoothTargetExample extends BaseExample<SmerpProjectBoothTargetExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andProjectIdEqualTo(Integer value) {
            addCriterion("project_id =", value, "projectId");
            return this;
        }

        public Criteria andProjectIdIn(List<Integer> values) {
            addCriterion("project_id in", values, "projectId");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }
    

        /**
         * This filters on the numeric hall_id, not on the hall name text held in the same row.
         */
        public Criteria andHallIdEqualTo(Integer value) {
            addCriterion("hall_id =", value, "hallId");
            return this;
        }
    }
}
