/*
 * Checks the booth, advert and meeting discount approval settings through their HTTP endpoints,
 * with projects written straight into the database by ConfigTestBase. Each test first posts a
 * setting without projectId and expects code 400. It then posts the setting twice with a projectId
 * and counts rows, to show that the second post replaces the first instead of adding to it. It
 * then reads the setting back through the find and list endpoints. Entries are picked with
 * byField, so the tests do not depend on the order in which bands, levels or halls come back.
 */
package com.melritra.erp.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * SmerpBoothDiscountConfigController, SmerpAdvertDiscountConfigController and
 * SmerpMeetingDiscountConfigController: the approvers per project, audit type and discount band.
 */
class DiscountConfigJobsTest extends ConfigTestBase {

    /**
     * Two approval levels: the admin at level 1 and the manager at level 2. The list endpoints are
     * expected to show these names joined as "管理员,经理", so any change to this string must be
     * matched in those asserts.
     */
    private static final String LEVELS = "[{auditLevel:1,userId:1,userName:'管理员'},{auditLevel:2,userId:2,userName:'经理'}]";

    @Test
    void boothDiscounts() {
        String ticket = admin();
        int[] project = boothProject("折扣" + System.nanoTime());
        String set = "/smerpBoothDiscountConfig/setBoothAuditConfig.do";
        // Two bands, 0–80 with two levels and 80–100 with one. That gives 2 + 1 = 3 level rows,
        // the number the row count below expects.
        JSONObject config = JSON.parseObject("{hall:'1H',auditType:1,ccIds:'1',discountVOList:["
                + "{minDiscount:0,maxDiscount:80,boothType:0,writeApplyReason:true,auditLevelVOList:" + LEVELS + "},"
                + "{minDiscount:80,maxDiscount:100,boothType:1,writeApplyReason:false,auditLevelVOList:[{auditLevel:1,userId:1,userName:'管理员'}]}]}");
        // Without projectId the setting is refused with 400 and nothing is stored.
        assertEquals("400", postJson(ticket, set, config).getString("code"));
        config.put("projectId", project[1]);
        assertOk(postJson(ticket, set, config));
        // a second setting replaces the first
        assertOk(postJson(ticket, set, config));
        // After two identical posts the count is still 3 and not 6, which shows that the second
        // post replaced the first project's rows.
        assertEquals(3, count("from smerp_booth_audit_config where project_id = ?", project[1]));

        JSONObject found = get(ticket, "/smerpBoothDiscountConfig/findBoothAuditConfigByParams.do", "hall", "1H", "auditType", 1, "projectId", project[1]).getJSONObject("data");
        assertEquals("1", found.getString("ccIds"));
        JSONArray bands = found.getJSONArray("discountVOList");
        assertEquals(2, bands.size());
        // byField compares the values as strings, so the number 80 matches the band whose
        // maxDiscount reads back as "80".
        JSONObject low = byField(bands, "maxDiscount", 80);
        assertEquals(true, low.getBoolean("writeApplyReason"));
        assertEquals("经理", byField(low.getJSONArray("auditLevelVOList"), "auditLevel", 2).getString("userName"));

        // The list takes the parent project's id and gives one entry per hall of its sub-project.
        // Only 1H has an auditType 1 setting here, so 2H comes back without auditUser.
        JSONArray halls = post(ticket, "/smerpBoothDiscountConfig/boothDiscountConfigAll.do", "id", project[0], "auditType", 1)
                .getJSONArray("data").getJSONObject(0).getJSONArray("configs");
        assertEquals("管理员,经理", byField(halls, "hall", "1H").getString("auditUser"));
        assertNull(byField(halls, "hall", "2H").getString("auditUser"));
        // Leaving out auditType makes the list call fail with 400.
        assertEquals("400", post(ticket, "/smerpBoothDiscountConfig/boothDiscountConfigAll.do", "id", project[0]).getString("code"));

        // audit type 3, the sale booking, keeps its approvers apart
        JSONObject book = JSON.parseObject("{hall:'2H',auditType:3,ccIds:'2',bookAuditLevelVOList:" + LEVELS + "}");
        book.put("projectId", project[1]);
        assertOk(postJson(ticket, set, book));
        found = get(ticket, "/smerpBoothDiscountConfig/findBoothAuditConfigByParams.do", "hall", "2H", "auditType", 3, "projectId", project[1]).getJSONObject("data");
        assertEquals(2, found.getJSONArray("bookAuditLevelVOList").size());
        // The levels of a booking come back with saleType 1, which this setting never sent.
        assertEquals(1, found.getJSONArray("bookAuditLevelVOList").getJSONObject(0).getIntValue("saleType"));
        halls = post(ticket, "/smerpBoothDiscountConfig/boothDiscountConfigAll.do", "id", project[0], "auditType", 3)
                .getJSONArray("data").getJSONObject(0).getJSONArray("configs");
        assertEquals("管理员,经理", byField(halls, "hall", "2H").getString("auditUser"));
        // With its booking levels removed, an audit type 3 setting is refused with 400.
        book.remove("bookAuditLevelVOList");
        assertEquals("400", postJson(ticket, set, book).getString("code"));
    }

