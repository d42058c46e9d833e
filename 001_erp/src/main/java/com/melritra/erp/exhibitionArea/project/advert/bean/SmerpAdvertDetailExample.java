/*
 * Query conditions on advert detail rows with a single id in test. The test takes the full list of
 * ids as one value and returns this Criteria.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpAdvertDetailExample extends BaseExample<SmerpAdvertDetailExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }
    }
}
