/*
 * Query example for email logs whose Criteria declares no column methods, so only the inherited
 * conditions can be used.
 */
package com.melritra.erp.template.email.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpEmailLogExample extends BaseExample<SmerpEmailLogExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
