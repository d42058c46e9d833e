/*
 * Query conditions for aging-type rows by either of the two integer codes. Each condition returns
 * the same Criteria so that the two can be chained together.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmExhibitorAgingTypeExample extends BaseExample<SmdmExhibitorAgingTypeExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * Filters the type column; this is a different column from aging_type, which is used
         * below.
         */
        public Criteria andTypeEqualTo(Integer value) {
            addCriterion("type =", value, "type");
            return this;
        }

        /**
         * Uses the column aging_type and the property agingType; chained after andTypeEqualTo,
         * both conditions apply.
         */
        public Criteria andAgingTypeEqualTo(Integer value) {
            addCriterion("aging_type =", value, "agingType");
            return this;
        }
    }
}
