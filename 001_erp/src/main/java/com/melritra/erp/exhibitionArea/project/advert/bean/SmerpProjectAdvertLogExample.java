/*
 * Builds query conditions for advert project log rows. Its own filters all use project_id, either
 * one id or a list, and each returns the same Criteria for chaining.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpProjectAdvertLogExample extends BaseExample<SmerpProjectAdvertLogExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * The list becomes a single IN condition, so logs of several projects load in one query.
         */
        public Criteria andProjectIdIn(List<Integer> values) {
            addCriterion("project_id in", values, "projectId");
            return this;
        }

        public Criteria andProjectIdEqualTo(Integer value) {
            addCriterion("project_id =", value, "projectId");
            return this;
        }
    }
}
