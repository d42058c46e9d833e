/*
 * Query conditions for exhibitor master records: by id, name, exhibition name, status, follow-up
 * person and aging type, effective date, audit status and a creation-time window. Each method
 * passes the inherited addCriterion a column-and-operator text, the value and the bean property
 * name, and returns the same Criteria, so a chain such as andStatusEqualTo(...).andNameLike(...)
 * builds up one group of conditions.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.Date;
import java.util.List;

public class SmdmExhibitorBaseinfoExample extends BaseExample<SmdmExhibitorBaseinfoExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * The list becomes the operand of follow_up_id in, so it matches records followed by any
         * of several people. andFollowUpIdEqualTo below covers a single person.
         */
        public Criteria andFollowUpIdIn(List<Integer> values) {
            addCriterion("follow_up_id in", values, "followUpId");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        public Criteria andNameEqualTo(String value) {
            addCriterion("name =", value, "name");
            return this;
        }

        public Criteria andExhibitionNameEqualTo(String value) {
            addCriterion("exhibition_name =", value, "exhibitionName");
            return this;
        }

        /**
         * Used on the same chain as andNameEqualTo or andExhibitionNameEqualTo, it finds another
         * record with that value while leaving out the one with this id.
         */
        public Criteria andIdNotEqualTo(Integer value) {
            addCriterion("id <>", value, "id");
            return this;
        }

        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        /**
         * Uses SQL like on name, so the value acts as a pattern rather than an exact match.
         * andNameEqualTo is the exact form.
         */
        public Criteria andNameLike(String value) {
            addCriterion("name like", value, "name");
            return this;
        }

        public Criteria andFollowUpAgingTypeEqualTo(Integer value) {
            addCriterion("follow_up_aging_type =", value, "followUpAgingType");
            return this;
        }

        /**
         * Uses a strict less-than: a row whose date equals the given value is not matched.
         */
        public Criteria andFollowUpEffectiveDateLessThan(Date value) {
            addCriterion("follow_up_effective_date <", value, "followUpEffectiveDate");
            return this;
        }

        /**
         * Under SQL rules, <> is not true when delay_audit_status is NULL, so such rows are left
         * out along with those equal to the value.
         */
        public Criteria andDelayAuditStatusNotEqualTo(Integer value) {
            addCriterion("delay_audit_status <>", value, "delayAuditStatus");
            return this;
        }

        /**
         * Paired with andCreateTimeLessThanOrEqualTo, this gives a window that excludes its start
         * and includes its end. For example, with bounds A and B, a row created exactly at A is
         * left out and one created exactly at B is kept.
         */
        public Criteria andCreateTimeGreaterThan(Date value) {
            addCriterion("create_time >", value, "createTime");
            return this;
        }

        /**
         * Inclusive upper bound for the creation-time window opened by andCreateTimeGreaterThan.
         */
        public Criteria andCreateTimeLessThanOrEqualTo(Date value) {
            addCriterion("create_time <=", value, "createTime");
            return this;
        }

        public Criteria andFollowUpNameEqualTo(String value) {
            addCriterion("follow_up_name =", value, "followUpName");
            return this;
        }

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }
    

        /**
         * Pattern match on the name_en column with SQL like, passing the property name nameEn.
         */
        public Criteria andNameEnLike(String value) {
            addCriterion("name_en like", value, "nameEn");
            return this;
        }

        public Criteria andFollowUpIdEqualTo(Integer value) {
            addCriterion("follow_up_id =", value, "followUpId");
            return this;
        }
    }
}
