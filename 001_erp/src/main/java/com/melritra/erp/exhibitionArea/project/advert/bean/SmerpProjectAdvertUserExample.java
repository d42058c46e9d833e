/*
 * Builds query conditions for project-user link rows. It filters by lists of user ids, row ids or
 * project ids, or by one project id, and each method returns the same Criteria so filters chain.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpProjectAdvertUserExample extends BaseExample<SmerpProjectAdvertUserExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * The list becomes one IN condition; for example [2, 8] matches rows whose user_id is 2 or
         * 8.
         */
        public Criteria andUserIdIn(List<Integer> values) {
            addCriterion("user_id in", values, "userId");
            return this;
        }

        public Criteria andProjectIdEqualTo(Integer value) {
            addCriterion("project_id =", value, "projectId");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andProjectIdIn(List<Integer> values) {
            addCriterion("project_id in", values, "projectId");
            return this;
        }
    }
}
