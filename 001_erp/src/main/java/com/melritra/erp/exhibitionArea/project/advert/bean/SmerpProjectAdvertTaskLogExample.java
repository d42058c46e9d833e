/*
 * Query holder for advert task log rows; its Criteria declares no typed filters beyond those
 * inherited from BaseExample.GeneratedCriteria.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpProjectAdvertTaskLogExample extends BaseExample<SmerpProjectAdvertTaskLogExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
