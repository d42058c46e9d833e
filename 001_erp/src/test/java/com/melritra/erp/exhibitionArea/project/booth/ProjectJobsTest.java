/*
 * Drives the booth project, target, task and assessment endpoints over HTTP, each test on a fresh
 * project from newProject. The tests check replies by status code and JSON fields, and edit or
 * check state directly in MariaDB where the API offers no step. The first test covers creating,
 * modifying, listing and removing projects and targets. The second covers tasks, their assessments
 * and sale-based progress percentages. The third covers list visibility for a user whose role
 * limits them to their own data.
 */
package com.melritra.erp.exhibitionArea.project.booth;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpProjectBoothController, SmerpProjectBoothTargetController, SmerpProjectBoothTaskController and
 * SmerpProjectBoothTaskAssessmentController.
 */
class ProjectJobsTest extends BoothTestBase {

    @Test
    void projects() throws Exception {
        String ticket = admin();
        Project p = newProject(ticket);
        // wholeArea 100 is the area of the single target that newProject created.
        JSONObject parent = get(ticket, "/smerpProjectBooth/findProjectById.do", "id", p.parentId).getJSONObject("data");
        assertEquals(100, parent.getInteger("wholeArea"));
        assertEquals(1, parent.getJSONArray("users").size());
        // One log entry, from the creation alone.
        assertEquals(1, parent.getJSONArray("projectLog").size());
        JSONObject sub = parent.getJSONArray("subProjectBooths").getJSONObject(0);
        assertEquals(p.projectId, sub.getInteger("id"));
        assertEquals("展会A", sub.getString("exhibitName"));

        // a target with an id changes, one without is added; a new sub-project joins the parent
        int targetId = parent.getJSONArray("projectTargets").getJSONObject(0).getInteger("id");
        // An empty body is refused with code "400".
        assertEquals("400", postJson(ticket, "/smerpProjectBooth/modifyProject.do", new JSONObject()).getString("code"));
        // The target sent with its id changes from 100 to 150 m2, and hall X adds 50, so wholeArea
        // becomes 200 m2.
        assertOk(postJson(ticket, "/smerpProjectBooth/modifyProject.do", JSON.parseObject("{\"id\":" + p.parentId + ",\"name\":\"renamed\","
                + "\"projectTargets\":[{\"id\":" + targetId + ",\"area\":150},{\"hall\":\"X\",\"area\":50,\"money\":1}],"
                + "\"subProjectBooths\":[{\"name\":\"S2\",\"projectTargets\":[]}]}")));
        parent = get(ticket, "/smerpProjectBooth/findProjectById.do", "id", p.parentId).getJSONObject("data");
        assertEquals("renamed", parent.getString("name"));
        assertEquals(200, parent.getInteger("wholeArea"));
        // The original sub-project plus S2.
        assertEquals(2, parent.getJSONArray("subProjectBooths").size());

        JSONArray tree = post(ticket, "/smerpProjectBooth/projectBoothListAll.do", "levelFlag", "N", "name", "renamed").getJSONArray("data");
        assertEquals(1, tree.size());
        // the list is not paged
        assertOk(postJson(ticket, "/smerpProjectBooth/modifyProject.do", JSON.parseObject("{\"id\":" + p.parentId + ",\"subProjectBooths\":["
                + "{\"name\":\"renamed-1\",\"projectTargets\":[]}".repeat(11).replace("}{", "},{") + "]}")));
        // 12 = the parent "renamed" plus the eleven new "renamed-1" sub-projects that the name
        // filter also matches.
        assertEquals(12, post(ticket, "/smerpProjectBooth/projectBoothListAll.do", "name", "renamed").getJSONArray("data").size());
        assertTrue(post(ticket, "/smerpProjectBooth/projectBoothAll.do", "name", "renamed").getJSONArray("data").size() == 1);
        assertEquals(2, get(ticket, "/smerpProjectBooth/findUsersByProjectId.do", "projectId", p.projectId).getJSONArray("data").size());

        // a project is removed only when it has neither sub-projects nor targets
        assertEquals("5150", get(ticket, "/smerpProjectBooth/removeProject.do", "id", p.parentId).getString("code"));
        // S2 was created with no targets, so it can be removed.
        int s2 = queryInt("select id from smerp_project_booth where parent_id = ? and name = 'S2'", p.parentId);
        assertOk(get(ticket, "/smerpProjectBooth/removeProject.do", "id", s2));
        // Hall X is removed; only the original target of the parent remains, which the count of 1
        // confirms.
        int extra = queryInt("select id from smerp_project_booth_target where project_id = ? and hall = 'X'", p.parentId);
        assertOk(get(ticket, "/smerpProjectBoothTarget/removeTarget.do", "id", extra));
        assertEquals(1, queryInt("select count(*) from smerp_project_booth_target where project_id = ?", p.parentId));
    }

