package com.melritra.erp.xunDanBao;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;
import com.quavirel.matchmaked.basic.bean.BasicUser;
import com.quavirel.matchmaked.matchmaked.bean.MatchmakedDemand;
import com.quavirel.matchmaked.matchmaked.bean.MatchmakedDemandEnroll;

import java.time.LocalDateTime;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * MatchmakedDemandController: the demands and enrolments of the matchmaking service (its stand-in).
 */
class MatchmakedDemandJobsTest extends ApiTestBase {

    @Test
    void demandsAndEnrolments() {
        String ticket = admin();
        BasicUser buyer = MATCHMAKED.addUser("buyer", "Buyer Co.");
        BasicUser seller = MATCHMAKED.addUser("seller", "Seller Co.");
        MatchmakedDemand demand = MATCHMAKED.addDemand(buyer.getId(), LocalDateTime.of(2030, 1, 2, 3, 4, 5));
        // The second demand has no end time.
        MatchmakedDemand other = MATCHMAKED.addDemand(buyer.getId(), null);
        MatchmakedDemandEnroll enroll = MATCHMAKED.enroll(demand.getId(), seller.getId());

        JSONObject page = post(ticket, "/matchmakedDemand/findPage.do", "userId", buyer.getId(), "pageSize", 1).getJSONObject("data");
        // With pageSize 1, two demands give a total of 2 and two pages.
        assertEquals(2, page.getIntValue("total"));
        assertEquals(2, page.getIntValue("pages"));
        JSONObject first = page.getJSONArray("list").getJSONObject(0);
        // The later-added demand is listed first.
        assertEquals(other.getId(), first.getInteger("id"));
        assertEquals("buyer", first.getString("userName"));
        JSONObject found = get(ticket, "/matchmakedDemand/findById.do", "id", demand.getId()).getJSONObject("data");
        // endTime comes back as epoch milliseconds; Timestamp.valueOf reads the LocalDateTime in
        // the default time zone.
        assertEquals(java.sql.Timestamp.valueOf(demand.getEndTime()).getTime(), found.getLongValue("endTime"));
        // A demand added without a status reads 0.
        assertEquals(0, found.getIntValue("status"));

        JSONObject enrolls = post(ticket, "/matchmakedDemand/demandEnrollPage.do", "demandId", demand.getId()).getJSONObject("data");
        JSONObject row = enrolls.getJSONArray("list").getJSONObject(0);
        assertEquals(enroll.getId(), row.getInteger("id"));
        assertEquals(seller.getId(), row.getInteger("userId"));
        assertEquals("Seller Co.", row.getString("company"));
        JSONArray list = get(ticket, "/matchmakedDemand/demandEnrollListByDemandId.do", "demandId", demand.getId()).getJSONArray("data");
        assertEquals("seller", list.getJSONObject(0).getString("name"));

        assertOk(post(ticket, "/matchmakedDemand/setOnline.do", "id", demand.getId(), "onlineStatus", true));
        // Setting the demand's status with an enrollId also sets that enrolment's status, which
        // then reads 2.
        assertOk(post(ticket, "/matchmakedDemand/updateStatus.do", "id", demand.getId(), "status", 1, "reason", "ok", "enrollId", enroll.getId()));
        found = get(ticket, "/matchmakedDemand/findById.do", "id", demand.getId()).getJSONObject("data");
        assertTrue(found.getBoolean("online"));
        assertEquals("ok", found.getString("reason"));
        assertEquals(2, enroll.getStatus());
        assertOk(post(ticket, "/matchmakedDemand/update.do", "id", demand.getId(), "status", 3));
        assertEquals(3, demand.getStatus());

        assertOk(post(ticket, "/matchmakedDemand/delete.do", "id", other.getId()));
        // After one delete, the buyer's page total drops to 1.
        assertEquals(1, post(ticket, "/matchmakedDemand/findPage.do", "userId", buyer.getId()).getJSONObject("data").getIntValue("total"));
        // The batch may name an id that is already deleted and still succeeds.
        assertOk(post(ticket, "/matchmakedDemand/deleteBatch.do", "ids", demand.getId() + "," + other.getId()));
        assertTrue(demand.getDeleted());
    }

    @Test
    void missingFieldsAndEmptyLists() {
        String ticket = admin();
        // This user has a null company.
        MatchmakedDemand lonely = MATCHMAKED.addDemand(MATCHMAKED.addUser("nobody", null).getId(), null);
        assertEquals("400", get(ticket, "/matchmakedDemand/demandEnrollListByDemandId.do").getString("code"));
        assertEquals("400", post(ticket, "/matchmakedDemand/setOnline.do", "id", lonely.getId()).getString("code"));
        assertEquals("400", post(ticket, "/matchmakedDemand/updateStatus.do", "id", lonely.getId()).getString("code"));
        assertEquals("400", post(ticket, "/matchmakedDemand/update.do", "status", 1).getString("code"));
        assertEquals("400", post(ticket, "/matchmakedDemand/delete.do").getString("code"));
        // The refused setOnline call, which lacked onlineStatus, left online false.
        assertFalse(lonely.getOnline());

        JSONObject none = get(ticket, "/matchmakedDemand/demandEnrollListByDemandId.do", "demandId", lonely.getId());
        assertOk(none);
        // A demand without enrolments gives null data from the list, while the page gives a total
        // of 0.
        assertNull(none.get("data"));
        JSONObject page = post(ticket, "/matchmakedDemand/demandEnrollPage.do", "demandId", lonely.getId()).getJSONObject("data");
        assertEquals(0, page.getIntValue("total"));
        assertNotNull(page);
    }
}
