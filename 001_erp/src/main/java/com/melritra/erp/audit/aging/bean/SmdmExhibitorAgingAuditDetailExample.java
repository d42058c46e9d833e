/*
 * Query holder for exhibitor aging audit detail rows. Its one filter matches unique_id exactly
 * against a String, passed to the inherited addCriterion with the property name uniqueId.
 */
package com.melritra.erp.audit.aging.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmExhibitorAgingAuditDetailExample extends BaseExample<SmdmExhibitorAgingAuditDetailExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andUniqueIdEqualTo(String value) {
            addCriterion("unique_id =", value, "uniqueId");
            return this;
        }
    }
}
