/*
 * Query conditions for advert month operate statistics by exhibit id, single or as a list, and by
 * month.
 */
package com.melritra.erp.statistics.advert.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpAdvertMonthProjectOperateStatisticsExample extends BaseExample<SmerpAdvertMonthProjectOperateStatisticsExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andExhibitIdEqualTo(Integer value) {
            addCriterion("exhibit_id =", value, "exhibitId");
            return this;
        }

        /**
         * month_time is matched as text, so the value must have exactly the stored format; a
         * differently padded month finds nothing.
         */
        public Criteria andMonthTimeEqualTo(String value) {
            addCriterion("month_time =", value, "monthTime");
            return this;
        }

        public Criteria andExhibitIdIn(List<Integer> values) {
            addCriterion("exhibit_id in", values, "exhibitId");
            return this;
        }
    }
}
