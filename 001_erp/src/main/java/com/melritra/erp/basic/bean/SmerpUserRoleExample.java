/*
 * Query conditions for smerp_user_role by role id or user id.
 */
package com.melritra.erp.basic.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpUserRoleExample extends BaseExample<SmerpUserRoleExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andRoleIdEqualTo(Integer value) {
            addCriterion("role_id =", value, "roleId");
            return this;
        }
    

        /**
         * Each method returns the same Criteria, so calls chain and are ANDed, e.g.
         * createCriteria().andUserIdEqualTo(5).andRoleIdEqualTo(2).
         */
        public Criteria andUserIdEqualTo(Integer value) {
            addCriterion("user_id =", value, "userId");
            return this;
        }
    }
}
