/*
 * Drives the organiser's content endpoints over HTTP with an admin ticket. Most tests create rows
 * under a unique name, change them, then delete them until a name filter reports a total of 0.
 * Each of those tests also checks the "400" answer for a missing required parameter. Exhibit
 * categories and e-mail settings are instead seeded directly, through STORE and jdbc, and only
 * read back through the API. find is shared by the tests to pick one row out of an unfiltered
 * listing by the text of one field.
 */
package com.melritra.erp.exhibitionArea.exhibitorService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitList;

import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * The self-service content the organiser keeps: carpet times, file classes and files, invitation
 * templates, the pre-show work list, exhibit categories and the exhibitor e-mail settings.
 */
class ContentJobsTest extends SelfServiceTestBase {

    @Test
    void carpetTimes() {
        String ticket = admin();
        String hall = unique("H");
        assertOk(post(ticket, "/smebCarpet/save.do", "boothId", hall, "decTime", "2024-05-01 08:00:00"));
        JSONObject page = post(ticket, "/smebCarpet/pageCarpet.do", "boothId", hall).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        JSONObject carpet = page.getJSONArray("list").getJSONObject(0);
        assertEquals("2024-05-01 08:00:00", carpet.getString("decTime"));
        // Delete without an id answers "400". Deleting by the listed id then empties the booth's
        // page.
        assertEquals("400", post(ticket, "/smebCarpet/delete.do").getString("code"));
        assertOk(post(ticket, "/smebCarpet/delete.do", "id", carpet.getInteger("id")));
        assertEquals(0, post(ticket, "/smebCarpet/pageCarpet.do", "boothId", hall).getJSONObject("data").getIntValue("total"));
    }

    @Test
    void fileClasses() {
        String ticket = admin();
        String name = unique("类");
        // Creating without classifiyName is refused with "400".
        assertEquals("400", post(ticket, "/smebFileClass/create.do").getString("code"));
        assertOk(post(ticket, "/smebFileClass/create.do", "classifiyName", name, "enable", 1));
        assertOk(post(ticket, "/smebFileClass/create.do", "classifiyName", name + "b", "enable", 1));
        // Both classes share the name prefix. pageSize 1 caps the list at one row, which the test
        // takes to be the class named exactly name.
        JSONArray list = post(ticket, "/smebFileClass/fileClassList.do", "classifiyName", name, "pageSize", 1).getJSONObject("data").getJSONArray("list");
        assertEquals(1, list.size());
        Integer id = list.getJSONObject(0).getInteger("id");
        // An update without a new name answers "400".
        assertEquals("400", post(ticket, "/smebFileClass/update.do", "id", id).getString("code"));
        assertOk(post(ticket, "/smebFileClass/update.do", "id", id, "classifiyName", name + "a"));
        // updateEnable takes its value as enableStatus, but the listing reports it under enable.
        assertOk(post(ticket, "/smebFileClass/updateEnable.do", "id", id, "enableStatus", 0));
        JSONObject changed = find(post(ticket, "/smebFileClass/fileClassAll.do").getJSONArray("data"), "classifiyName", name + "a");
        assertEquals(0, changed.getIntValue("enable"));
        Integer other = find(post(ticket, "/smebFileClass/fileClassAll.do").getJSONArray("data"), "classifiyName", name + "b").getInteger("id");
        // Covers both delete paths, single by id and batch by ids. Afterwards the name filter
        // finds nothing.
        assertOk(post(ticket, "/smebFileClass/delete.do", "id", other));
        assertOk(post(ticket, "/smebFileClass/batchDelete.do", "ids", id));
        assertEquals(0, post(ticket, "/smebFileClass/fileClassList.do", "classifiyName", name).getJSONObject("data").getIntValue("total"));
    }

