/*
 * Exercises the meeting-room and room-detail jobs. roomDetail makes a room and its first detail;
 * the test renames the room, adds and prices a second detail, checks that the room cannot be
 * deleted while it has details, then removes them singly and in batch before deleting the room. A
 * second test sends each id-taking call without its id and expects code 400.
 */
package com.melritra.erp.exhibitionArea.project.meeting;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * SmerpMeetingRoomController and SmerpMeetingRoomDetailController: the rooms, and the details
 * (times, prices, set-ups) in which they are sold.
 */
class MeetingRoomJobsTest extends MeetingTestBase {

    @Test
    void roomsAndTheirDetails() {
        String ticket = admin();
        String name = "room" + System.nanoTime();
        // first is the detail id; the room id is found next by the room's name.
        int first = roomDetail(ticket, name, 500000, 400000);
        int roomId = idOf("smerp_meeting_room", name);
        assertOk(postJson(ticket, "/smerpMeetingRoom/update.do", new JSONObject().fluentPut("id", roomId).fluentPut("name", name + "x")));
        assertEquals(name + "x", post(ticket, "/smerpMeetingRoom/findById.do", "id", roomId).getJSONObject("data").getString("name"));
        assertEquals(1, post(ticket, "/smerpMeetingRoom/meetingRoomAll.do", "name", name + "x").getJSONArray("data").size());
        JSONObject page = post(ticket, "/smerpMeetingRoom/meetingRoomList.do", "id", roomId, "pageSize", 5).getJSONObject("data");
        assertEquals(1, page.getInteger("total"));
        // A newly created room is listed with status 1.
        assertEquals(1, page.getJSONArray("list").getJSONObject(0).getInteger("status"));

        assertOk(post(ticket, "/smerpMeetingRoomDetail/create.do", "roomId", roomId, "price", 300000, "minPrice", 200000,
                "beginTime", "2030-06-01 09:00:00", "endTime", "2030-06-01 12:00:00", "duration", "3h"));
        // Details are filtered by the room's new name, so the rename reached the detail list too.
        JSONArray details = post(ticket, "/smerpMeetingRoomDetail/meetingDetailList.do", "roomName", name + "x").getJSONObject("data").getJSONArray("list");
        assertEquals(2, details.size());
        // Index 0 is taken as the detail just created, so the list is expected newest first.
        JSONObject second = details.getJSONObject(0);
        // a new detail is for sale, and is listed with the name of its room
        assertEquals(0, second.getInteger("saleStatus"));
        assertEquals(name + "x", second.getString("roomName"));
        // Only id and price are sent; the new price is then read back.
        assertOk(post(ticket, "/smerpMeetingRoomDetail/update.do", "id", second.getInteger("id"), "price", 310000));
        assertEquals(310000, post(ticket, "/smerpMeetingRoomDetail/findById.do", "id", second.getInteger("id")).getJSONObject("data").getInteger("price"));

        // a room is not removed while it has details
        assertEquals("请先删除此会议室下相关的会议室明细。", post(ticket, "/smerpMeetingRoom/delete.do", "id", roomId).getString("message"));
        // The first detail goes through the single delete, and the second through the batch delete
        // with a one-id list.
        assertOk(post(ticket, "/smerpMeetingRoomDetail/delete.do", "id", first));
        assertOk(post(ticket, "/smerpMeetingRoomDetail/batchDelete.do", "ids", second.getInteger("id")));
        // Filtered by room id nothing remains, which the room delete needs.
        assertEquals(0, post(ticket, "/smerpMeetingRoomDetail/meetingDetailList.do", "roomId", roomId).getJSONObject("data").getInteger("total"));
        assertOk(post(ticket, "/smerpMeetingRoom/delete.do", "id", roomId));
        // After deletion the room list for its id is an empty array.
        assertEquals(0, post(ticket, "/smerpMeetingRoom/meetingRoomAll.do", "id", roomId).getJSONArray("data").size());
    }

    /**
     * Every id-taking job must refuse a call without its id with code 400, whether the body is
     * JSON or form parameters.
     */
    @Test
    void missingIdsAreBadParameters() {
        String ticket = admin();
        assertEquals("400", postJson(ticket, "/smerpMeetingRoom/update.do", new JSONObject().fluentPut("name", "n")).getString("code"));
        assertEquals("400", post(ticket, "/smerpMeetingRoom/delete.do").getString("code"));
        assertEquals("400", post(ticket, "/smerpMeetingRoom/findById.do").getString("code"));
        assertEquals("400", post(ticket, "/smerpMeetingRoomDetail/update.do", "price", 1).getString("code"));
        assertEquals("400", post(ticket, "/smerpMeetingRoomDetail/delete.do").getString("code"));
        assertEquals("400", post(ticket, "/smerpMeetingRoomDetail/batchDelete.do").getString("code"));
        assertEquals("400", post(ticket, "/smerpMeetingRoomDetail/findById.do").getString("code"));
    }
}
