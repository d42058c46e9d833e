/*
 * Query conditions for other-exhibition log rows. Each method adds one equality test through the
 * inherited addCriterion, pairing a column fragment with the value and property name, and returns
 * this Criteria for chaining.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmExhibitorOtherExhibitionLogExample extends BaseExample<SmdmExhibitorOtherExhibitionLogExample.Criteria> {

    /**
     * Returns this file's Criteria so the generic BaseExample hands out criteria that carry these
     * methods.
     */
    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * Compares the status column with the given number; no meaning for the numbers is defined
         * in this class.
         */
        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    

        public Criteria andExhibitionNameEqualTo(String value) {
            addCriterion("exhibition_name =", value, "exhibitionName");
            return this;
        }

        public Criteria andNumberEqualTo(Integer value) {
            addCriterion("number =", value, "number");
            return this;
        }

        public Criteria andYearEqualTo(Integer value) {
            addCriterion("year =", value, "year");
            return this;
        }

        public Criteria andExhibitorIdEqualTo(Integer value) {
            addCriterion("exhibitor_id =", value, "exhibitorId");
            return this;
        }
    }
}