    @Test
    void files() {
        String ticket = admin();
        String name = unique("资料");
        assertOk(post(ticket, "/smebFileClass/create.do", "classifiyName", name));
        Integer fileClass = find(post(ticket, "/smebFileClass/fileClassAll.do").getJSONArray("data"), "classifiyName", name).getInteger("id");
        // A file without fileUrl is refused with "400".
        assertEquals("400", post(ticket, "/smebFile/create.do", "fileName", name).getString("code"));
        assertOk(post(ticket, "/smebFile/create.do", "fileName", name, "fileUrl", "file:/a.pdf", "fileClassIds", fileClass));
        // This second file belongs to no class but shares the name filter, so the list holds two
        // files.
        assertOk(post(ticket, "/smebFile/create.do", "fileName", name + "-2", "fileUrl", "file:/b.pdf"));
        JSONArray files = post(ticket, "/smebFile/fileList.do", "fileName", name).getJSONObject("data").getJSONArray("list");
        assertEquals(2, files.size());
        JSONObject first = find(files, "fileName", name);
        assertEquals(fileClass, first.getJSONArray("fileClassIds").getInteger(0));
        assertOk(post(ticket, "/smebFile/updateEnable.do", "id", first.getInteger("id"), "topStatus", 1));
        // The update sends no fileClassIds, and the file's class list comes back empty below.
        assertOk(post(ticket, "/smebFile/update.do", "id", first.getInteger("id"), "fileName", name, "fileUrl", "file:/c.pdf"));
        // The first row is read as the updated file, the one that was topped just before.
        first = post(ticket, "/smebFile/fileList.do", "fileName", name).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("file:/c.pdf", first.getString("fileUrl"));
        assertEquals(1, first.getIntValue("isTop"));
        assertEquals(0, first.getJSONArray("fileClassIds").size());
        assertOk(post(ticket, "/smebFile/delete.do", "id", first.getInteger("id")));
        // After the first file is deleted, the only file left under the filter is the second.
        Integer second = post(ticket, "/smebFile/fileList.do", "fileName", name).getJSONObject("data").getJSONArray("list").getJSONObject(0).getInteger("id");
        assertEquals("400", post(ticket, "/smebFile/batchDelete.do").getString("code"));
        assertOk(post(ticket, "/smebFile/batchDelete.do", "ids", second));
        assertEquals(0, post(ticket, "/smebFile/fileList.do", "fileName", name).getJSONObject("data").getIntValue("total"));
    }

    @Test
    void invitationTemplates() {
        String ticket = admin();
        String name = unique("模板");
        assertOk(post(ticket, "/smebInvitationTemplate/save.do", "name", name, "imgUrl", "file:/t.png", "enable", 1));
        Integer id = post(ticket, "/smebInvitationTemplate/findTemplateList.do", "name", name).getJSONObject("data").getJSONArray("list").getJSONObject(0).getInteger("id");
        assertOk(post(ticket, "/smebInvitationTemplate/updateEnable.do", "id", id, "enable", 0));
        assertOk(post(ticket, "/smebInvitationTemplate/update.do", "id", id, "imgUrl", "file:/u.png"));
        JSONObject template = find(post(ticket, "/smebInvitationTemplate/findTemplateAll.do").getJSONArray("data"), "name", name);
        assertEquals(0, template.getIntValue("enable"));
        assertEquals("file:/u.png", template.getString("imgUrl"));
        // Without an id, update answers "400", while delete without an id answers "500".
        assertEquals("400", post(ticket, "/smebInvitationTemplate/update.do", "name", name).getString("code"));
        assertEquals("500", post(ticket, "/smebInvitationTemplate/delete.do").getString("code"));
        assertOk(post(ticket, "/smebInvitationTemplate/delete.do", "id", id));
        assertEquals(0, post(ticket, "/smebInvitationTemplate/findTemplateList.do", "name", name).getJSONObject("data").getIntValue("total"));
    }

