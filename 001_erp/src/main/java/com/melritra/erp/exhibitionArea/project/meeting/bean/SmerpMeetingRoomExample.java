/*
 * Query example for meeting room rows; its Criteria adds no conditions beyond those inherited from
 * BaseExample.GeneratedCriteria.
 */
package com.melritra.erp.exhibitionArea.project.meeting.bean;

import com.melritra.erp.common.dao.BaseExample;

public class SmerpMeetingRoomExample extends BaseExample<SmerpMeetingRoomExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.GeneratedCriteria {
    }
}
