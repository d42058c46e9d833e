/*
 * Exercises the self-service booking endpoints, helped by SelfServiceTestBase's logins, exhibitor
 * builders and STORE, and by ContentJobsTest.find to pick a row by a field. Service kinds are
 * created, read, updated and deleted together with their role lists. Service items carry price
 * periods, and an update replaces those periods. Orders are saved straight into STORE by order(),
 * then guaranteed, given a returned contract, listed, summed, paged, zipped and exported. The last
 * test checks the no-power list against booths added to STORE.
 */
package com.melritra.erp.exhibitionArea.exhibitorService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.exhibitor.bean.basic.ExhibitorBooth;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import static com.melritra.erp.exhibitionArea.exhibitorService.ContentJobsTest.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The services exhibitors book online: their kinds, the items with price periods, and the orders
 * placed, with their sums, drawings and the order workbook.
 */
class ServiceBookingJobsTest extends SelfServiceTestBase {

    @Test
    void serviceKinds() {
        String ticket = admin();
        String name = unique("水电");
        // Without kindName the create is refused with code 400.
        assertEquals("400", post(ticket, "/smebServicekind/create.do", "sort", 1).getString("code"));
        // roleIds goes in as a comma list and comes back from findById as a JSON array, [1,2].
        assertOk(post(ticket, "/smebServicekind/create.do", "kindName", name, "sort", 1, "roleIds", "1,2"));
        Integer id = post(ticket, "/smebServicekind/serviceKindList.do", "kindName", name).getJSONObject("data").getJSONArray("list").getJSONObject(0).getInteger("id");
        assertEquals("[1,2]", post(ticket, "/smebServicekind/findById.do", "id", id).getJSONObject("data").getString("roleIds"));
        // An update without id is refused.
        assertEquals("400", post(ticket, "/smebServicekind/update.do", "kindName", name).getString("code"));
        // Sending roleIds replaces the stored list, so [1,2] becomes [3].
        assertOk(post(ticket, "/smebServicekind/update.do", "id", id, "kindNameEn", "Power", "roleIds", "3"));
        JSONObject kind = post(ticket, "/smebServicekind/serviceKindAll.do", "kindName", name).getJSONArray("data").getJSONObject(0);
        assertEquals("Power", kind.getString("kindNameEn"));
        assertEquals("[3]", kind.getString("roleIds"));
        assertOk(post(ticket, "/smebServicekind/delete.do", "id", id));
        // After delete the name lookup finds no kind.
        assertEquals(0, post(ticket, "/smebServicekind/serviceKindAll.do", "kindName", name).getJSONArray("data").size());
    }

    @Test
    void serviceItemsWithPricePeriods() {
        String ticket = admin();
        String kindName = unique("租赁");
        assertOk(post(ticket, "/smebServicekind/create.do", "kindName", kindName));
        Integer kind = post(ticket, "/smebServicekind/serviceKindAll.do", "kindName", kindName).getJSONArray("data").getJSONObject(0).getInteger("id");
        String name = unique("插座");
        // Two back-to-back price periods. The lease price differs between them while the original
        // price stays 120.
        assertOk(postJson(ticket, "/smebServiceList/create.do", json("serviceKindId", kind, "name", name, "innerPrice", 80, "enable", 1, "priceList", List.of(
                json("startTime", "2024-01-01", "endTime", "2024-03-31", "leasePrice", 100, "originalPrice", 120),
                json("startTime", "2024-04-01", "endTime", "2024-04-30", "leasePrice", 150, "originalPrice", 120)))));
        JSONObject item = post(ticket, "/smebServiceList/serviceKindList.do", "name", name).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(kindName, item.getString("serviceKindName"));
        // priceList keeps the order it was sent in, so index 1 is the April period.
        assertEquals("2024-04-30", item.getJSONArray("priceList").getJSONObject(1).getString("endTime"));
        Integer id = item.getInteger("id");
        assertEquals(name, post(ticket, "/smebServiceList/findById.do", "id", id).getJSONObject("data").getString("name"));
        // An item update without id is refused.
        assertEquals("400", postJson(ticket, "/smebServiceList/update.do", json("name", name)).getString("code"));
        // The priceList sent replaces both stored periods with this one, which is why the size
        // below is 1. A period may leave out endTime.
        assertOk(postJson(ticket, "/smebServiceList/update.do", json("id", id, "unit", "个", "priceList", List.of(json("startTime", "2024-05-01", "leasePrice", 90)))));
        // updateEnableStatus needs enable as well as id.
        assertEquals("400", post(ticket, "/smebServiceList/updateEnableStatus.do", "id", id).getString("code"));
        assertOk(post(ticket, "/smebServiceList/updateEnableStatus.do", "id", id, "enable", 0));
        item = post(ticket, "/smebServiceList/serviceKindList.do", "name", name).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("个", item.getString("unit"));
        assertEquals(0, item.getIntValue("enable"));
        assertEquals(1, item.getJSONArray("priceList").size());
        assertOk(post(ticket, "/smebServiceList/delete.do", "id", id));
        // A deleted item no longer counts in the page total.
        assertEquals(0, post(ticket, "/smebServiceList/serviceKindList.do", "name", name).getJSONObject("data").getIntValue("total"));
    }

