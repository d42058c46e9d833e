/*
 * Query conditions for exhibitor agents, offering only a business-name pattern match that returns
 * the same Criteria so that calls can chain.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmExhibitorAgentExample extends BaseExample<SmdmExhibitorAgentExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andBusinessNameLike(String value) {
            // Uses SQL like rather than =, so the value is treated as a pattern on business_name.
            addCriterion("business_name like", value, "businessName");
            return this;
        }
    }
}
