/*
 * Query holder for booth quotation rows; its Criteria defines no filters beyond those inherited
 * from the base criteria class.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpBoothQuotationExample extends BaseExample<SmerpBoothQuotationExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