    @Test
    void tasksAndAssessments() throws Exception {
        String ticket = admin();
        Project p = newProject(ticket);
        String name = "T" + System.nanoTime();
        // One assessment: 72 m2, 1296000 (12960.00) and 2 exhibits.
        assertOk(postJson(ticket, "/smerpProjectBoothTask/createProjectBoothTask.do", JSON.parseObject("{\"projectId\":" + p.projectId
                + ",\"name\":\"" + name + "\",\"beginDate\":\"2026-01-01\",\"endDate\":\"2099-01-01\",\"assessmentsList\":[{\"projectId\":"
                + p.projectId + ",\"dutyId\":1,\"dutyName\":\"管理员\",\"area\":72,\"money\":1296000,\"exhibit\":2}]}")));
        JSONObject task = post(ticket, "/smerpProjectBoothTask/projectBoothTaskList.do", "name", name, "projectTaskType", 2)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        int taskId = task.getInteger("id");
        // The number 3 is the one newProject gave the project.
        assertEquals(3, task.getInteger("number"));
        assertEquals(1, get(ticket, "/smerpProjectBoothTask/findUserByProjectBoothId.do", "projectId", p.projectId).getJSONArray("data").size());
        assertEquals(1, get(ticket, "/smerpProjectBoothTask/findUsersByProjectId.do", "projectId", p.projectId).getJSONArray("data").size());

        int assessmentId = get(ticket, "/smerpProjectBoothTask/findProjectTaskById.do", "id", taskId).getJSONObject("data")
                .getJSONArray("assessmentsList").getJSONObject(0).getInteger("id");
        // Only the money of the first assessment changes, so its area stays 72; the second entry,
        // without an id, is added.
        assertOk(postJson(ticket, "/smerpProjectBoothTask/modifyProjectBoothTask.do", JSON.parseObject("{\"id\":" + taskId
                + ",\"assessmentsList\":[{\"id\":" + assessmentId + ",\"money\":2592000},{\"dutyId\":1,\"money\":1}]}")));
        JSONArray assessments = get(ticket, "/smerpProjectBoothTask/findProjectTaskById.do", "id", taskId).getJSONObject("data")
                .getJSONArray("assessmentsList");
        assertEquals(2, assessments.size());
        assertEquals(2592000, assessments.getJSONObject(0).getInteger("money"));
        assertEquals(72, assessments.getJSONObject(0).getInteger("area"));
        assertOk(post(ticket, "/smerpProjectBoothTaskAssessment/deleteProjectBoothTaskAssessment.do", "id", assessments.getJSONObject(1).getInteger("id")));

        // a task with a sale in force stays; its progress counts the sales signed back (7200.00 of 25920.00, 36 of 72 m2)
        assertOk(post(ticket, "/smerpBoothSale/createBoothSale.do", sale(p, "T1", "taskId", taskId)));
        // Set straight in the table rather than through the approval jobs.
        insert("update smerp_booth_sale set service_states = 8 where task_id = ?", taskId);
        task = post(ticket, "/smerpProjectBoothTask/projectBoothTaskByModel.do", "name", name).getJSONArray("data").getJSONObject(0);
        // The actual amount counts: 648000 / 2592000 = 25.00%.
        assertEquals("25.00", task.getString("moneyPercent"));
        // 36 / 72 m2 = 50.00%; one sale of the 2 exhibits is also 50.00%.
        assertEquals("50.00", task.getString("areaPercent"));
        assertEquals("50.00", task.getString("exhibitPercent"));
        JSONObject project = post(ticket, "/smerpProjectBooth/projectBoothListAll.do", "id", p.projectId).getJSONArray("data").getJSONObject(0);
        // Against the project's 1000000 target: 648000 / 1000000 = 64.80%.
        assertEquals("64.80", project.getString("moneyPercent"));
        // Refused with "500" while the sale is in force.
        assertEquals("500", post(ticket, "/smerpProjectBoothTask/deleteProjectBoothTask.do", "id", taskId).getString("code"));

        // Status -1 takes the sale out of force, so the task can then be deleted.
        insert("update smerp_booth_sale set status = -1 where task_id = ?", taskId);
        assertOk(post(ticket, "/smerpProjectBoothTask/deleteProjectBoothTask.do", "id", taskId));
        // Deleting the task also removes its assessment rows.
        assertNull(queryString("select id from smerp_project_booth_task_assessment where task_id = ?", taskId));
    }

