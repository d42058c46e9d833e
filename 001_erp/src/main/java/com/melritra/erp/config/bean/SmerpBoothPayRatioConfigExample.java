/*
 * Query conditions for smerp_booth_pay_ratio_config; the only condition selects rows whose project
 * id is in a list.
 */
package com.melritra.erp.config.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpBoothPayRatioConfigExample extends BaseExample<SmerpBoothPayRatioConfigExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * A null list throws RuntimeException naming projectId.
         */
        public Criteria andProjectIdIn(List<Integer> values) {
            addCriterion("project_id in", values, "projectId");
            return this;
        }
    }
}
