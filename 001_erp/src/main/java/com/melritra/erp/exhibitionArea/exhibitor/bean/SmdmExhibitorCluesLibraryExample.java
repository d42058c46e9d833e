/*
 * Query conditions for the clues library: name pattern or exact name, exhibitor type, status, id,
 * linked master record id, and a null check on led_up_id. Each method returns the same Criteria so
 * that calls can chain.
 */
package com.melritra.erp.exhibitionArea.exhibitor.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmdmExhibitorCluesLibraryExample extends BaseExample<SmdmExhibitorCluesLibraryExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        public Criteria andNameLike(String value) {
            addCriterion("name like", value, "name");
            return this;
        }

        /**
         * The value is a String here, unlike the Integer status, matching the String exhibitorType
         * field of the master record.
         */
        public Criteria andExhibitorTypeEqualTo(String value) {
            addCriterion("exhibitor_type =", value, "exhibitorType");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }

        /**
         * Takes no value and calls the one-argument addCriterion, because is null has no operand;
         * it matches rows with no led_up_id.
         */
        public Criteria andLedUpIdIsNull() {
            addCriterion("led_up_id is null");
            return this;
        }

        public Criteria andNameEqualTo(String value) {
            addCriterion("name =", value, "name");
            return this;
        }

        public Criteria andIdEqualTo(Integer value) {
            addCriterion("id =", value, "id");
            return this;
        }

        /**
         * Matches rows tied to one exhibitor master record, by the column exhibitor_baseinfo_id.
         */
        public Criteria andExhibitorBaseinfoIdEqualTo(Integer value) {
            addCriterion("exhibitor_baseinfo_id =", value, "exhibitorBaseinfoId");
            return this;
        }
    }
}
