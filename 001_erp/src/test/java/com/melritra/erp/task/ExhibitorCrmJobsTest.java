/*
 * Runs three exhibitor CRM jobs through the trigger endpoint and checks their effect through the
 * exhibitor, sale and clue-pool endpoints. followed() creates exhibitors over HTTP and hands them
 * to the admin, user 1. Sales, an order, overdue follow-up dates and the delay status are written
 * straight to the tables through JdbcTemplate, by sale() and by SQL updates. Names carry a
 * nanoTime suffix so each test finds only its own rows. The clue test adds rows to HIVE before
 * each sync run and checks that a second run imports only the row added since.
 */
package com.melritra.erp.task;

import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * The exhibitor CRM's scheduled jobs, run through the trigger: exhibitorFollowUpEffectiveDateHandler,
 * exhibitorFollowUpEffectiveYearHandler and exhibitorPotentialSyncHandler (against the hive stand-in).
 */
class ExhibitorCrmJobsTest extends ApiTestBase {

    private static final String BASE = "/smdmExhibitorBaseInfo/";

    /** Only for the sales and the overdue dates: no job of this area makes them. */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void followUpDateRunOutReleasesTheExhibitorAndCancelsItsOpenSales() {
        String t = admin();
        String name = "到期" + System.nanoTime();
        // due is overdue; delaying is overdue too but is marked as waiting on a delay approval;
        // inForce keeps its date ahead.
        Integer due = followed(t, name, true);
        Integer delaying = followed(t, name + "延期中", true);
        jdbc.update("update smdm_exhibitor_baseinfo set delay_audit_status = 1 where id = ?", delaying);
        Integer inForce = followed(t, name + "有效", false);
        int booth = sale("smerp_booth_sale", null, due, 1);
        // a meeting sale, and an advert sale of another exhibitor under the same id
        int meeting = sale("smerp_meeting_sale", 1_000_000 + (int) (System.nanoTime() % 1_000_000), due, 4);
        sale("smerp_advert_sale", meeting, inForce, 1);
        // Stage 8 is the only stage of the due exhibitor expected to be cancelled below; its sales
        // at stages 1 and 4 stay at status 1.
        int advert = sale("smerp_advert_sale", null, due, 8);
        // The order row is tied to the advert sale by sale_id and product_type 2, and it is
        // expected to be cancelled together with that sale.
        jdbc.update("insert into smerp_order (sale_id, product_type, service_states, status) values (?, 2, 1, 1)", advert);

        run("exhibitorFollowUpEffectiveDateHandler");
        // only its sales from an approved contract on are cancelled
        JSONObject released = exhibitor(t, due);
        assertNull(released.getInteger("followUpId"));
        // The follower's name is cleared to an empty string, while the id and the date become
        // null, so the checks differ.
        assertEquals("", released.getString("followUpName"));
        assertNull(released.getString("followUpEffectiveDate"));
        assertEquals(1, get(t, "/smerpBoothSale/findBoothSaleById.do", "id", booth).getJSONObject("data").getIntValue("status"));
        assertEquals(1, get(t, "/smerpMeetingSale/findMeetingSaleById.do", "id", meeting).getJSONObject("data").getIntValue("status"));
        // The same id read from the advert table is the in-force exhibitor's sale, which is left
        // untouched.
        assertEquals(1, get(t, "/smerpAdvertSale/findAdvertSaleById.do", "id", meeting).getJSONObject("data").getIntValue("status"));
        assertEquals(-1, get(t, "/smerpAdvertSale/findAdvertSaleById.do", "id", advert).getJSONObject("data").getIntValue("status"));
        assertEquals(-1, jdbc.queryForObject("select status from smerp_order where sale_id = ? and product_type = 2", Integer.class, advert));
        // waiting on a delay approval, or still in force: kept
        assertEquals(1, exhibitor(t, delaying).getIntValue("followUpId"));
        assertEquals(1, exhibitor(t, inForce).getIntValue("followUpId"));
    }

    @Test
    void followUpYearReleasesExhibitorsWithoutASignedSaleOfTheirFollower() {
        String t = admin();
        String name = "自然年" + System.nanoTime();
        // free has an open booth sale at stage 2 and a meeting sale at stage 1, but nothing
        // signed.
        Integer free = followed(t, name, false);
        int open = sale("smerp_booth_sale", null, free, 2);
        int meeting = sale("smerp_meeting_sale", null, free, 1);
        Integer signed = followed(t, name + "已签", false);
        sale("smerp_booth_sale", null, signed, 8);
        // signed, but by someone else than the follower
        Integer otherSigned = followed(t, name + "他签", false);
        // sale() returns the new id, which this update then gives to creator 2, so the signed sale
        // is not the follower's own.
        jdbc.update("update smerp_booth_sale set create_by_id = 2 where id = ?", sale("smerp_booth_sale", null, otherSigned, 9));

        run("exhibitorFollowUpEffectiveYearHandler");
        assertNull(exhibitor(t, free).getInteger("followUpId"));
        assertNull(exhibitor(t, otherSigned).getInteger("followUpId"));
        // The year job releases the exhibitor but leaves its sales at status 1, unlike the date
        // job.
        assertEquals(1, get(t, "/smerpBoothSale/findBoothSaleById.do", "id", open).getJSONObject("data").getIntValue("status"));
        assertEquals(1, get(t, "/smerpMeetingSale/findMeetingSaleById.do", "id", meeting).getJSONObject("data").getIntValue("status"));
        JSONObject kept = exhibitor(t, signed);
        assertEquals(1, kept.getIntValue("followUpId"));
        // The kept exhibitor still has the aging type 2 set in followed().
        assertEquals(2, kept.getIntValue("followUpAgingType"));
    }

