/*
 * Query holder for industry rows; its Criteria defines no column filters of its own.
 */
package com.melritra.erp.basic.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmIndustryExample extends BaseExample<SmdmIndustryExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
