package com.melritra.erp.exhibitionArea.exhibitorService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.common.utils.DateUtil;
import com.melritra.exhibitor.bean.basic.ExhibitorBooth;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.bean.workContent.SmebWorksheet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import static com.melritra.erp.exhibitionArea.exhibitorService.ContentJobsTest.find;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * Exhibitor passes and the count rows of the sign-in, and the progress of the exhibitors with the
 * pre-show work list.
 */
class PassTicketJobsTest extends SelfServiceTestBase {

    /** An 18 m² booth gives 4 free passes; more are made only when paid, and received once made. */
    @Test
    void passesMadeWithinWhatIsFreeOrPaid() {
        String ticket = admin();
        String show = unique("展");
        // The ERP record has follow-up id 2, so the pass checks here do not depend on which user
        // follows the exhibitor.
        SmebExhibitorInfo exhibitor = exhibitor(unique("甲"), erpExhibitor(unique("甲"), 2), show, 1, 2024);
        ExhibitorBooth booth = new ExhibitorBooth();
        booth.setExhibitorBaseinfoId(exhibitor.getExhibitorBaseinfoId());
        booth.setBoothId(unique("H"));
        // Area "18" is the booth size the free-pass count is taken from; the row below expects 4
        // free passes.
        booth.setBoothArea("18");
        STORE.booths.add(booth);
        List<Integer> passes = new ArrayList<>();
        // Six passes are saved, two more than are free. Only the first five are joined into the
        // batch below, so the sixth stays unmade for the reAccreditation check.
        for (int i = 0; i < 6; i++) {
            SmebPassTicket pass = new SmebPassTicket();
            pass.setExhibitorUniqueNo(exhibitor.getUniqueId());
            pass.setName("证" + i);
            passes.add(STORE.save(pass).getId());
        }
        String five = passes.subList(0, 5).stream().map(String::valueOf).collect(Collectors.joining(","));

        // Builds the count rows; the page query below reads this exhibitor's row at index 0.
        assertOk(post(ticket, "/smebPassTicketTotal/initialize.do"));
        JSONObject total = postJson(ticket, "/smebPassTicketTotal/passTicketTotalPage.do", json("exhibitorUniqueId", exhibitor.getUniqueId()))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(4, total.getIntValue("standardNumber"));
        // unCostNumber 2 is the six passes minus the four free ones, not yet paid for.
        assertEquals(2, total.getIntValue("unCostNumber"));
        Integer id = total.getInteger("id");
        // Making five with four allowed fails with the over-limit message. Receiving one also
        // fails, because none has been made yet.
        assertEquals("制证数量超过可制证数量", post(ticket, "/smebPassTicket/accreditation.do", "ids", five, "passTicketTotalId", id).getString("message"));
        assertEquals("领取数量超过可领取数量", post(ticket, "/smebPassTicket/signAndReceive.do", "ids", passes.get(0), "passTicketTotalId", id).getString("message"));
        // Paying for one raises the allowance to 4 + 1 = 5, so the same five can now be made.
        assertOk(post(ticket, "/smebPassTicketTotal/costNumber.do", "id", id, "number", 1));
        assertOk(post(ticket, "/smebPassTicket/accreditation.do", "ids", five, "passTicketTotalId", id));
        // Receives two made passes, with a signer name and mobile.
        assertOk(post(ticket, "/smebPassTicket/signAndReceive.do", "ids", passes.get(0) + "," + passes.get(1), "passTicketTotalId", id,
                "name", "张三", "mobile", "13900000001"));
        assertOk(post(ticket, "/smebPassTicket/reAccreditation.do", "ids", passes.get(1), "passTicketTotalId", id));
        // Pass index 5 was never made, so re-making it answers 500, while the made pass index 1
        // succeeded.
        assertEquals("500", post(ticket, "/smebPassTicket/reAccreditation.do", "ids", passes.get(5), "passTicketTotalId", id).getString("code"));
        assertOk(post(ticket, "/smebPassTicketTotal/refreshSingle.do", "id", id));
        assertOk(post(ticket, "/smebPassTicketTotal/updateReceivePerson.do", "id", id, "name", "李四"));
        // updateReceivePerson needs a name and answers 500 without one.
        assertEquals("500", post(ticket, "/smebPassTicketTotal/updateReceivePerson.do", "id", id).getString("code"));

        // type 2 asks for the signed rows of the booth found by boothId inside the nested
        // smebPassTicketTotal.
        JSONArray signed = postJson(ticket, "/smebPassTicketTotal/getDetailByBoothId.do",
                json("smebPassTicketTotal", json("boothId", booth.getBoothId()), "type", 2)).getJSONObject("data").getJSONArray("list");
        total = signed.getJSONObject(0);
        assertEquals(5, total.getIntValue("accreditationNumber"));
        // Two were received and one of them was then re-made, leaving receiveNumber 1. Of the two
        // unpaid passes one was paid, so unCostNumber is 2 − 1 = 1.
        assertEquals(1, total.getIntValue("receiveNumber"));
        assertEquals(1, total.getIntValue("unCostNumber"));
        // The name set through updateReceivePerson shows as signPerson. receivePerson holds the
        // logged-in admin's name instead.
        assertEquals("李四", total.getString("signPerson"));
        assertEquals("管理员", total.getString("receivePerson"));
        assertEquals(1, find(post(ticket, "/smebPassTicketTotal/listCountByBoothId.do").getJSONArray("data"), "boothId", booth.getBoothId()).getIntValue("count"));
        String today = DateUtil.toDateShort(new Date());
        // Looks up the row for today, the day the passes above were signed in this run.
        find(post(ticket, "/smebPassTicketTotal/listCountBySignTime.do").getJSONArray("data"), "signTime", today);

        JSONObject query = json("smebPassTicket", json("isAccredita", 1), "exhibitName", List.of(show));
        // isAccredita 1 keeps to made passes: 5 of the show's passes, while the lookup by unique
        // id lists all 6.
        assertEquals(5, postJson(ticket, "/smebPassTicket/passTicketList.do", query).getJSONObject("data").getIntValue("total"));
        assertEquals(6, postJson(ticket, "/smebPassTicket/passTicketByUniqueId.do", json("exhibitorUniqueNo", exhibitor.getUniqueId())).getJSONArray("data").size());
        // a data-level-3 user following no exhibitor gets no passes at the sign-in either
        String levelThree = login(levelThreeUser("/smebPassTicket/passTicketByUniqueId.do"));
        assertEquals(0, postJson(levelThree, "/smebPassTicket/passTicketByUniqueId.do", json()).getJSONArray("data").size());
        // The export answers with a URL to a workbook. With one header row, rows 1 to 5 hold
        // passes 0 to 4 in order, so row 5, cell 2 is the fifth made pass.
        assertEquals("证4", sheet(postJson(ticket, "/smebPassTicket/exportPassTicket.do", query).getString("data")).getRow(5).getCell(2).getStringCellValue());
    }

