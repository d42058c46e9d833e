/*
 * Query conditions for exhibitor contacts: by exhibitor, by id (single, list or excluded), by
 * email, by mobile exact or pattern, by company pattern and by master flag. Each method hands a
 * column-and-operator text, the value and the property name to the inherited addCriterion and
 * returns the same Criteria so that calls can chain.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmdmExhibitorContactExample extends BaseExample<SmdmExhibitorContactExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andExhibitorIdEqualTo(Integer value) {
            addCriterion("exhibitor_id =", value, "exhibitorId");
            return this;
        }

        /**
         * Uses SQL like on company, so the value is a pattern, not an exact name.
         */
        public Criteria andCompanyLike(String value) {
            addCriterion("company like", value, "company");
            return this;
        }

        /**
         * Used on the same chain as andEmailEqualTo or andMobileEqualTo, it finds another contact
         * with that email or mobile while leaving out the one with this id.
         */
        public Criteria andIdNotEqualTo(Integer value) {
            addCriterion("id <>", value, "id");
            return this;
        }

        public Criteria andEmailEqualTo(String value) {
            addCriterion("email =", value, "email");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        public Criteria andMobileEqualTo(String value) {
            addCriterion("mobile =", value, "mobile");
            return this;
        }

        /**
         * Pattern form of the mobile filter; andMobileEqualTo above is the exact form.
         */
        public Criteria andMobileLike(String value) {
            addCriterion("mobile like", value, "mobile");
            return this;
        }

        /**
         * A row whose master column is SQL NULL matches neither true nor false.
         */
        public Criteria andMasterEqualTo(Boolean value) {
            addCriterion("master =", value, "master");
            return this;
        }
    }
}
