/*
 * Query condition holder for contact log rows; its Criteria declares no and-methods of its own.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmExhibitorContactLogExample extends BaseExample<SmdmExhibitorContactLogExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
