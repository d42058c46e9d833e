/*
 * Drives the meeting-project and project-task jobs over HTTP, as the admin and as freshly made
 * users, and checks their answers and, for task logs, the table itself. The project test creates a
 * parent with one sub-project, reads it back, updates it, lists it for two callers and removes it,
 * children first. The task test builds a parent through the job and a sub-project by a direct
 * insert, then creates, lists, modifies and deletes one task. Names carry System.nanoTime() so
 * rows from earlier runs do not match the name filters.
 */
package com.melritra.erp.exhibitionArea.project.meeting;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpProjectMeetingController and SmerpProjectMeetingTaskController: meeting projects with their
 * sub-projects, members and logs, and the sales tasks of a project.
 */
class MeetingProjectJobsTest extends MeetingTestBase {

    /**
     * Covers the whole life of a parent project, ending with its removal after its sub-projects.
     */
    @Test
    void projectsWithSubProjectsMembersAndLogs() {
        String ticket = admin();
        String name = "mp" + System.nanoTime();
        assertOk(postJson(ticket, "/smerpProjectMeeting/createProject.do", new JSONObject().fluentPut("name", name)
                .fluentPut("exhibitId", 9).fluentPut("exhibitName", "Expo").fluentPut("year", 2030).fluentPut("number", 7)
                .fluentPut("beginDate", "2030-01-01").fluentPut("endDate", "2099-12-31").fluentPut("userIds", List.of(1))
                .fluentPut("projectMeetings", List.of(new JSONObject().fluentPut("name", name + "-a")))));
        // idOf takes the highest id with exactly this name, which is the parent: the sub-project's
        // name carries a suffix.
        int id = idOf("smerp_project_meeting", name);

        JSONObject project = post(ticket, "/smerpProjectMeeting/findProjectById.do", "id", id).getJSONObject("data");
        assertEquals("2099-12-31", project.getString("endDate"));
        // User 1, the only id in userIds, comes back with its display name, and the same name
        // opens the log line checked next.
        assertEquals("管理员", project.getJSONArray("users").getJSONObject(0).getString("userName"));
        assertEquals("管理员新建了项目" + name, project.getJSONArray("projectLog").getJSONObject(0).getString("description"));
        JSONObject sub = project.getJSONArray("subProjectMeetings").getJSONObject(0);
        // a sub-project takes the exhibit, number and year of its parent
        assertEquals(name, sub.getString("parentName"));
        // The sub-project was sent with only a name, so its number 7 can only have come from the
        // parent.
        assertEquals(7, sub.getInteger("number"));

        // an update renames the parent, changes a sub-project and adds one
        assertOk(postJson(ticket, "/smerpProjectMeeting/modifyProject.do", new JSONObject().fluentPut("id", id).fluentPut("name", name + "x")
                .fluentPut("exhibitId", 9).fluentPut("number", 8).fluentPut("userIds", List.of(1)).fluentPut("projectMeetings",
                        List.of(new JSONObject().fluentPut("id", sub.getInteger("id")).fluentPut("name", name + "-b"), new JSONObject().fluentPut("name", name + "-c")))));
        // After the update, the old sub-project keeps its id under a new name and the one sent
        // without an id is added, giving two.
        JSONArray subs = post(ticket, "/smerpProjectMeeting/findProjectById.do", "id", id).getJSONObject("data").getJSONArray("subProjectMeetings");
        assertEquals(2, subs.size());
        // The parent's number moved from 7 to 8, and every sub-project followed it.
        assertTrue(subs.stream().allMatch(o -> ((JSONObject) o).getInteger("number") == 8));
        // Counting rows whose parentId is this project shows that both children are stored with
        // number 8, not only shown so.
        assertEquals(2, post(ticket, "/smerpProjectMeeting/projectMeetingAll.do", "number", 8, "exhibitId", 9).getJSONArray("data").stream()
                .filter(o -> ((JSONObject) o).getInteger("parentId") != null && ((JSONObject) o).getInteger("parentId") == id).count());
        // A modify body without an id is refused with code 400.
        assertEquals("400", postJson(ticket, "/smerpProjectMeeting/modifyProject.do", new JSONObject().fluentPut("name", "n")).getString("code"));

        // the list is the caller's: created by, taking part in (sub-projects through their parent), or neither
        JSONArray mine = post(ticket, "/smerpProjectMeeting/projectMeetingList.do", "projectType", 3, "name", name).getJSONArray("data");
        // The name filter matches part of a name: the parent (name + "x") and both children (name
        // + "-b", name + "-c") all contain it, giving three rows.
        assertEquals(3, mine.size());
        String other = login(newUser("o"));
        // A new user with no link to the project gets no rows with projectType 4.
        assertEquals(0, post(other, "/smerpProjectMeeting/projectMeetingList.do", "projectType", 4, "name", name).getJSONArray("data").size());
        // The same outsider still gets the parent, and only the parent, when asking for parent
        // projects.
        assertEquals(1, post(other, "/smerpProjectMeeting/projectMeetingList.do", "isParentProject", 1, "name", name).getJSONArray("data").size());

        // a project with sub-projects is not removed
        assertEquals("5150", get(ticket, "/smerpProjectMeeting/removeProject.do", "id", id).getString("code"));
        // Children go first, and each removal must answer OK.
        for (Object o : subs) {
            assertOk(get(ticket, "/smerpProjectMeeting/removeProject.do", "id", ((JSONObject) o).getInteger("id")));
        }
        // With no children left, the removal that was refused with 5150 now succeeds.
        assertOk(get(ticket, "/smerpProjectMeeting/removeProject.do", "id", id));
        // A removed project is gone from projectMeetingAll, which answers with a null data array
        // rather than an empty one.
        assertNull(post(ticket, "/smerpProjectMeeting/projectMeetingAll.do", "id", id).getJSONArray("data"));
    }