    @Test
    void projectListsFollowTheUsersPart() throws Exception {
        String ticket = admin();
        Project p = newProject(ticket);
        // a user who sees only their own data (data level 3)
        int role = insert("insert into smerp_role (name, level, statistics_level, agent, agent_admin, status) values ('own', 3, 3, 0, 0, 1)");
        insert("insert into smerp_role_auth (role_id, auth_id) values (?, 1)", role);
        // The nanoTime suffix keeps the username unique across runs.
        int other = insert("insert into smdm_user (username, name, department_id, enable) values (?, ?, 1, 1)", "u" + System.nanoTime(), "其他人");
        insert("insert into smerp_user_role (user_id, role_id) values (?, ?)", other, role);
        String otherTicket = login(other);
        // created by the admin, who also takes part; the other user neither created nor takes part
        assertEquals(1, post(ticket, "/smerpProjectBooth/projectBoothListAll.do", "id", p.parentId, "projectType", 1).getJSONArray("data").size());
        assertEquals(1, post(ticket, "/smerpProjectBooth/projectBoothListAll.do", "id", p.projectId, "projectType", 3).getJSONArray("data").size());
        // The other user gets no rows for type 1, type 4, or no type at all, because they neither
        // created the project nor take part in it.
        assertEquals(0, post(otherTicket, "/smerpProjectBooth/projectBoothListAll.do", "id", p.parentId, "projectType", 1).getJSONArray("data").size());
        assertEquals(0, post(otherTicket, "/smerpProjectBooth/projectBoothListAll.do", "id", p.parentId, "projectType", 4).getJSONArray("data").size());
        assertEquals(0, post(otherTicket, "/smerpProjectBooth/projectBoothListAll.do", "id", p.parentId).getJSONArray("data").size());
        // the admin sees every project (type 4 is dropped for the whole data level)
        assertEquals(1, post(ticket, "/smerpProjectBooth/projectBoothListAll.do", "id", p.parentId, "projectType", 4).getJSONArray("data").size());
        // a project still selling is not expired
        assertEquals(1, post(ticket, "/smerpProjectBooth/projectBoothListAll.do", "id", p.parentId, "expireStatus", 3).getJSONArray("data").size());
        // The end date set in newProject lies far ahead, so the project is never in status 2.
        assertEquals(0, post(ticket, "/smerpProjectBooth/projectBoothListAll.do", "id", p.parentId, "expireStatus", 2).getJSONArray("data").size());
    }
}