    @Test
    void advertAndMeetingDiscounts() {
        String ticket = admin();
        // The same steps run against both controllers, with paths and tables built from the kind.
        // For example, "Advert" gives /smerpAdvertDiscountConfig/ and smerp_project_advert, and
        // its lower-case form gives smerp_advert_audit_config.
        for (String kind : new String[] {"Advert", "Meeting"}) {
            String base = "/smerp" + kind + "DiscountConfig/";
            int id = insert("insert into smerp_project_" + kind.toLowerCase() + " (name, exhibit_name, year) values (?, '展会', 2099)", kind + System.nanoTime());
            // Discount type 1 carries the two LEVELS and type 2 carries one level, so again 3 rows
            // are stored. The list shows type 1's approvers as normalAuditUser and type 2's as
            // specialAuditUser.
            JSONObject config = JSON.parseObject("{auditType:1,ccIds:'1',discountVOList:["
                    + "{auditDiscountType:1,isWriteApplyReason:false,auditLevelVOList:" + LEVELS + "},"
                    + "{auditDiscountType:2,isWriteApplyReason:true,auditLevelVOList:[{auditLevel:1,userId:2,userName:'经理'}]}]}");
            assertEquals("400", postJson(ticket, base + "setConfig.do", config).getString("code"));
            config.put("projectId", id);
            assertOk(postJson(ticket, base + "setConfig.do", config));
            assertOk(postJson(ticket, base + "setConfig.do", config));
            assertEquals(3, count("from smerp_" + kind.toLowerCase() + "_audit_config where project_id = ?", id));

            JSONObject found = post(ticket, base + "find" + kind + "AuditConfigByParams.do", "auditType", 1, "projectId", id).getJSONObject("data");
            assertEquals("展会", found.getString("exhibitName"));
            JSONObject special = byField(found.getJSONArray("discountVOList"), "auditDiscountType", 2);
            assertEquals(true, special.getBoolean("isWriteApplyReason"));
            assertEquals(1, special.getJSONArray("auditLevelVOList").size());

            JSONObject listed = post(ticket, base + kind.toLowerCase() + "DiscountConfigAll.do", "id", id, "auditType", 1).getJSONArray("data").getJSONObject(0);
            assertEquals("管理员,经理", listed.getString("normalAuditUser"));
            assertEquals("经理", listed.getString("specialAuditUser"));

            // levels left empty are refused and the approvers stay as they were
            config.put("discountVOList", JSON.parseArray("[{auditDiscountType:1,auditLevelVOList:[]}]"));
            // A band with no levels is refused with a different code for each kind: 500 for
            // advert, 5153 for meeting. The count of 3 afterwards shows the earlier approvers were
            // kept.
            assertEquals("Advert".equals(kind) ? "500" : "5153", postJson(ticket, base + "setConfig.do", config).getString("code"));
            assertEquals(3, count("from smerp_" + kind.toLowerCase() + "_audit_config where project_id = ?", id));
        }
    }
}
