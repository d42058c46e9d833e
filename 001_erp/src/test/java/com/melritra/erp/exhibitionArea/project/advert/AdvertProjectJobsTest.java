/*
 * Tests advert projects and their sales tasks through HTTP calls, with rows added or read through
 * jdbc and helpers of AdvertTestBase. projectJob and taskJob follow a project and a task from
 * create through modify to delete, checking what sub-projects and tasks take over from their
 * project, plus the logs written. The progress test inserts sales in several service states and
 * reads the money percent at project and task level. The last two tests log in as a second user
 * and check that lists keep to the projects and tasks that user may see.
 */
package com.melritra.erp.exhibitionArea.project.advert;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpProjectAdvertController and SmerpProjectAdvertTaskController: advert projects with their
 * sub-projects, users and logs; sales tasks; the sales progress and the data levels of the lists.
 */
class AdvertProjectJobsTest extends AdvertTestBase {

    @Test
    void projectJob() {
        String ticket = admin();
        String name = unique("广告项目");
        // One sub-project is given inline, so the project is created together with one child.
        assertOk(postJson(ticket, "/smerpProjectAdvert/createProject.do", new JSONObject().fluentPut("name", name)
                .fluentPut("exhibitId", 1).fluentPut("exhibitName", "国际广告展").fluentPut("year", 2026).fluentPut("number", 5)
                .fluentPut("beginDate", "2026-01-01").fluentPut("endDate", "2099-12-31").fluentPut("totalTarget", 100)
                .fluentPut("userIds", List.of(1))
                .fluentPut("projectAdverts", List.of(new JSONObject().fluentPut("name", name + "-子").fluentPut("totalTarget", 50)))));
        JSONArray listed = post(ticket, "/smerpProjectAdvert/projectAdvertListAll.do", "name", name).getJSONArray("data");
        // The child's name contains the parent's, so the name filter finds both: 2 rows.
        assertEquals(2, listed.size());
        // The parent id is read from the table by its exact name.
        int id = intOf("select id from smerp_project_advert where name = ?", name);

        JSONObject found = post(ticket, "/smerpProjectAdvert/findProjectById.do", "id", id).getJSONObject("data");
        assertEquals("2026-01-01", found.getString("beginDate"));
        assertEquals(1, found.getJSONArray("users").getJSONObject(0).getIntValue("userId"));
        // The creation log's description ends with the create wording followed by the project
        // name.
        assertTrue(found.getJSONArray("projectLog").getJSONObject(0).getString("description").endsWith("新建了项目" + name));
        JSONObject child = found.getJSONArray("subProjectAdverts").getJSONObject(0);
        // a sub-project takes the exhibit, year and number of its project
        assertEquals(name, child.getString("parentName"));
        assertEquals("国际广告展", child.getString("exhibitName"));
        assertEquals(2026, child.getIntValue("year"));

        // The new sub-project list is added to the existing one: afterwards the renamed parent,
        // the first child and the new child make 3 matches.
        assertOk(postJson(ticket, "/smerpProjectAdvert/modifyProject.do", new JSONObject().fluentPut("id", id)
                .fluentPut("name", name + "改").fluentPut("projectAdverts", List.of(new JSONObject().fluentPut("name", name + "-子2")))));
        // projectAdvertAll is given the % wildcards by the caller.
        assertEquals(3, post(ticket, "/smerpProjectAdvert/projectAdvertAll.do", "name", "%" + name + "%").getJSONArray("data").size());
        // modifyProject without an id answers 400.
        assertEquals("400", postJson(ticket, "/smerpProjectAdvert/modifyProject.do", new JSONObject().fluentPut("name", "x")).getString("code"));

        // a project with sub-projects stays; each sub-project can go
        assertEquals("5150", get(ticket, "/smerpProjectAdvert/removeProject.do", "id", id).getString("code"));
        // The filter on the child suffix matches both children, and each is removed in turn.
        for (Object o : post(ticket, "/smerpProjectAdvert/projectAdvertListAll.do", "name", name + "-子").getJSONArray("data")) {
            assertOk(get(ticket, "/smerpProjectAdvert/removeProject.do", "id", ((JSONObject) o).getInteger("id")));
        }
        // With no children left, removing the parent succeeds.
        assertOk(get(ticket, "/smerpProjectAdvert/removeProject.do", "id", id));
        // When nothing matches, data is null rather than an empty array.
        assertNull(post(ticket, "/smerpProjectAdvert/projectAdvertAll.do", "name", "%" + name + "%").getJSONArray("data"));
    }

