/*
 * Checks the exhibition and "other exhibition" endpoints: create, duplicate-name checks, list,
 * update, removal and per-role filtering. Sponsors, booth projects, roles and users are written
 * straight into the database. The exhibit tests read the status column to check that removal only
 * marks a row. Duplicate names give code 5152, and names may be reused only by the same id.
 */
package com.melritra.erp.config;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpExhibitController and SmerpOtherExhibitController.
 */
class ExhibitJobsTest extends ConfigTestBase {

    @Test
    void exhibits() {
        String ticket = admin();
        String name = "展会" + System.nanoTime();
        // The sponsor is inserted directly so the exhibit can point at it and the list can show
        // its name as sponsorName.
        int sponsor = insert("insert into smerp_sponsor_business_baseinfo (name) values (?)", name + "主办");
        // Without a name the create call fails with 400. A repeated name fails with 5152, even
        // without a sponsor.
        assertEquals("400", post(ticket, "/smerpExhibit/createExhibit.do", "sponsorId", sponsor).getString("code"));
        assertOk(post(ticket, "/smerpExhibit/createExhibit.do", "name", name, "nameEn", "Expo", "sponsorId", sponsor));
        assertEquals("5152", post(ticket, "/smerpExhibit/createExhibit.do", "name", name).getString("code"));

        JSONObject page = post(ticket, "/smerpExhibit/exhibitList.do", "name", name, "pageNum", 1, "pageSize", 5).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        JSONObject exhibit = page.getJSONArray("list").getJSONObject(0);
        assertEquals(name + "主办", exhibit.getString("sponsorName"));
        Integer id = exhibit.getInteger("id");

        // The name check gives 5152 for a name that is already taken. It passes when the id given
        // is that same exhibition.
        assertEquals("5152", post(ticket, "/smerpExhibit/checkExhibitName.do", "name", name).getString("code"));
        assertOk(post(ticket, "/smerpExhibit/checkExhibitName.do", "name", name, "id", id));
        assertOk(post(ticket, "/smerpExhibit/updateExhibit.do", "id", id, "name", name + "新"));
        // The update sent only a new name, and nameEn still reads "Expo", so fields left out of an
        // update are kept.
        assertEquals("Expo", byField(get(ticket, "/smerpExhibit/exhibitAll.do").getJSONArray("data"), "id", id).getString("nameEn"));

        JSONArray years = get(ticket, "/smerpExhibit/yearList.do").getJSONArray("data");
        // The year list has ten entries, and the first is the current year as Calendar gives it in
        // the default time zone.
        assertEquals(10, years.size());
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), years.getIntValue(0));

        // Removal sets status to -1 and keeps the row. exhibitAll then leaves the exhibition out.
        assertOk(post(ticket, "/smerpExhibit/remove.do", "id", id));
        assertEquals(-1, ((Number) sql("select status from smerp_exhibit where id = ?", id)).intValue());
        assertFalse(get(ticket, "/smerpExhibit/exhibitAll.do").toJSONString().contains(name));
    }

    @Test
    void exhibitInUseAndPerRole() {
        String ticket = admin();
        String name = "展会" + System.nanoTime();
        int used = insert("insert into smerp_exhibit (name) values (?)", name + "A");
        // the other's id starts with the used one's: the role's ids are compared whole
        int other = used * 10 + 1;
        // With an id of 42 for the used exhibition, this row gets id 421. A role holding "421"
        // must then show only this one and never 42.
        insert("insert into smerp_exhibit (id, name) values (?, ?)", other, name + "B");
        // Because a booth project names the used exhibition, removing it is refused with 5150 and
        // its status stays 1.
        insert("insert into smerp_project_booth (name, exhibit_id) values (?, ?)", name, used);
        assertEquals("5150", post(ticket, "/smerpExhibit/remove.do", "id", used).getString("code"));
        assertEquals(1, ((Number) sql("select status from smerp_exhibit where id = ?", used)).intValue());

        // the filtered list and the names per user follow the exhibitions of the user's role
        int role = insert("insert into smerp_role (name, exhibition_ids, level) values (?, ?, 1)", name, String.valueOf(other));
        int user = insert("insert into smdm_user (username, name, enable) values (?, ?, 1)", name, name);
        insert("insert into smerp_user_role (user_id, role_id) values (?, ?)", user, role);
        insert("insert into smerp_role_auth (role_id, auth_id) values (?, 1464)", role);
        // The request is sent with the new user's own login, so the list follows that user's role
        // and not the admin's.
        JSONArray filtered = get(login(user), "/smerpExhibit/exhibitAllFilter.do").getJSONArray("data");
        assertEquals(name + "B", byField(filtered, "id", other).getString("name"));
        assertFalse(filtered.toJSONString().contains(name + "A"));
        // The names per user are exactly the one exhibition of the role.
        assertEquals(JSONArray.parseArray("[\"" + name + "B\"]"),
                post(ticket, "/smerpExhibit/findExhibitNameByUserId.do", "userId", user).getJSONArray("data"));
    }

    @Test
    void otherExhibits() {
        String ticket = admin();
        String name = "其他展会" + System.nanoTime();
        // With no name the create call fails with 400, and a repeated name fails with 5152.
        assertEquals("400", post(ticket, "/smerpOtherExhibit/createExhibit.do").getString("code"));
        assertOk(post(ticket, "/smerpOtherExhibit/createExhibit.do", "name", name));
        assertEquals("5152", post(ticket, "/smerpOtherExhibit/createExhibit.do", "name", name).getString("code"));
        JSONObject page = post(ticket, "/smerpOtherExhibit/exhibitList.do", "name", name).getJSONObject("data");
        Integer id = page.getJSONArray("list").getJSONObject(0).getInteger("id");
        // createBy carries the admin's display name.
        assertEquals("管理员", page.getJSONArray("list").getJSONObject(0).getString("createBy"));

        assertEquals("5152", post(ticket, "/smerpOtherExhibit/checkExhibitName.do", "name", name).getString("code"));
        assertOk(post(ticket, "/smerpOtherExhibit/checkExhibitName.do", "name", name, "id", id));
        // An update without an id is refused with 400.
        assertEquals("400", post(ticket, "/smerpOtherExhibit/updateExhibit.do", "name", name).getString("code"));
        assertOk(post(ticket, "/smerpOtherExhibit/updateExhibit.do", "id", id, "name", name + "新"));
        assertTrue(get(ticket, "/smerpOtherExhibit/exhibitAll.do").toJSONString().contains(name + "新"));

        // After removal the name, and therefore the renamed entry, no longer appears in
        // exhibitAll.
        assertOk(post(ticket, "/smerpOtherExhibit/remove.do", "id", id));
        assertFalse(get(ticket, "/smerpOtherExhibit/exhibitAll.do").toJSONString().contains(name));
    }
}
