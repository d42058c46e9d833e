/*
 * Builds query conditions for monthly project operation statistics on month, exhibit ids and
 * project id. Each condition goes to the inherited addCriterion as an SQL fragment, a value and a
 * property name.
 */
package com.melritra.erp.statistics.booth.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpBoothMonthProjectOperateStatisticsExample extends BaseExample<SmerpBoothMonthProjectOperateStatisticsExample.Criteria> {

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
         * Matches any exhibit id in the list with IN rather than a single =.
         */
        public Criteria andExhibitIdIn(List<Integer> values) {
            addCriterion("exhibit_id in", values, "exhibitId");
            return this;
        }
    

        public Criteria andProjectIdEqualTo(Integer value) {
            addCriterion("project_id =", value, "projectId");
            return this;
        }
    }
}