    /** Orders of a show: guarantee, contract sent back, sums, drawings, the workbook by payment state. */
    @Test
    void serviceOrders() throws Exception {
        String ticket = admin();
        String show = unique("展");
        // Two exhibitors of the same show; a gets two orders and b one, all on booth 1H, which the
        // query also filters on.
        SmebExhibitorInfo a = exhibitor(unique("甲"), erpExhibitor(unique("甲"), 1), show, 1, 2024);
        SmebExhibitorInfo b = exhibitor(unique("乙"), erpExhibitor(unique("乙"), 2), show, 1, 2024);
        // A real temp file whose file: URI is the paid order's attachment, so the download zip
        // holds its content under the file's name.
        File drawing = File.createTempFile("install", ".png");
        Files.writeString(drawing.toPath(), "drawing");
        // paid: 1000 of 1000 paid; unpaid: 500 with nothing paid; b's order: 200 of 800 paid.
        SmebServiceOrder paid = order(a, 1000, 1000, drawing.toURI().toString());
        SmebServiceOrder unpaid = order(a, 500, 0, null);
        order(b, 800, 200, null);
        JSONObject query = json("exhibitName", List.of(show), "boothId", "1H");

        // ListByBName returns only a's two orders.
        assertEquals(2, post(ticket, "/smebServiceOrder/ListByBName.do", "businessName", a.getBusinessName()).getJSONArray("data").size());
        // Guaranteeing sets isGuarantee to 1 on the unpaid order, checked below.
        assertOk(post(ticket, "/smebServiceOrder/guaranteeOrder.do", "id", unpaid.getId()));
        assertOk(post(ticket, "/smebServiceOrder/callBackAgreement.do", "id", paid.getId(), "url", "file:/back.pdf"));
        JSONArray all = postJson(ticket, "/smebServiceOrder/serviceOrderAll.do", query).getJSONObject("data").getJSONArray("list");
        // serviceOrderAll sees every order of the show and booth, three in all.
        assertEquals(3, all.size());
        assertEquals(1, find(all, "id", unpaid.getId() + "").getIntValue("isGuarantee"));
        assertEquals("file:/back.pdf", find(all, "id", paid.getId() + "").getString("agreementUrlCallback"));
        JSONObject sums = postJson(ticket, "/smebServiceOrder/selectWhloleAmount.do", query).getJSONObject("data");
        // Contract sums over the three orders: 1000 + 500 + 800 = 2300. Unpaid: 0 + 500 + 600 =
        // 1100.
        assertEquals(2300, sums.getIntValue("wholeAgreementAmount"));
        assertEquals(1100, sums.getIntValue("wholeUnpaidAmount"));
        // the sums of all orders only for a role that holds them
        String pageOnly = login(levelThreeUser("/smebServiceOrder/serviceOrderPage.do"));
        assertEquals("403", postJson(pageOnly, "/smebServiceOrder/selectWhloleAmount.do", query).getString("code"));
        // the page of the user's own exhibitors
        assertEquals(2, postJson(ticket, "/smebServiceOrder/serviceOrderPage.do", query).getJSONObject("data").getIntValue("total"));

        // download.do returns the zip's location; zip() maps entry names to bytes, and the drawing
        // sits under the temp file's own name.
        assertEquals("drawing", new String(zip(postJson(ticket, "/smebServiceOrder/download.do", query).getString("data")).get(drawing.getName())));
        // Export sheet 0 has a heading in row 0 and the first order from row 1. Column 4 is the
        // booth type as text, and column 7 is the quantity 2 from the order content.
        Sheet sheet = sheet(postJson(ticket, "/smebServiceOrder/exportServiceOrder.do", query).getString("data"));
        Row row = sheet.getRow(1);
        assertEquals(a.getBusinessName(), row.getCell(0).getStringCellValue());
        assertEquals("光地", row.getCell(4).getStringCellValue());
        assertEquals(2.0, row.getCell(7).getNumericCellValue());
        // the guaranteed unpaid order's unit price of 250 fen
        assertEquals(2.5, sheet.getWorkbook().getSheetAt(1).getRow(1).getCell(10).getNumericCellValue());
    }

