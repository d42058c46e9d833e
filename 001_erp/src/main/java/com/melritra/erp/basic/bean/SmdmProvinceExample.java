/*
 * Filters province rows by exact province name. It passes the condition, the value and the
 * property name to the inherited addCriterion and returns this Criteria.
 */
package com.melritra.erp.basic.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmProvinceExample extends BaseExample<SmdmProvinceExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andProvinceEqualTo(String value) {
            addCriterion("province =", value, "province");
            return this;
        }
    }
}
