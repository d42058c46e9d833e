/*
 * Builds query conditions for booth template-project links on a list of ids with IN, on one
 * project id or on one template id. Each method hands an SQL fragment, the value and the property
 * name to the inherited addCriterion and returns the Criteria for chaining.
 */
package com.melritra.erp.template.pdf.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpBoothTemplateProjectExample extends BaseExample<SmerpBoothTemplateProjectExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andProjectIdEqualTo(Integer value) {
            addCriterion("project_id =", value, "projectId");
            return this;
        }

        public Criteria andTemplateIdEqualTo(Integer value) {
            addCriterion("template_id =", value, "templateId");
            return this;
        }
    }
}
