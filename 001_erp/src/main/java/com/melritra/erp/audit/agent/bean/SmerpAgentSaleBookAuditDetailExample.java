/*
 * Query holder for agent sale-book audit detail rows; its Criteria adds no column methods beyond
 * those it inherits.
 */
package com.melritra.erp.audit.agent.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpAgentSaleBookAuditDetailExample extends BaseExample<SmerpAgentSaleBookAuditDetailExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
