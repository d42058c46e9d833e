/*
 * Query holder whose Criteria declares no conditions of its own, so any filtering must come from
 * GeneratedCriteria.
 */
package com.melritra.erp.financial.express.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpExpressExample extends BaseExample<SmerpExpressExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