    /** Raw-space exhibitors of the user that booked nothing. */
    @Test
    void exhibitorsWithoutPower() {
        String ticket = admin();
        // Each of the two gets a booth of type 2 in STORE; only booked gets an order.
        SmebExhibitorInfo none = exhibitor(unique("丙"), erpExhibitor(unique("丙"), 1), unique("展"), 1, 2024);
        SmebExhibitorInfo booked = exhibitor(unique("丁"), erpExhibitor(unique("丁"), 1), unique("展"), 1, 2024);
        for (SmebExhibitorInfo exhibitor : List.of(none, booked)) {
            ExhibitorBooth booth = new ExhibitorBooth();
            booth.setExhibitorBaseinfoId(exhibitor.getExhibitorBaseinfoId());
            booth.setBoothType(2);
            STORE.booths.add(booth);
        }
        order(booked, 100, 0, null);
        // pageSize 1000 brings both exhibitors into one page alongside anything already stored.
        JSONArray list = post(ticket, "/smebServiceOrder/exhibitorNoPower.do", "pageSize", 1000).getJSONObject("data").getJSONArray("list");
        assertTrue(list.stream().anyMatch(e -> none.getUniqueId().equals(((JSONObject) e).getString("uniqueId"))));
        assertFalse(list.stream().anyMatch(e -> booked.getUniqueId().equals(((JSONObject) e).getString("uniqueId"))));
    }

    /**
     * Saves an order straight into STORE, not through an endpoint. unpaid is total minus paid, and
     * each order is on booth 1H with booth type 1 and no guarantee. The content is one line of
     * quantity 2 whose unit prices are half the total; for example, total 500 gives innerPrice and
     * leasePrice 250.
     */
    private static SmebServiceOrder order(SmebExhibitorInfo exhibitor, int total, int paid, String drawing) {
        SmebServiceOrder order = new SmebServiceOrder();
        order.setExhibitorUniqueId(exhibitor.getUniqueId());
        order.setAgreementExhibitName(exhibitor.getBusinessName());
        order.setBoothId("1H");
        order.setBoothType(1);
        order.setTotalPrice(total);
        order.setPaidAmount(paid);
        order.setUnpaidAmount(total - paid);
        order.setIsGuarantee(0);
        order.setAttachmentUrl(drawing);
        order.setOrderContent("[{\"serviceListName\":\"插座\",\"specifica\":\"16A\",\"innerPrice\":" + total / 2
                + ",\"leasePrice\":" + total / 2 + ",\"total\":2,\"totalPrice\":" + total + "}]");
        // The saved order is returned, and its id is used by the later requests.
        return STORE.save(order);
    }
}
