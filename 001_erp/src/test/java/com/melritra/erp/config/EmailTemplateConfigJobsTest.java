/*
 * Checks which email templates apply to a booth project and to a whole project type. For a
 * project, a setting for one project type replaces the full template list of that project and
 * type. For a project type, saving again with the same language and template type changes the row
 * already there, and a new language adds a row. Missing required fields give code 400.
 */
package com.melritra.erp.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * SmerpEmailTemplateProjectController and SmerpEmailTemplateProjectTypeController.
 */
class EmailTemplateConfigJobsTest extends ConfigTestBase {

    @Test
    void templatesOfProjects() {
        String ticket = admin();
        // The nanoTime suffix keeps the name unique to this run, so the name-filtered list can
        // expect a total of exactly 1.
        String name = "邮件" + System.nanoTime();
        int[] project = boothProject(name);
        // only the parent projects are listed
        JSONObject page = post(ticket, "/smerpEmailTemplateProject/wholeProjectBoothList.do", "name", name).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        assertEquals(project[0], page.getJSONArray("list").getJSONObject(0).getIntValue("id"));
        assertEquals("2099-01-01", page.getJSONArray("list").getJSONObject(0).getString("beginDate"));

        String set = "/smerpEmailTemplateProject/setEmailTemplate.do";
        // Two templates of type 1, one Chinese and one English, for project type 1.
        JSONObject templates = JSON.parseObject("{projectType:1,templateProjectList:["
                + "{templateId:5,templateType:1,languageType:'cn'},{templateId:6,templateType:1,languageType:'en'}]}");
        // Without projectId the setting is refused with 400.
        assertEquals("400", postJson(ticket, set, templates).getString("code"));
        templates.put("projectId", project[0]);
        assertOk(postJson(ticket, set, templates));
        String find = "/smerpEmailTemplateProject/findTemplatesByProjectId.do";
        // Both templates come back for the project and type that were set.
        assertEquals(2, get(ticket, find, "projectId", project[0], "projectType", 1).getJSONArray("data").size());
        // a new setting replaces the templates of the project and type
        templates.put("templateProjectList", JSON.parseArray("[{templateId:7,templateType:2,languageType:'cn'}]"));
        assertOk(postJson(ticket, set, templates));
        JSONArray found = get(ticket, find, "projectId", project[0], "projectType", 1).getJSONArray("data");
        assertEquals(1, found.size());
        assertEquals(7, found.getJSONObject(0).getIntValue("templateId"));
        // createBy holds the display name of the logged-in admin, not the user id.
        assertEquals("管理员", found.getJSONObject(0).getString("createBy"));
        // The find call needs projectId and answers 400 without it.
        assertEquals("400", get(ticket, find, "projectType", 1).getString("code"));
    }

    @Test
    void templatesOfProjectTypes() {
        String ticket = admin();
        // The project type is nanoTime modulo one million, so it is below 1,000,000. For example,
        // 123456789012 gives 789012. This makes a type with no earlier rows likely, which the
        // total of 2 below relies on.
        int type = (int) (System.nanoTime() % 1_000_000);
        String save = "/smerpEmailTemplateProjectType/save.do";
        // Without languageType the save is refused with 400.
        assertEquals("400", post(ticket, save, "templateId", 5, "templateType", 1, "projectType", type).getString("code"));
        assertOk(post(ticket, save, "templateId", 5, "templateType", 1, "languageType", "cn", "projectType", type));
        // the same language, project type and template type change the row already there
        assertOk(post(ticket, save, "templateId", 8, "templateType", 1, "languageType", "cn", "projectType", type));
        // A different language adds a second row. The total is therefore 2: the cn row, now with
        // template 8, and the en row with template 9.
        assertOk(post(ticket, save, "templateId", 9, "templateType", 1, "languageType", "en", "projectType", type));
        JSONObject page = post(ticket, "/smerpEmailTemplateProjectType/projectTypeList.do", "projectType", type).getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        JSONObject cn = byField(page.getJSONArray("list"), "languageType", "cn");
        assertEquals(8, cn.getIntValue("templateId"));

        assertOk(post(ticket, "/smerpEmailTemplateProjectType/delete.do", "id", cn.getInteger("id")));
        // Deleting the same id a second time fails with 500, and deleting with no id fails with
        // 400.
        assertEquals("500", post(ticket, "/smerpEmailTemplateProjectType/delete.do", "id", cn.getInteger("id")).getString("code"));
        assertEquals("400", post(ticket, "/smerpEmailTemplateProjectType/delete.do").getString("code"));
    }
}