    /** Per work entry the exhibitors of the show that did it; per exhibitor, its agent and booth type. */
    @Test
    void exhibitorProgress() {
        String ticket = admin();
        String show = unique("展");
        // Follow-up id 1 marks the exhibitor that flag 1 keeps. The other exhibitor has follow-up
        // id 2.
        int followed = erpExhibitor(unique("甲"), 1);
        SmebExhibitorInfo mine = exhibitor(unique("甲"), followed, show, 1, 2024);
        SmebExhibitorInfo other = exhibitor(unique("乙"), erpExhibitor(unique("乙"), 2), show, 1, 2024);
        SmebWorksheet entry = new SmebWorksheet();
        entry.setEntryName(unique("会刊"));
        STORE.save(entry);
        // Both exhibitors of the show complete the same entry, so its count without flag is 2.
        STORE.complete(entry.getId(), mine.getUniqueId());
        STORE.complete(entry.getId(), other.getUniqueId());

        // projectDimension needs a year and answers 400 without one.
        assertEquals("400", postJson(ticket, "/smebExhibitorData/projectDimension.do", json("exhibitName", List.of(show))).getString("code"));
        JSONObject row = find(postJson(ticket, "/smebExhibitorData/projectDimension.do", json("exhibitName", List.of(show), "year", 2024))
                .getJSONArray("data"), "entryName", entry.getEntryName());
        assertEquals(2, row.getIntValue("count"));
        // flag 1 drops the exhibitor with follow-up id 2, leaving count 1.
        assertEquals(1, find(postJson(ticket, "/smebExhibitorData/projectDimension.do", json("exhibitName", List.of(show), "year", 2024, "flag", 1))
                .getJSONArray("data"), "entryName", entry.getEntryName()).getIntValue("count"));
        assertEquals("400", postJson(ticket, "/smebExhibitorData/pageInfoExhibitor.do", json()).getString("code"));
        // uniqueIds comes back from the entry row as a single string and is passed on as is; it
        // yields both exhibitors, total 2.
        assertEquals(2, postJson(ticket, "/smebExhibitorData/pageInfoExhibitor.do", json("uniqueIds", row.getString("uniqueIds")))
                .getJSONObject("data").getIntValue("total"));

        // An agent, a booth sale of type 2 for that agent and the followed ERP exhibitor, and an
        // order for that sale are chained. Each insert takes max(id) of the table written just
        // before.
        jdbc.update("insert into smdm_exhibitor_agent (business_name) values (?)", show + "代理");
        jdbc.update("insert into smerp_booth_sale (agent_id, booth_type, exhibitor_id) select max(id), 2, ? from smdm_exhibitor_agent", followed);
        jdbc.update("insert into smerp_order (sale_id, exhibitor_id, product_type, status) select max(id), ?, 1, 1 from smerp_booth_sale", followed);
        // The brand update needs the exhibitor id and answers 400 without it.
        assertEquals("400", post(ticket, "/smebExhibitorData/updateIsBrand.do", "isBrands", 1).getString("code"));
        assertOk(post(ticket, "/smebExhibitorData/updateIsBrand.do", "id", mine.getId(), "isBrands", 1));
        JSONArray rows = postJson(ticket, "/smebExhibitorData/exhibitorDimension.do", json("exhibitName", List.of(show), "year", 2024, "flag", 1))
                .getJSONObject("data").getJSONArray("list");
        // With flag 1 only the followed exhibitor is listed. Its agent name, booth type 2 and
        // brand mark come through the sale and order chained above.
        assertEquals(1, rows.size());
        assertEquals(show + "代理", rows.getJSONObject(0).getString("agentBusinessName"));
        assertEquals(2, rows.getJSONObject(0).getIntValue("boothType"));
        assertEquals(1, rows.getJSONObject(0).getIntValue("isBrands"));
    }
}
