/*
 * Query conditions for payment details: id list, confirm flag, payer name pattern, year, pay and
 * create time bounds, creator and status. Each chains on one Criteria.
 */
package com.melritra.erp.financial.payment.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.Date;
import java.util.List;

public class SmerpPaymentDetailExample extends BaseExample<SmerpPaymentDetailExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }
    

        public Criteria andConfirmEqualTo(Integer value) {
            addCriterion("confirm =", value, "confirm");
            return this;
        }

        /**
         * The value reaches LIKE unchanged, so wrap it in % for a substring match.
         */
        public Criteria andPayBusinessNameLike(String value) {
            addCriterion("pay_business_name like", value, "payBusinessName");
            return this;
        }

        public Criteria andYearEqualTo(Integer value) {
            addCriterion("year =", value, "year");
            return this;
        }

        /**
         * Both time bounds are inclusive: with lower and upper set to the same instant, only rows
         * at exactly that instant match.
         */
        public Criteria andPayTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("pay_time >=", value, "payTime");
            return this;
        }

        /**
         * If pay_time holds times of day, an upper bound at midnight excludes the rest of that
         * day; move the bound to the end of the day to include it.
         */
        public Criteria andPayTimeLessThanOrEqualTo(Date value) {
            addCriterion("pay_time <=", value, "payTime");
            return this;
        }

        public Criteria andCreateTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("create_time >=", value, "createTime");
            return this;
        }

        public Criteria andCreateTimeLessThanOrEqualTo(Date value) {
            addCriterion("create_time <=", value, "createTime");
            return this;
        }

        public Criteria andCreateByIdEqualTo(Integer value) {
            addCriterion("create_by_id =", value, "createById");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
