/*
 * Query example for the order view. Its Criteria adds no methods, so only inherited conditions
 * apply.
 */
package com.melritra.erp.exhibitionArea.order.bean;

import com.melritra.erp.common.dao.BaseExample;

public class ViewOrderExample extends BaseExample<ViewOrderExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