    /**
     * Tasks are checked against a parent project that has one member and a sub-project inserted
     * straight into the table.
     */
    @Test
    void tasksOfAProject() {
        String ticket = admin();
        int member = newUser("m");
        int parentId = project(ticket, "tp" + System.nanoTime(), member);
        // The sub-project row has only a name, a parent and an exhibit name, so any members found
        // for it must come through its parent.
        int subId = insert("smerp_project_meeting", "name", "sub" + parentId, "parent_id", parentId, "exhibit_name", "Expo");
        String task = "t" + System.nanoTime();
        assertOk(postJson(ticket, "/smerpProjectMeetingTask/create.do", new JSONObject().fluentPut("projectId", parentId).fluentPut("name", task)
                .fluentPut("dutyId", member).fluentPut("dutyName", "m").fluentPut("money", 1000000)
                .fluentPut("beginDate", "2030-01-01").fluentPut("endDate", "2099-12-31")));
        int taskId = idOf("smerp_project_meeting_task", task);

        // the task takes exhibit, year and number from its project
        JSONObject found = get(ticket, "/smerpProjectMeetingTask/findProjectTaskById.do", "id", taskId).getJSONObject("data");
        // exhibitId 9 and year 2030 are what project() sends; the task body carries neither.
        assertEquals(9, found.getInteger("exhibitId"));
        assertEquals(2030, found.getInteger("year"));
        assertEquals("Expo", found.getString("exhibit"));
        // moneyPercent is a two-decimal percentage string, and for this new task it reads 0.00%.
        assertEquals("0.00%", found.getString("moneyPercent"));

        // created by me, in the charge of the member: the member sees it as theirs, an outsider does not
        assertEquals(1, post(ticket, "/smerpProjectMeetingTask/meetingTaskListByPage.do", "projectTaskType", 1, "name", task)
                .getJSONObject("data").getInteger("total"));
        // projectTaskType 2 gives the admin no row for this task, while type 1 found it.
        assertEquals(0, post(ticket, "/smerpProjectMeetingTask/projectMeetingTaskByModel.do", "projectTaskType", 2, "name", task).getJSONArray("data").size());
        String memberTicket = login(member);
        // The member is new, so the first row of its type-2 list can only be this task.
        assertEquals(task, post(memberTicket, "/smerpProjectMeetingTask/projectMeetingTaskByModel.do", "projectTaskType", 2)
                .getJSONArray("data").getJSONObject(0).getString("name"));

        // the members of a sub-project are those of its parent
        assertEquals(member, get(ticket, "/smerpProjectMeetingTask/findUsersByProjectId.do", "projectId", subId).getJSONArray("data")
                .getJSONObject(0).getInteger("userId"));
        // Asked about the parent itself, findUserByProjectMeetingId answers the same member.
        assertEquals(member, get(ticket, "/smerpProjectMeetingTask/findUserByProjectMeetingId.do", "projectId", parentId).getJSONArray("data")
                .getJSONObject(0).getInteger("userId"));
        // The two member endpoints answer projectId 0 with different codes: 5106 here and 5153
        // next.
        assertEquals("5106", get(ticket, "/smerpProjectMeetingTask/findUsersByProjectId.do", "projectId", 0).getString("code"));
        assertEquals("5153", get(ticket, "/smerpProjectMeetingTask/findUserByProjectMeetingId.do", "projectId", 0).getString("code"));

        assertEquals("400", postJson(ticket, "/smerpProjectMeetingTask/modify.do", new JSONObject().fluentPut("name", "x")).getString("code"));
        // This rename is why the update and delete log lines carry the "b" name.
        assertOk(postJson(ticket, "/smerpProjectMeetingTask/modify.do", new JSONObject().fluentPut("id", taskId).fluentPut("name", task + "b")));
        assertOk(post(ticket, "/smerpProjectMeetingTask/delete.do", "id", taskId));
        // Each job writes one log row naming the task as it stood at that moment; read in id
        // order, they are create, update, delete.
        assertEquals(List.of("管理员新建了" + task, "管理员更新了" + task + "b", "管理员删除了" + task + "b"),
                jdbc.queryForList("select description from smerp_project_meeting_task_log where task_id = ? order by id", String.class, taskId));
        // A deleted task no longer appears in its project's task list.
        assertEquals(0, post(ticket, "/smerpProjectMeetingTask/projectMeetingTaskByModel.do", "projectId", parentId).getJSONArray("data").size());
    }
}
