/*
 * Filters country rows by exact name, forwarding the country = condition, the value and the
 * property name to the inherited addCriterion.
 */
package com.melritra.erp.basic.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmCountryExample extends BaseExample<SmdmCountryExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andCountryEqualTo(String value) {
            addCriterion("country =", value, "country");
            return this;
        }
    }
}
