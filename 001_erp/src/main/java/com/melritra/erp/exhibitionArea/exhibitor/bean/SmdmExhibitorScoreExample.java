/*
 * Query conditions on score rows with a single filter, exhibitor_id equality, chained through the
 * inherited addCriterion; newCriteria gives BaseExample this Criteria type.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmExhibitorScoreExample extends BaseExample<SmdmExhibitorScoreExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andExhibitorIdEqualTo(Integer value) {
            addCriterion("exhibitor_id =", value, "exhibitorId");
            return this;
        }
    }
}