    /** A date entry shows its date, a text entry its text; moving swaps the places of two entries. */
    @Test
    void worksheet() {
        String ticket = admin();
        String name = unique("条目");
        // An entry without entryName is refused with "400".
        assertEquals("400", post(ticket, "/smebWorksheet/create.do", "expireDateType", 1).getString("code"));
        assertOk(post(ticket, "/smebWorksheet/create.do", "entryName", name + "-a", "expireDateType", 1, "expireDate", "2024-06-30",
                "noticeTime", "2024-06-01", "roleIds", "7,8"));
        assertOk(post(ticket, "/smebWorksheet/create.do", "entryName", name + "-b", "expireDateType", 2, "expireDateText", "开展前"));
        JSONArray list = post(ticket, "/smebWorksheet/worksheeList.do", "entryName", name).getJSONObject("data").getJSONArray("list");
        // Rows are read in creation order, a first and then b.
        JSONObject a = list.getJSONObject(0);
        JSONObject b = list.getJSONObject(1);
        assertEquals("2024-06-30", a.getString("expireDate"));
        assertEquals("2024-06-01", a.getString("noticeTime"));
        // For expireDateType 2, the text is returned in the expireDate field.
        assertEquals("开展前", b.getString("expireDate"));
        JSONObject found = post(ticket, "/smebWorksheet/findById.do", "id", a.getInteger("id")).getJSONObject("data");
        assertEquals(2, found.getJSONArray("roleWorksheetList").size());
        assertEquals("2024-06-01", found.getString("noticeTime"));

        // Swapping b into a's place puts b first.
        assertOk(post(ticket, "/smebWorksheet/updatePosition.do", "deleteId", b.getInteger("id"), "addId", a.getInteger("id")));
        list = post(ticket, "/smebWorksheet/worksheeList.do", "entryName", name).getJSONObject("data").getJSONArray("list");
        assertEquals(name + "-b", list.getJSONObject(0).getString("entryName"));
        // Topping a, which the next call renames to -c, brings it back to the head of the list.
        assertOk(post(ticket, "/smebWorksheet/updateTop.do", "id", a.getInteger("id"), "topStatus", 1));
        assertOk(post(ticket, "/smebWorksheet/update.do", "id", a.getInteger("id"), "entryName", name + "-c", "roleIds", "7"));
        list = post(ticket, "/smebWorksheet/worksheeList.do", "entryName", name).getJSONObject("data").getJSONArray("list");
        assertEquals(name + "-c", list.getJSONObject(0).getString("entryName"));
        // Updating roleIds to "7" replaces the two role rows with one.
        assertEquals(1, post(ticket, "/smebWorksheet/findById.do", "id", a.getInteger("id")).getJSONObject("data").getJSONArray("roleWorksheetList").size());
        assertOk(post(ticket, "/smebWorksheet/delete.do", "id", a.getInteger("id")));
        assertOk(post(ticket, "/smebWorksheet/batchDelete.do", "ids", b.getInteger("id")));
        assertEquals(0, post(ticket, "/smebWorksheet/worksheeList.do", "entryName", name).getJSONObject("data").getIntValue("total"));
    }

    @Test
    void exhibitCategories() {
        String ticket = admin();
        SmebExhibitList parent = new SmebExhibitList();
        // pid 0 marks a top-level category. The child's pid is the parent's id, which is read
        // after STORE.save has run.
        parent.setPid(0);
        parent.setExhibit("机床");
        STORE.save(parent);
        SmebExhibitList child = new SmebExhibitList();
        child.setPid(parent.getId());
        child.setExhibit("数控机床");
        STORE.save(child);
        // findById returns the children of the given id, not the category itself.
        JSONArray children = post(ticket, "/smebExhibitList/findById.do", "id", parent.getId()).getJSONArray("data");
        assertEquals(1, children.size());
        assertEquals("数控机床", children.getJSONObject(0).getString("exhibit"));
        // The full listing is expected to hold exactly 11 entries.
        assertEquals(11, post(ticket, "/smebExhibitList/listExhibit.do").getJSONArray("data").size());
    }

    @Test
    void exhibitorEmailSettings() {
        String ticket = admin();
        String name = unique("开通邮件");
        jdbc.update("insert into smerp_email_template (name) values (?)", name);
        // Links the new template, found by its unique name, with template_type 1, language 'cn'
        // and project_type 2.
        jdbc.update("insert into smerp_email_template_project_type (template_id, template_type, language_type, project_type) "
                + "select id, 1, 'cn', 2 from smerp_email_template where name = ?", name);
        JSONArray settings = post(ticket, "/smebExhibitorEmail/emailList.do").getJSONArray("data");
        // Six settings are listed. The test expects the new template's name on one named setting
        // and no template on another.
        assertEquals(6, settings.size());
        assertEquals(name, find(settings, "name", "开通广告账号").getString("emailTemplateName"));
        assertNull(find(settings, "name", "展位展商资料审核通过").getString("emailTemplateName"));
    }

    /**
     * Returns the first row whose key holds text equal to value, so value must not be null. Rows
     * without the key read as null and never match. When nothing matches, it throws an
     * AssertionError carrying key=value, which fails the calling test.
     */
    static JSONObject find(JSONArray rows, String key, String value) {
        for (Object row : rows) {
            if (value.equals(((JSONObject) row).getString(key))) {
                return (JSONObject) row;
            }
        }
        throw new AssertionError(key + "=" + value);
    }
}
