/*
 * Query conditions for agent file rows. The only filter is an exact match on the owning agent's
 * id, which returns the same Criteria so that calls can chain.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmExhibitorAgentFileExample extends BaseExample<SmdmExhibitorAgentFileExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * Passes the property name exhibitorAgentId for the column exhibitor_agent_id.
         */
        public Criteria andExhibitorAgentIdEqualTo(Integer value) {
            addCriterion("exhibitor_agent_id =", value, "exhibitorAgentId");
            return this;
        }
    }
}
