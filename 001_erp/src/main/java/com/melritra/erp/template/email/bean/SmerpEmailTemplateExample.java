/*
 * Builds query conditions for email templates by exact name or by a list of ids with IN. Each
 * condition goes to the inherited addCriterion as an SQL fragment, a value and a property name.
 */
package com.melritra.erp.template.email.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpEmailTemplateExample extends BaseExample<SmerpEmailTemplateExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andNameEqualTo(String value) {
            addCriterion("name =", value, "name");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }
    }
}
