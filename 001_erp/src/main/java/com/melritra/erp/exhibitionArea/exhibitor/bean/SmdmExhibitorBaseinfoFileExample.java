/*
 * Query conditions for exhibitor file rows by exhibitor, exact file name and an excluded id. Each
 * method returns the same Criteria so that calls can chain.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmExhibitorBaseinfoFileExample extends BaseExample<SmdmExhibitorBaseinfoFileExample.Criteria> {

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
         * Matches the file name exactly; combined with andExhibitorIdEqualTo it finds a same-named
         * file of one exhibitor.
         */
        public Criteria andFileNameEqualTo(String value) {
            addCriterion("file_name =", value, "fileName");
            return this;
        }

        /**
         * Added after andFileNameEqualTo, it leaves out the row with this id, so the row being
         * edited does not match itself.
         */
        public Criteria andIdNotEqualTo(Integer value) {
            addCriterion("id <>", value, "id");
            return this;
        }
    }
}
