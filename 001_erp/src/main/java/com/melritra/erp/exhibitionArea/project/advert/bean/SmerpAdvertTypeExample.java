/*
 * Builds query conditions for advert type rows. Its own filters are equality tests on parent_id
 * and enable, and each adds one condition and returns the same Criteria so the two can be chained.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpAdvertTypeExample extends BaseExample<SmerpAdvertTypeExample.Criteria> {

    /**
     * Returns this file's Criteria, so criteria the base creates have the typed filters below.
     */
    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andParentIdEqualTo(Integer value) {
            addCriterion("parent_id =", value, "parentId");
            return this;
        }

        public Criteria andEnableEqualTo(Integer value) {
            addCriterion("enable =", value, "enable");
            return this;
        }
    }
}
