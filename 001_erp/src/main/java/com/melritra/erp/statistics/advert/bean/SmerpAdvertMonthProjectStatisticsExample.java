/*
 * Query conditions for advert month statistics by source id, type, status and month, where the
 * month may be one value or a list. Each test chains on the same Criteria.
 */
package com.melritra.erp.statistics.advert.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpAdvertMonthProjectStatisticsExample extends BaseExample<SmerpAdvertMonthProjectStatisticsExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andSourceIdEqualTo(Integer value) {
            addCriterion("source_id =", value, "sourceId");
            return this;
        }

        public Criteria andTypeEqualTo(Integer value) {
            addCriterion("type =", value, "type");
            return this;
        }

        /**
         * IN test over month strings, e.g. two months in the list return the rows of both; each
         * string must match the stored form exactly.
         */
        public Criteria andMonthTimeIn(List<String> values) {
            addCriterion("month_time in", values, "monthTime");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    

        public Criteria andMonthTimeEqualTo(String value) {
            addCriterion("month_time =", value, "monthTime");
            return this;
        }
    }
}
