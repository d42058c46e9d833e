/*
 * Query conditions for smerp_login_ip whose Criteria defines no column methods of its own.
 */
package com.melritra.erp.bean.ip;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpLoginIpExample extends BaseExample<SmerpLoginIpExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
