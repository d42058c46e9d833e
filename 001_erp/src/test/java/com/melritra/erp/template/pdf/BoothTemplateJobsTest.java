/*
 * Covers the booth PDF template endpoints: create, fetch, list, modify and delete, the rule that a
 * template linked to a project cannot be deleted, the list of parent projects, and replacing a
 * project's set of linked templates. Setup goes through BoothTestBase helpers and direct rows.
 */
package com.melritra.erp.template.pdf;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.exhibitionArea.project.booth.BoothTestBase;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpBoothTemplateController: the PDF templates of the booth sales and the templates set for each
 * project.
 */
class BoothTemplateJobsTest extends BoothTestBase {

    @Test
    void templates() throws Exception {
        String ticket = admin();
        // Only templateType is given, so the create call is refused with 400.
        assertEquals("400", post(ticket, "/smerpBoothTemplate/createBoothTemplate.do", "templateType", 1).getString("code"));
        int id = newTemplate(ticket, 2);
        JSONObject template = get(ticket, "/smerpBoothTemplate/findPdfTemplateById.do", "id", id).getJSONObject("data");
        // The stored Chinese PDF keeps the ${agreementNo} placeholder in its text.
        assertTrue(pdfText(template.getString("cnFileUrl")).contains("${agreementNo}"));
        String name = template.getString("name");
        JSONObject listed = post(ticket, "/smerpBoothTemplate/boothTemplateList.do", "name", name, "templateType", 2, "endCreateTime", "2099-01-01")
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // The list gives the file as a viewer URL carrying ?file=file:.
        assertTrue(listed.getString("cnFileUrl").contains("?file=file:"));
        assertEquals("400", post(ticket, "/smerpBoothTemplate/modifyBoothTemplate.do", "name", "x").getString("code"));
        assertOk(post(ticket, "/smerpBoothTemplate/modifyBoothTemplate.do", "id", id, "name", name + "x"));
        assertEquals(name + "x", get(ticket, "/smerpBoothTemplate/findPdfTemplateById.do", "id", id).getJSONObject("data").getString("name"));

        Project p = newProject(ticket);
        // A fresh project's parent already has five templates linked.
        assertEquals(5, get(ticket, "/smerpBoothTemplate/findTemplatesByProjectId.do", "projectId", p.parentId).getJSONArray("data").size());
        int linked = get(ticket, "/smerpBoothTemplate/findTemplatesByProjectId.do", "projectId", p.parentId).getJSONArray("data")
                .getJSONObject(0).getInteger("templateId");
        // A linked template cannot be deleted (500), while the unlinked new one is deleted and its
        // row is gone.
        assertEquals("500", post(ticket, "/smerpBoothTemplate/deleteBoothPdfTemplate.do", "id", linked).getString("code"));
        assertOk(post(ticket, "/smerpBoothTemplate/deleteBoothPdfTemplate.do", "id", id));
        assertEquals(0, queryInt("select count(*) from smerp_booth_template where id = ?", id));
        JSONArray parents = post(ticket, "/smerpBoothTemplate/wholeProjectBoothList.do", "pageSize", 100).getJSONObject("data").getJSONArray("list");
        assertTrue(parents.stream().anyMatch(o -> ((JSONObject) o).getInteger("id") == p.parentId));
        // The whole-project list shows parent projects only, not their child.
        assertTrue(parents.stream().noneMatch(o -> ((JSONObject) o).getInteger("id") == p.projectId));
        // Without projectId the set call is refused with 400.
        assertEquals("400", post(ticket, "/smerpBoothTemplate/setBoothProjectTemplate.do", "templateIds", linked).getString("code"));
    }

    @Test
    void settingTheTemplatesOfAProjectAgainKeepsExactlyTheGivenOnes() throws Exception {
        String ticket = admin();
        int project = insert("insert into smerp_project_booth (name) values ('templates')");
        int first = newTemplate(ticket, 1);
        // the project's link to the first template has the id of another template
        int row = queryInt("select max(id) + 1000 from smerp_booth_template");
        insert("insert into smerp_booth_template_project (id, project_id, template_id) values (?, ?, ?)", row, project, first);
        insert("insert into smerp_booth_template (id, name, template_type) values (?, 'same id', 1)", row);
        assertOk(post(ticket, "/smerpBoothTemplate/setBoothProjectTemplate.do", "projectId", project, "templateIds", row));
        assertEquals(List.of(row), templatesOf(ticket, project));
        int second = newTemplate(ticket, 2);
        assertOk(post(ticket, "/smerpBoothTemplate/setBoothProjectTemplate.do", "projectId", project, "templateIds", row + "," + second));
        // Posting the same list twice leaves no duplicate links: exactly the two given ids remain.
        assertOk(post(ticket, "/smerpBoothTemplate/setBoothProjectTemplate.do", "projectId", project, "templateIds", row + "," + second));
        assertEquals(List.of(Math.min(row, second), Math.max(row, second)), templatesOf(ticket, project));
    }

    private List<Integer> templatesOf(String ticket, int project) {
        // Sorting makes the comparison independent of the order the endpoint returns.
        return get(ticket, "/smerpBoothTemplate/findTemplatesByProjectId.do", "projectId", project).getJSONArray("data").stream()
                .map(o -> ((JSONObject) o).getInteger("templateId")).sorted().collect(Collectors.toList());
    }
}