    @Test
    void potentialExhibitorsOfTheHiveGoToTheCluePoolOnce() {
        String t = admin();
        String name = "蜂巢" + System.nanoTime();
        // The first hive row fills every field checked on its clue below; the second has only a
        // business name, a contact name and a sex.
        HIVE.add(Map.of("businessName", name, "name", "周", "mobile", "13600002222", "departmentName", "市场部",
                "provinceId", 2, "provinceName", "广东", "exhibitorType", "激光", "remark", "来电"));
        HIVE.add(Map.of("businessName", name + "乙", "name", "吴", "sex", "女"));

        run("exhibitorPotentialSyncHandler");
        // The search key is the shared prefix, so both new clues count.
        JSONObject page = post(t, "/smdmExhibitorCluesLibrary/exhibitorList.do", "searchKey", name).getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        JSONObject clue = post(t, "/smdmExhibitorCluesLibrary/exhibitorAll.do", "name", name + "乙").getJSONArray("data").getJSONObject(0);
        // The hive rows carry no source, yet the clue gets the source name asserted here.
        assertEquals("呼叫中心", clue.getString("sourceName"));
        assertEquals("吴", clue.getString("contactName"));
        assertEquals("女", clue.getString("contactSex"));
        // Adding exhibitorType narrows the search to the first hive row.
        clue = post(t, "/smdmExhibitorCluesLibrary/exhibitorAll.do", "name", name, "exhibitorType", "激光").getJSONArray("data")
                .getJSONObject(0);
        assertEquals("13600002222", clue.getString("contactMobile"));
        assertEquals("市场部", clue.getString("contactDepartment"));
        assertEquals(2, clue.getIntValue("provinceId"));
        assertEquals("来电", clue.getString("contactRemark"));

        // acknowledged: the next run brings only what the hive took down since
        HIVE.add(Map.of("businessName", name + "丙"));
        run("exhibitorPotentialSyncHandler");
        // The total is 3 rather than 5, because the two earlier rows are not imported again.
        assertEquals(3, post(t, "/smdmExhibitorCluesLibrary/exhibitorList.do", "searchKey", name).getJSONObject("data").getIntValue("total"));
    }

    private void run(String handler) {
        assertEquals(200, post(admin(), "/jobTrigger/run.do", "name", handler, "param", "").getIntValue("code"));
    }

    /** An exhibitor handed to the admin as an agent's entry; overdue puts its follow-up date a day back. */
    private Integer followed(String t, String name, boolean overdue) {
        assertOk(post(t, BASE + "createExhibitor.do", "name", name));
        // The id is looked up by name right after creation. The plain name is always created
        // before its suffixed variants, so a search that matches part of a name cannot pick those
        // up yet.
        Integer id = post(t, BASE + "exhibitorAll.do", "name", name).getJSONArray("data").getJSONObject(0).getInteger("id");
        // Each exhibitor is given to user 1 for exhibition "展A" with aging type 2; the job tests
        // expect followUpId 1 on the ones that are kept.
        assertOk(post(t, BASE + "setExhibitorFollowName.do", "ids", id, "userId", 1, "userName", "管理员", "exhibitionName", "展A",
                "agingType", 2));
        if (overdue) {
            // MariaDB interval arithmetic puts the follow-up date one day before the database's
            // current time, so the date job sees it as run out.
            jdbc.update("update smdm_exhibitor_baseinfo set follow_up_effective_date = now() - interval 1 day where id = ?", id);
        }
        return id;
    }

    /** A live sale of the admin's at that stage; id null takes the next one. */
    private int sale(String table, Integer id, Integer exhibitor, int serviceStates) {
        // Every sale is live, with status 1, and is created by user 1, the same user that
        // followed() makes follower.
        jdbc.update("insert into " + table + " (id, exhibitor_id, service_states, status, create_by_id) values (?, ?, ?, 1, 1)",
                id, exhibitor, serviceStates);
        // With a null id, the newest sale of that exhibitor is the one just inserted, read back as
        // max(id).
        return id != null ? id : jdbc.queryForObject("select max(id) from " + table + " where exhibitor_id = ?", Integer.class, exhibitor);
    }

    private JSONObject exhibitor(String t, Integer id) {
        return post(t, BASE + "getExhibitorById.do", "id", id).getJSONObject("data");
    }
}
