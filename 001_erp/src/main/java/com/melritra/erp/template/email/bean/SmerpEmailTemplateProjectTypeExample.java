/*
 * Builds query conditions by project type, template type and language type, each an equality test.
 * The three calls can be chained, and each hands an SQL fragment, the value and the property name
 * to the inherited addCriterion.
 */
package com.melritra.erp.template.email.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpEmailTemplateProjectTypeExample extends BaseExample<SmerpEmailTemplateProjectTypeExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andProjectTypeEqualTo(Integer value) {
            addCriterion("project_type =", value, "projectType");
            return this;
        }

        public Criteria andTemplateTypeEqualTo(Integer value) {
            addCriterion("template_type =", value, "templateType");
            return this;
        }

        public Criteria andLanguageTypeEqualTo(String value) {
            addCriterion("language_type =", value, "languageType");
            return this;
        }
    }
}
