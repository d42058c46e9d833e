/*
 * Checks the booth price settings and the advance-payment ratios of booth, advert and meeting
 * projects. Projects are written straight into the database, and configs() reads a parent booth
 * project's list and returns its per-hall entries. Each setting is posted, changed and read back.
 * Row counts show that a change updates the stored row instead of adding one. Missing fields give
 * 400, and other refusals use the codes 5107 and 5108.
 */
package com.melritra.erp.config;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * SmerpBoothPriceConfigController, SmerpBoothPayRatioConfigController,
 * SmerpAdvertPayRatioConfigController and SmerpMeetingPayRatioConfigController.
 */
class PriceAndPayRatioJobsTest extends ConfigTestBase {

    /**
     * Posts the parent's id and takes the first entry of data. It checks that the entry is that
     * parent and carries its begin date, then returns the entry's per-hall configs.
     */
    private JSONArray configs(String ticket, String path, int parent) {
        JSONObject project = post(ticket, path, "id", parent).getJSONArray("data").getJSONObject(0);
        assertEquals(parent, project.getIntValue("id"));
        assertEquals("2099-01-01", project.getString("beginDate"));
        return project.getJSONArray("configs");
    }

    @Test
    void boothPrices() {
        String ticket = admin();
        int[] project = boothProject("价格" + System.nanoTime());
        // boothProject gives the sub-project the halls 1H and 2H, so two entries come back. With
        // no price set yet, priceConfigId is null.
        JSONArray configs = configs(ticket, "/smerpBoothPriceConfig/boothPriceConfigAll.do", project[0]);
        assertEquals(2, configs.size());
        assertNull(byField(configs, "hall", "1H").getInteger("priceConfigId"));

        // A price without a hall is refused with 400.
        assertEquals("400", post(ticket, "/smerpBoothPriceConfig/setBoothPriceConfig.do", "projectId", project[1]).getString("code"));
        assertOk(post(ticket, "/smerpBoothPriceConfig/setBoothPriceConfig.do", "projectId", project[1], "hall", "1H",
                "lightLandUnitPrice", 100, "stallUnitPrice", 200, "lightLandManagementsFees", 10, "stallUnitManagementsFees", 20));
        JSONObject hall = byField(configs(ticket, "/smerpBoothPriceConfig/boothPriceConfigAll.do", project[0]), "hall", "1H");
        assertEquals(200, hall.getIntValue("stallUnitPrice"));
        // Each hall entry carries the parent project's id as parentId, while the price itself is
        // stored against the sub-project.
        assertEquals(project[0], hall.getIntValue("parentId"));
        // a second setting of the same project and hall changes the row whose id it carries
        assertOk(post(ticket, "/smerpBoothPriceConfig/setBoothPriceConfig.do", "id", hall.getInteger("priceConfigId"),
                "projectId", project[1], "hall", "1H", "lightLandUnitPrice", 120));
        // After the update there is still one price row for the sub-project.
        assertEquals(1, count("from smerp_booth_price_config where project_id = ?", project[1]));
        hall = byField(configs(ticket, "/smerpBoothPriceConfig/boothPriceConfigAll.do", project[0]), "hall", "1H");
        assertEquals(120, hall.getIntValue("lightLandUnitPrice"));
    }

    @Test
    void boothPayRatios() {
        String ticket = admin();
        String path = "/smerpBoothPayRatioConfig/setBoothPayRatioConfig.do";
        int[] project = boothProject("预付" + System.nanoTime());
        // A ratio without projectId is refused with 400.
        assertEquals("400", post(ticket, path, "advanceRatio", 30).getString("code"));
        // a parent project sets the ratio of every hall of its sub-projects
        assertOk(post(ticket, path, "projectId", project[0], "advanceRatio", 30));
        assertOk(post(ticket, path, "projectId", project[0], "advanceRatio", 40));
        // Setting the parent writes one row for each hall of its sub-project. That gives 2 rows,
        // 1H and 2H, and both hold 40 after the second post.
        assertEquals(2, count("from smerp_booth_pay_ratio_config where project_id = ? and advance_ratio = 40", project[1]));
        // a sub-project sets one hall, which it must name
        assertEquals("5108", post(ticket, path, "projectId", project[1], "advanceRatio", 50).getString("code"));
        assertOk(post(ticket, path, "projectId", project[1], "hall", "1H", "advanceRatio", 50));
        JSONArray configs = configs(ticket, "/smerpBoothPayRatioConfig/boothPayRatioConfigAll.do", project[0]);
        // The sub-project's own setting changed only 1H to 50, so 2H keeps the parent's 40.
        assertEquals(50, byField(configs, "hall", "1H").getIntValue("advanceRatio"));
        assertEquals(40, byField(configs, "hall", "2H").getIntValue("advanceRatio"));

        // a parent without halls under it has nothing to set
        int lone = insert("insert into smerp_project_booth (name) values ('无子项目')");
        // A booth project with no sub-projects has no halls, so setting it fails with the same
        // 5108.
        assertEquals("5108", post(ticket, path, "projectId", lone, "advanceRatio", 30).getString("code"));
    }

    @Test
    void advertAndMeetingPayRatios() {
        String ticket = admin();
        for (String kind : new String[] {"Advert", "Meeting"}) {
            String base = "/smerp" + kind + "PayRatioConfig/";
            String table = "smerp_project_" + kind.toLowerCase();
            // The begin date is set so the list entry can be checked for it at the end.
            int id = insert("insert into " + table + " (name, begin_date) values (?, '2099-05-01')", kind + System.nanoTime());
            // Before any ratio is set, the find call answers 5107.
            assertEquals("5107", post(ticket, base + "findByProjectId.do", "projectId", id).getString("code"));
            assertEquals("400", post(ticket, base + "setConfig.do", "advanceRatio", 30).getString("code"));
            assertOk(post(ticket, base + "setConfig.do", "projectId", id, "advanceRatio", 30));
            assertOk(post(ticket, base + "setConfig.do", "projectId", id, "advanceRatio", 60));
            assertEquals(60, post(ticket, base + "findByProjectId.do", "projectId", id).getJSONObject("data").getIntValue("advanceRatio"));
            // Two posts leave one ratio row, which holds the later value of 60.
            assertEquals(1, count("from smerp_" + kind.toLowerCase() + "_pay_ratio_config where project_id = ?", id));
            // The list entry for the project carries both the ratio and the project's begin date.
            JSONObject listed = post(ticket, base + "project" + kind + "ListAll.do", "id", id).getJSONArray("data").getJSONObject(0);
            assertEquals(60, listed.getIntValue("advanceRatio"));
            assertEquals("2099-05-01", listed.getString("beginDate"));
        }
    }
}
