/*
 * Builds query conditions for template-mailing links with equality on template id, type and
 * webpowerMailingId. Each method hands an SQL fragment, the value and the property name to the
 * inherited addCriterion and returns the Criteria, so the three can be chained.
 */
package com.melritra.erp.template.email.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpEmailTemplateWebpowerExample extends BaseExample<SmerpEmailTemplateWebpowerExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andTemplateIdEqualTo(Integer value) {
            addCriterion("template_id =", value, "templateId");
            return this;
        }

        public Criteria andTypeEqualTo(Integer value) {
            addCriterion("type =", value, "type");
            return this;
        }

        public Criteria andWebpowerMailingIdEqualTo(Integer value) {
            addCriterion("webpower_mailing_id =", value, "webpowerMailingId");
            return this;
        }
    }
}