    @Test
    void taskJob() {
        String ticket = admin();
        // The project is made with user 1 as member.
        int project = project(ticket, unique("任务项目"), 1);
        String name = unique("任务");
        // The task has money 200000, and user 1 is the one on duty.
        assertOk(postJson(ticket, "/smerpProjectAdvertTask/create.do", new JSONObject().fluentPut("projectId", project)
                .fluentPut("name", name).fluentPut("beginDate", "2026-01-01").fluentPut("endDate", "2099-01-01")
                .fluentPut("dutyId", 1).fluentPut("dutyName", "管理员").fluentPut("money", 200000)));
        JSONObject page = post(ticket, "/smerpProjectAdvertTask/projectAdvertTaskList.do", "projectId", project).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        JSONObject task = page.getJSONArray("list").getJSONObject(0);
        // the task takes the project's exhibit, year and number
        assertEquals(1, task.getIntValue("exhibitId"));
        assertEquals(5, task.getIntValue("number"));
        // With no sales yet the task's percent reads 0.00%.
        assertEquals("0.00%", task.getString("moneyPercent"));
        int id = task.getIntValue("id");
        // The task's exhibit name comes from its project.
        assertEquals("国际广告展", get(ticket, "/smerpProjectAdvertTask/findProjectTaskById.do", "id", id).getJSONObject("data").getString("exhibit"));
        assertEquals(1, post(ticket, "/smerpProjectAdvertTask/projectAdvertTaskByModel.do", "projectId", project, "projectTaskType", 2).getJSONArray("data").size());
        assertEquals(1, get(ticket, "/smerpProjectAdvertTask/findUsersByProjectId.do", "projectId", project).getJSONArray("data").size());
        assertEquals("管理员", get(ticket, "/smerpProjectAdvertTask/findUserByProjectAdvertId.do", "projectId", project)
                .getJSONArray("data").getJSONObject(0).getString("userName"));
        // An unknown project id answers 5153.
        assertEquals("5153", get(ticket, "/smerpProjectAdvertTask/findUsersByProjectId.do", "projectId", 999999).getString("code"));

        assertOk(postJson(ticket, "/smerpProjectAdvertTask/modify.do", new JSONObject().fluentPut("id", id).fluentPut("name", name + "改")));
        assertEquals("400", postJson(ticket, "/smerpProjectAdvertTask/modify.do", new JSONObject().fluentPut("name", "x")).getString("code"));
        assertOk(post(ticket, "/smerpProjectAdvertTask/delete.do", "id", id));
        assertEquals(0, post(ticket, "/smerpProjectAdvertTask/projectAdvertTaskByModel.do", "projectId", project).getJSONArray("data").size());
        List<String> log = jdbc.queryForList("select description from smerp_project_advert_task_log where task_id = ? order by id", String.class, id);
        // Create, update and delete each leave a log line in that order, built from the user's
        // name and the task name. The delete line uses the name as changed.
        assertEquals(List.of("管理员新建了" + name, "管理员更新了" + name + "改", "管理员删除了" + name + "改"), log);
    }

    @Test
    void salesProgressCountsTheNormalSalesFromAwaitingPaymentOn() {
        String ticket = admin();
        String name = unique("进度项目");
        int project = project(ticket, name, 1);
        // Task money 1000 is the base of the task percent below.
        int task = insert("insert into smerp_project_advert_task (project_id, name, money, duty_id) values (?, ?, 1000, 1)", project, name);
        // awaiting payment (8) and done (10) count; contract approved (7) and a cancelled sale do not
        for (int[] sale : new int[][] {{8, 1, 200000}, {10, 1, 150000}, {7, 1, 400000}, {8, -1, 400000}}) {
            insert("insert into smerp_advert_sale (project_id, task_id, service_states, status, actual_amount, sale_content) values (?, ?, ?, ?, ?, '[]')",
                    project, task, sale[0], sale[1], sale[2]);
        }
        // Only 200000 + 150000 = 350000 counts. Against the project it shows as 35.00, with no
        // percent sign.
        assertEquals("35.00", post(ticket, "/smerpProjectAdvert/projectAdvertListAll.do", "name", name)
                .getJSONArray("data").getJSONObject(0).getString("moneyPercent"));
        // Against task money 1000: 350000 / 1000 × 100 = 35000.00%.
        assertEquals("35000.00%", post(ticket, "/smerpProjectAdvertTask/projectAdvertTaskByModel.do", "projectId", project)
                .getJSONArray("data").getJSONObject(0).getString("moneyPercent"));
    }

