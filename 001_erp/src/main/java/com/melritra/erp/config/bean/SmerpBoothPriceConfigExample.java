/*
 * Query conditions whose Criteria defines no column methods, so only BaseExample's grouping,
 * ordering and distinct apply.
 */
package com.melritra.erp.config.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpBoothPriceConfigExample extends BaseExample<SmerpBoothPriceConfigExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
