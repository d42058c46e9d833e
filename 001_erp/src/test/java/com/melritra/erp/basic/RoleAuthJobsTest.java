/*
 * Covers role create, update and delete, the auth tree with its sort order and removal rules, and
 * binding auths to roles. Names are suffixed with nanoTime so that lookups by name find only this
 * test's rows, and the find helper fails with the missing name.
 */
package com.melritra.erp.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;

import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpRoleController, SmerpAuthController and SmerpRoleAuthController: roles, the auth tree and
 * the binding of auths to roles.
 */
class RoleAuthJobsTest extends ApiTestBase {

    @Test
    void roles() {
        String ticket = admin();
        String name = "role" + System.nanoTime();
        // Without departmentId the role is refused with 400.
        assertEquals("400", post(ticket, "/smerpRole/createRole.do", "name", name).getString("code"));
        assertOk(post(ticket, "/smerpRole/createRole.do", "name", name, "departmentId", 1, "level", 2));
        JSONObject role = post(ticket, "/smerpRole/roleList.do", "name", name).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        Integer id = role.getInteger("id");
        // The role list joins in the department name, and department 1 is named 总部.
        assertEquals("总部", role.getString("departmentName"));
        assertOk(post(ticket, "/smerpRole/update.do", "id", id, "name", name + "x", "departmentId", 1));
        assertEquals(name + "x", get(ticket, "/smerpRole/findDepartment.do", "id", id).getJSONObject("data").getString("name"));
        // authIds is one comma-separated string, so two ids give two bound auths.
        assertOk(post(ticket, "/smerpRole/updateAuth.do", "roleId", id, "authIds", "1001,1002"));
        assertEquals(2, get(ticket, "/smerpRoleAuth/findAuthIdsByRoleId.do", "roleId", id).getJSONArray("data").size());
        assertOk(get(ticket, "/smerpRole/delete.do", "id", id));
        // Once deleted, the role no longer shows up in roleAll's name filter.
        assertEquals(0, post(ticket, "/smerpRole/roleAll.do", "name", name).getJSONArray("data").size());

        assertOk(post(ticket, "/smerpRole/createRole.do", "name", name + "y", "departmentId", 1));
        Integer other = post(ticket, "/smerpRole/roleAll.do", "name", name + "y").getJSONArray("data").getJSONObject(0).getInteger("id");
        // deleteBatch also accepts a single id.
        assertOk(post(ticket, "/smerpRole/deleteBatch.do", "ids", other));
        assertEquals(0, post(ticket, "/smerpRole/roleAll.do", "name", name + "y").getJSONArray("data").size());
    }

    @Test
    void authTreeAndSort() {
        String ticket = admin();
        String name = "menu" + System.nanoTime();
        // pid 0 creates a top-level menu, and its children are then created under its id.
        assertOk(post(ticket, "/smerpAuth/createAuth.do", "pid", 0, "name", name, "isMenu", 1, "status", 1, "enable", 1));
        Integer menu = find(get(ticket, "/smerpAuth/findAuthAll.do").getJSONArray("data"), name).getInteger("id");
        assertOk(post(ticket, "/smerpAuth/createAuth.do", "pid", menu, "name", name + "-a", "url", "/x/a.do", "isMenu", 0, "status", 1, "enable", 1));
        assertOk(post(ticket, "/smerpAuth/createAuth.do", "pid", menu, "name", name + "-b", "url", "/x/b.do", "isMenu", 0, "status", 1, "enable", 1));
        JSONArray all = get(ticket, "/smerpAuth/findAuthAll.do").getJSONArray("data");
        JSONObject a = find(all, name + "-a");
        JSONObject b = find(all, name + "-b");
        // The child created later gets the larger sort value.
        assertTrue(a.getInteger("sort") < b.getInteger("sort"));

        JSONObject tree = find(get(ticket, "/smerpAuth/findAuthAllLevel.do").getJSONArray("data"), name);
        assertEquals(2, tree.getJSONArray("list").size());

        // exchangeSort swaps the two sort values, so a ends with b's old value.
        assertOk(get(ticket, "/smerpAuth/exchangeSort.do", "id", a.getInteger("id"), "targetId", b.getInteger("id")));
        all = get(ticket, "/smerpAuth/findAuthAll.do").getJSONArray("data");
        assertEquals(b.getInteger("sort"), find(all, name + "-a").getInteger("sort"));
        assertOk(post(ticket, "/smerpAuth/modifyAuth.do", "id", a.getInteger("id"), "name", name + "-c"));

        // a menu with live children can't go; its children can, then the menu
        assertEquals("5150", post(ticket, "/smerpAuth/removeAuth.do", "id", menu).getString("code"));
        // The id list takes leading and trailing commas.
        assertOk(post(ticket, "/smerpAuth/batchRemoveAuth.do", "ids", "," + a.getInteger("id") + "," + b.getInteger("id") + ","));
        assertOk(post(ticket, "/smerpAuth/removeAuth.do", "id", menu));
        // The startsWith check covers the menu and both children, including the one renamed to -c.
        assertFalse(get(ticket, "/smerpAuth/findAuthAll.do").getJSONArray("data").stream()
                .anyMatch(o -> ((JSONObject) o).getString("name").startsWith(name)));
    }

    @Test
    void roleAuthBinding() {
        String ticket = admin();
        String name = "bind" + System.nanoTime();
        assertOk(post(ticket, "/smerpRole/createRole.do", "name", name, "departmentId", 1));
        Integer role = post(ticket, "/smerpRole/roleAll.do", "name", name).getJSONArray("data").getJSONObject(0).getInteger("id");
        // Binding replaces the role's auths instead of adding to them: 3 ids, then 1 id, leaves 1.
        assertOk(post(ticket, "/smerpRoleAuth/roleAuthBind.do", "roleId", role, "auths", "1001,1002,1003"));
        assertEquals(3, get(ticket, "/smerpRoleAuth/findAuthIdsByRoleId.do", "roleId", role).getJSONArray("data").size());
        assertOk(post(ticket, "/smerpRoleAuth/roleAuthBind.do", "roleId", role, "auths", "1004"));
        assertEquals(1, get(ticket, "/smerpRoleAuth/findAuthIdsByRoleId.do", "roleId", role).getJSONArray("data").size());
    }

    /**
     * Scans the list for an exact name match and throws AssertionError when none is found, so a
     * missing entry fails the test.
     */
    private static JSONObject find(JSONArray auths, String name) {
        for (Object o : auths) {
            if (name.equals(((JSONObject) o).getString("name"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(name);
    }
}
