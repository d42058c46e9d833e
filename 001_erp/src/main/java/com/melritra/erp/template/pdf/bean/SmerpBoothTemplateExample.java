/*
 * Builds query conditions for booth templates with a single column method, equality on id, handed
 * to the inherited addCriterion.
 */
package com.melritra.erp.template.pdf.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpBoothTemplateExample extends BaseExample<SmerpBoothTemplateExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }
    }
}