    @Test
    void projectListKeepsToTheProjectsOfTheUser() {
        String admin = admin();
        // member is the user whose view the lists are checked from.
        int member = user(admin, unique("wx"));
        String name = unique("我的项目");
        int created = project(admin, name + "A");
        int joined = project(admin, name + "B", member);
        int dutied = project(admin, name + "C");
        // The member is on duty for a task of the third project only.
        insert("insert into smerp_project_advert_task (project_id, name, duty_id) values (?, 't', ?)", dutied, member);
        // The first project is made the member's own and given a past end date.
        jdbc.update("update smerp_project_advert set create_by_id = ?, end_date = '2000-01-01' where id = ?", member, created);

        String ticket = login(member);
        // projectType 1 keeps projects the member created, 2 those with a task they are on duty
        // for, and 3 those they joined as a user.
        assertEquals(List.of(created), ids(post(ticket, "/smerpProjectAdvert/projectAdvertListAll.do", "name", name, "projectType", 1)));
        assertEquals(List.of(dutied), ids(post(ticket, "/smerpProjectAdvert/projectAdvertListAll.do", "name", name, "projectType", 2)));
        assertEquals(List.of(joined), ids(post(ticket, "/smerpProjectAdvert/projectAdvertListAll.do", "name", name, "projectType", 3)));
        // projectType 4 holds all three, newest first.
        assertEquals(List.of(dutied, joined, created), ids(post(ticket, "/smerpProjectAdvert/projectAdvertListAll.do", "name", name, "projectType", 4)));
        // expireStatus 2 picks the project with the past end date; 3 picks the others.
        assertEquals(List.of(created), ids(post(ticket, "/smerpProjectAdvert/projectAdvertListAll.do", "name", name, "expireStatus", 2)));
        assertEquals(List.of(dutied, joined), ids(post(ticket, "/smerpProjectAdvert/projectAdvertListAll.do", "name", name, "expireStatus", 3)));
    }

    @Test
    void taskListOfADepartmentLevelRoleShowsTheTasksOfItsDepartment() {
        String admin = admin();
        String name = unique("部门");
        assertOk(post(admin, "/smdmDepartment/create.do", "pid", 1, "name", name));
        int department = intOf("select id from smdm_department where name = ?", name);
        // The role has level 2 and is bound to the new department.
        int role = insert("insert into smerp_role (name, department_id, level, status) values (?, ?, 2, 1)", name, department);
        // It gets the same menu bindings as role 1, so the lead can reach the endpoints used
        // below.
        jdbc.update("insert into smerp_role_auth (role_id, auth_id) select ?, auth_id from smerp_role_auth where role_id = 1", role);
        assertOk(post(admin, "/smdmUser/createUser.do", "username", name, "name", name, "departmentId", department, "roleId", role));
        int lead = intOf("select id from smdm_user where username = ?", name);

        int project = project(admin, name);
        // One task has the lead on duty and one has user 1, who is outside the new department.
        for (int duty : new int[] {lead, 1}) {
            insert("insert into smerp_project_advert_task (project_id, name, duty_id) values (?, ?, ?)", project, name, duty);
        }
        JSONArray tasks = post(login(lead), "/smerpProjectAdvertTask/projectAdvertTaskList.do", "projectId", project)
                .getJSONObject("data").getJSONArray("list");
        // The lead sees only the task of its own department, while the admin below sees both,
        // total 2.
        assertEquals(1, tasks.size());
        assertEquals(lead, tasks.getJSONObject(0).getIntValue("dutyId"));
        assertEquals(2, post(admin, "/smerpProjectAdvertTask/projectAdvertTaskList.do", "projectId", project)
                .getJSONObject("data").getIntValue("total"));
    }

    /**
     * Checks the answer is ok, then maps the ids in the order the server gave, which the equality
     * checks above rely on.
     */
    private static List<Integer> ids(JSONObject resp) {
        assertOk(resp);
        return resp.getJSONArray("data").stream().map(o -> ((JSONObject) o).getInteger("id")).collect(java.util.stream.Collectors.toList());
    }
}
