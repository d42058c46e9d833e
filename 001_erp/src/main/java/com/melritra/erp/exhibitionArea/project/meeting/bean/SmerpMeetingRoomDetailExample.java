/*
 * Query example for room detail rows, matching either a list of ids or a single roomId; each
 * Criteria method adds one condition and returns itself.
 */
package com.melritra.erp.exhibitionArea.project.meeting.bean;

import com.melritra.erp.common.dao.BaseExample;

import java.util.List;

public class SmerpMeetingRoomDetailExample extends BaseExample<SmerpMeetingRoomDetailExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
        /**
         * How an empty or null list behaves is up to addCriterion.
         */
        public Criteria andIdIn(List<Integer> values) {
            addCriterion("id in", values, "id");
            return this;
        }

        public Criteria andRoomIdEqualTo(Integer value) {
            addCriterion("room_id =", value, "roomId");
            return this;
        }
    }
}
