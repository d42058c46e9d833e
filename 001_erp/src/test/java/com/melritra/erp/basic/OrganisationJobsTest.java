/*
 * Runs department create, update, tree and remove through the endpoints, and checks that the
 * seeded positions and outside departments are listed. Department 1 is the root, and new
 * departments are placed under it.
 */
package com.melritra.erp.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmdmDepartmentController, SmdmPositionController, SmerpOutDepartmentController and
 * SmerpOutPositionController.
 */
class OrganisationJobsTest extends ApiTestBase {

    @Test
    void departments() {
        String ticket = admin();
        String name = "dept" + System.nanoTime();
        // A department with no name is refused with 400.
        assertEquals("400", post(ticket, "/smdmDepartment/create.do", "pid", 1).getString("code"));
        assertOk(post(ticket, "/smdmDepartment/create.do", "pid", 1, "name", name));
        // The nanoTime name makes the first list hit this test's department.
        JSONObject dept = get(ticket, "/smdmDepartment/departmentList.do", "name", name).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        Integer id = dept.getInteger("id");
        assertOk(post(ticket, "/smdmDepartment/update.do", "id", id, "pid", 1, "name", name + "x"));
        assertEquals(name + "x", get(ticket, "/smdmDepartment/find.do", "id", id).getJSONObject("data").getString("name"));

        JSONArray tree = post(ticket, "/smdmDepartment/findAllDepartmentByLevel.do").getJSONArray("data");
        JSONObject root = tree.getJSONObject(0);
        assertEquals(1, root.getInteger("id"));
        // With pid 1, the new department appears in the list of root 1 in the level tree.
        assertTrue(root.getJSONArray("list").stream().anyMatch(o -> id.equals(((JSONObject) o).getInteger("id"))));
        // At least the root and the new department exist, hence the bound of 2.
        assertTrue(get(ticket, "/smdmDepartment/findAll.do").getJSONArray("data").size() >= 2);

        assertOk(get(ticket, "/smdmDepartment/remove.do", "id", id));
        // After removal, find still returns a data object, but it has no id.
        assertNull(get(ticket, "/smdmDepartment/find.do", "id", id).getJSONObject("data").getInteger("id"));
    }

    @Test
    void positionsAndOutsideDepartments() {
        String ticket = admin();
        // Each check needs a row with this exact name in the seed data.
        assertTrue(get(ticket, "/smdmPosition/findAll.do").getJSONArray("data").stream()
                .anyMatch(o -> "经理".equals(((JSONObject) o).getString("name"))));
        assertTrue(get(ticket, "/smerpOutDepartment/findAll.do").getJSONArray("data").stream()
                .anyMatch(o -> "市场部".equals(((JSONObject) o).getString("name"))));
        assertTrue(get(ticket, "/smerpOutPosition/findAll.do").getJSONArray("data").stream()
                .anyMatch(o -> "总监".equals(((JSONObject) o).getString("name"))));
    }
}
