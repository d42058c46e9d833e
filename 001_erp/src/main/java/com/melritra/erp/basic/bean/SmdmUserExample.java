/*
 * Filters user rows by id, password, name, weixin_no, mobile, role or department. Each method
 * forwards the column with its operator, the value and the property name to the inherited
 * addCriterion and returns the same Criteria for chaining.
 */
package com.melritra.erp.basic.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmdmUserExample extends BaseExample<SmdmUserExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * The value goes to addCriterion unchanged, so it must be in the same form as the stored
         * password.
         */
        public Criteria andPasswordEqualTo(String value) {
            addCriterion("password =", value, "password");
            return this;
        }

        /**
         * Matches any listed id; for example, [4, 9] returns users 4 and 9.
         */
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        /**
         * No wildcard is added here; pass "%an%" to match names containing "an".
         */
        public Criteria andNameLike(String value) {
            addCriterion("name like", value, "name");
            return this;
        }

        public Criteria andWeixinNoEqualTo(String value) {
            addCriterion("weixin_no =", value, "weixinNo");
            return this;
        }

        public Criteria andMobileEqualTo(String value) {
            addCriterion("mobile =", value, "mobile");
            return this;
        }

        public Criteria andRoleIdEqualTo(Integer value) {
            addCriterion("role_id =", value, "roleId");
            return this;
        }

        public Criteria andDepartmentIdEqualTo(Integer value) {
            addCriterion("department_id =", value, "departmentId");
            return this;
        }
    

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }
    }
}
