/*
 * Builds WHERE conditions for advert project queries over ids, parent, exhibition, year, number,
 * name pattern, status and begin and end dates. Each Criteria method passes one column comparison
 * to the inherited addCriterion and returns the same Criteria, so filters chain on one object.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.Date;
import java.util.List;

public class SmerpProjectAdvertExample extends BaseExample<SmerpProjectAdvertExample.Criteria> {

    /**
     * Returns this file's Criteria, so any criteria the base obtains here expose the typed filters
     * below.
     */
    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * The whole list becomes the value of one IN condition; for example [4, 9] matches rows
         * with id 4 or 9.
         */
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        /**
         * The test is strict, so a project whose begin_date equals the value is excluded. This
         * differs from the inclusive end_date filter below.
         */
        public Criteria andBeginDateGreaterThan(Date value) {
            addCriterion("begin_date >", value, "beginDate");
            return this;
        }

        public Criteria andParentIdEqualTo(Integer value) {
            addCriterion("parent_id =", value, "parentId");
            return this;
        }

        /**
         * The test is inclusive, so a project ending exactly on the value still matches.
         */
        public Criteria andEndDateGreaterThanOrEqualTo(Date value) {
            addCriterion("end_date >=", value, "endDate");
            return this;
        }
    

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        /**
         * The list is passed as one value for an IN condition, which selects projects of several
         * exhibitions in one query.
         */
        public Criteria andExhibitIdIn(List<Integer> values) {
            addCriterion("exhibit_id in", values, "exhibitId");
            return this;
        }

        public Criteria andExhibitIdEqualTo(Integer value) {
            addCriterion("exhibit_id =", value, "exhibitId");
            return this;
        }

        public Criteria andNumberEqualTo(Integer value) {
            addCriterion("number =", value, "number");
            return this;
        }

        public Criteria andYearEqualTo(Integer value) {
            addCriterion("year =", value, "year");
            return this;
        }

        /**
         * This method adds no wildcard, so any pattern characters must come with the caller's
         * value.
         */
        public Criteria andNameLike(String value) {
            addCriterion("name like", value, "name");
            return this;
        }

        /**
         * It matches the status column exactly, using the integer code stored on the row.
         */
        public Criteria andStatutsEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
