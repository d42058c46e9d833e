/*
 * Query condition holder for classification rows; its Criteria declares no and-methods of its own.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmExhibitorClassifyExample extends BaseExample<SmdmExhibitorClassifyExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
