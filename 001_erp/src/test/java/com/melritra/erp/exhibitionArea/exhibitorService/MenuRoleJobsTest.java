/*
 * Drives the self-service menu and role endpoints over HTTP as the admin. Each test makes its own
 * names with a nanoTime suffix, so repeated runs do not meet older rows. The menu test builds a
 * root menu and one child, sets a button period on the child, then renames and deletes it, reading
 * the trees back after each step. The role test checks name clashes on create, check and update,
 * then rebinds menus and deletes the role. Rows are picked out of answers by find on a field
 * value.
 */
package com.melritra.erp.exhibitionArea.exhibitorService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import static com.melritra.erp.exhibitionArea.exhibitorService.ContentJobsTest.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * SmebAuthController and SmebRoleController: the menus of the self-service system, their buttons,
 * and the exhibitor roles with the menus bound to them.
 */
class MenuRoleJobsTest extends SelfServiceTestBase {

    /** The tree keeps children under their menu; the button period shows only with the buttons. */
    @Test
    void menus() {
        String ticket = admin();
        String name = unique("菜单");
        // Without a name, create is refused with code 400, so the only menu carrying the unique
        // name is the one made next.
        assertEquals("400", post(ticket, "/smebAuth/create.do", "pid", 0).getString("code"));
        assertOk(post(ticket, "/smebAuth/create.do", "pid", 0, "name", name, "sort", 1));
        // The new root's id is read back from the flat list by its unique name, then used as the
        // pid of the child.
        Integer root = find(post(ticket, "/smebAuth/findAuthAll.do").getJSONArray("data"), "name", name).getInteger("id");
        assertOk(post(ticket, "/smebAuth/create.do", "pid", root, "name", name + "-子", "url", "/x.html", "sort", 2));
        // The level tree nests each child in its parent's "list". Index 0 is the single child made
        // above.
        JSONObject child = find(get(ticket, "/smebAuth/findAuthAllLevel.do").getJSONArray("data"), "name", name).getJSONArray("list").getJSONObject(0);
        assertEquals(name + "-子", child.getString("name"));

        // With no id, the button update answers 400 and changes nothing.
        assertEquals("400", post(ticket, "/smebAuth/updateMenuButton.do").getString("code"));
        assertOk(post(ticket, "/smebAuth/updateMenuButton.do", "id", child.getInteger("id"),
                "buttonEffectStartTime", "2024-05-01", "buttonEffectEndTime", "2024-05-31"));
        // The menu tree gives back the start and end exactly as the strings sent. The check below
        // shows the flat auth list still leaves the child's start null.
        JSONObject withButton = find(get(ticket, "/smebAuth/findMenuAllLevel.do").getJSONArray("data"), "name", name).getJSONArray("list").getJSONObject(0);
        assertEquals("2024-05-01", withButton.getString("buttonEffectStartTime"));
        assertEquals("2024-05-31", withButton.getString("buttonEffectEndTime"));
        assertNull(find(post(ticket, "/smebAuth/findAuthAll.do").getJSONArray("data"), "name", name + "-子").getString("buttonEffectStartTime"));

        // A name without an id is refused, since update needs the row to change.
        assertEquals("400", post(ticket, "/smebAuth/update.do", "name", name).getString("code"));
        assertOk(post(ticket, "/smebAuth/update.do", "id", child.getInteger("id"), "name", name + "-改"));
        assertEquals("400", post(ticket, "/smebAuth/delete.do").getString("code"));
        assertOk(post(ticket, "/smebAuth/delete.do", "id", child.getInteger("id")));
        // Once its only child is deleted, the root's list has size 0, while the root itself is
        // still found by name.
        assertEquals(0, find(get(ticket, "/smebAuth/findAuthAllLevel.do").getJSONArray("data"), "name", name).getJSONArray("list").size());
    }

    /** A role name is taken once: on create at all, on update by another role. */
    @Test
    void roles() {
        String ticket = admin();
        String name = unique("角色");
        assertEquals("400", post(ticket, "/smebRole/create.do").getString("code"));
        assertOk(post(ticket, "/smebRole/create.do", "name", name));
        // A second create with the same name answers 5152. The name with a "b" suffix counts as a
        // different name and is accepted.
        assertEquals("5152", post(ticket, "/smebRole/create.do", "name", name).getString("code"));
        assertOk(post(ticket, "/smebRole/create.do", "name", name + "b"));
        JSONArray list = post(ticket, "/smebRole/roleList.do", "name", name).getJSONObject("data").getJSONArray("list");
        // The name filter returns both roles, name and name plus "b", so it is not an exact match:
        // 2 rows.
        assertEquals(2, list.size());
        Integer id = find(list, "name", name).getInteger("id");
        // Without an id, any role holding the name clashes. With the role's own id its own name
        // passes, but another role's name still clashes.
        assertEquals("5152", post(ticket, "/smebRole/checkRoleName.do", "roleName", name).getString("code"));
        assertOk(post(ticket, "/smebRole/checkRoleName.do", "roleName", name, "id", id));
        assertEquals("5152", post(ticket, "/smebRole/checkRoleName.do", "roleName", name + "b", "id", id).getString("code"));
        assertEquals("5152", post(ticket, "/smebRole/update.do", "id", id, "name", name + "b").getString("code"));
        // Update needs the id; the same rename without it answers 400.
        assertEquals("400", post(ticket, "/smebRole/update.do", "name", name + "c").getString("code"));
        assertOk(post(ticket, "/smebRole/update.do", "id", id, "name", name + "c"));
        // Exactly one role answers to the new name, so the rename took.
        assertEquals(1, post(ticket, "/smebRole/roleAll.do", "name", name + "c").getJSONArray("data").size());

        assertEquals("400", post(ticket, "/smebRole/updateRoleAuth.do", "roleId", id).getString("code"));
        // Binding 3,4 and then 5 leaves only [5], so each call replaces the role's whole menu set
        // rather than adding to it.
        assertOk(post(ticket, "/smebRole/updateRoleAuth.do", "roleId", id, "authIds", "3,4"));
        assertOk(post(ticket, "/smebRole/updateRoleAuth.do", "roleId", id, "authIds", "5"));
        assertEquals("[5]", post(ticket, "/smebRole/roleBindAuth.do", "roleId", id).getString("data"));
        assertOk(post(ticket, "/smebRole/delete.do", "id", id));
        // After delete, no role answers to the renamed name.
        assertEquals(0, post(ticket, "/smebRole/roleAll.do", "name", name + "c").getJSONArray("data").size());
    }
}
