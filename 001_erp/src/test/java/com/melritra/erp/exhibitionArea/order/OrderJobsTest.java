/*
 * Exercises the order endpoints on orders built by boothOrder, which answers ids by the keys
 * "exhibit", "exhibitor", "order", "sale", "agreement" and "quotation". Its second argument is 0
 * in most tests and 300000 or 400000 where money already taken matters. Company names carry a
 * nanoTime suffix, so the name filters match only this run's orders. Each test reads answers over
 * HTTP and checks table rows through row and jdbc, covering listing, reading, sums, export and
 * single or batch cancellation.
 */
package com.melritra.erp.exhibitionArea.order;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.financial.FinanceTestBase;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpOrderController and ViewOrderController: the orders the sales left, listed, read, summed,
 * exported and cancelled.
 */
class OrderJobsTest extends FinanceTestBase {

    @Test
    void orderJob() throws Exception {
        String ticket = admin();
        // The name stored on the order row is read back, and the list is filtered by it.
        Map<String, Integer> o = boothOrder("甲公司" + System.nanoTime(), 0);
        String company = (String) row("smerp_order", o.get("order")).get("exhibitor_name");
        JSONObject page = post(ticket, "/smerpOrder/orderList.do", "exhibitorName", company, "flag", 1).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        JSONObject listed = page.getJSONArray("list").getJSONObject(0);
        // The single listed order shows platformType 1 and no invoices yet.
        assertEquals(1, listed.getIntValue("platformType"));
        assertEquals(0, listed.getIntValue("invoiceCount"));

        JSONObject order = get(ticket, "/smerpOrder/findOrderById.do", "id", o.get("order")).getJSONObject("data");
        // The exhibition name expected is the company name plus the exhibit suffix boothOrder
        // uses.
        assertEquals(company + "展", order.getString("exhibitionName"));
        assertEquals("王五", order.getJSONObject("boothSaleVO").getString("contactName"));
        assertEquals("admin", order.getJSONObject("userVO").getString("username"));
        // The agreement and back-agreement files come back as URLs whose file query ends in f.pdf
        // and b.pdf.
        assertTrue(order.getString("fileUrl").endsWith("?file=f.pdf"));
        assertTrue(get(ticket, "/smerpOrder/findBackAgreementByOrderId.do", "id", o.get("order")).getJSONObject("data")
                .getString("backFileUrl").endsWith("?file=b.pdf"));
        assertTrue(get(ticket, "/smerpOrder/findAgreementByOrderId.do", "id", o.get("order")).getJSONObject("data")
                .getString("fileUrl").endsWith("?file=f.pdf"));

        assertEquals(1, post(ticket, "/smerpOrder/findByModel.do", "exhibitId", o.get("exhibit")).getJSONArray("data").size());
        JSONObject whole = post(ticket, "/smerpOrder/selectWhloleAmount.do", "exhibitId", o.get("exhibit")).getJSONObject("data");
        // With nothing taken, the unpaid sum is the whole agreement amount, 1000000; the agreed
        // area is 36.
        assertEquals(1000000, whole.getIntValue("wholeUnpaidAmount"));
        assertEquals(36, whole.getIntValue("wholeAgreementArea"));

        // exportData lists columns as name and field-key pairs. They are laid out in this order,
        // so cell 1 is the type column and cell 2 the amount.
        String fields = "[{\"name\":\"订单编号\",\"value\":\"orderNo\"},{\"name\":\"类型\",\"value\":\"productTypeName\"},"
                + "{\"name\":\"金额\",\"value\":\"agreementAmount\"}]";
        String url = post(ticket, "/smerpOrder/exportOrder.do", "exhibitorName", company, "exportData", fields).getString("data");
        // The export is read as an .xls workbook: row 0 holds the headers and row 1 the order. The
        // amount 1000000 shows as the string 10000.
        try (InputStream in = new URL(url).openStream(); HSSFWorkbook book = new HSSFWorkbook(in)) {
            Sheet sheet = book.getSheetAt(0);
            assertEquals("类型", sheet.getRow(0).getCell(1).getStringCellValue());
            assertEquals("展位", sheet.getRow(1).getCell(1).getStringCellValue());
            assertEquals("10000", sheet.getRow(1).getCell(2).getStringCellValue());
        }
        // The answer is a file: URL, not an HTTP one.
        assertTrue(post(ticket, "/smerpOrder/exportMyOrder.do", "exhibitorName", company, "exportData", fields)
                .getString("data").startsWith("file:"));

        // Cancelling marks the order, sale, agreement and quotation with status -1 and keeps the
        // reason in the order's remark. It also sets the exhibitor's exhibition log status to 2.
        assertOk(post(ticket, "/smerpOrder/cancelSaleByOrderId.do", "id", o.get("order"), "reason", "重复"));
        assertEquals(-1, row("smerp_order", o.get("order")).get("status"));
        assertEquals("重复", row("smerp_order", o.get("order")).get("remark"));
        assertEquals(-1, row("smerp_booth_sale", o.get("sale")).get("status"));
        assertEquals(-1, row("smerp_booth_agreement", o.get("agreement")).get("status"));
        assertEquals(-1, row("smerp_booth_quotation", o.get("quotation")).get("status"));
        assertEquals(2, jdbc.queryForObject("select exhibition_status from smdm_exhibitor_exhibition_log where exhibitor_id = ?",
                Integer.class, o.get("exhibitor")));
        // findByModel keeps to live orders
        assertEquals(0, post(ticket, "/smerpOrder/findByModel.do", "exhibitId", o.get("exhibit")).getJSONArray("data").size());
    }

    @Test
    void cancellingNeedsIdsAndNoMoneyTaken() {
        String ticket = admin();
        // Both cancel endpoints need ids and answer 400 without them.
        assertEquals("400", post(ticket, "/smerpOrder/batchCancelOrderByOrderIds.do", "reason", "x").getString("code"));
        assertEquals("400", post(ticket, "/smerpOrder/cancelSaleByOrderId.do", "reason", "x").getString("code"));
        Map<String, Integer> paid = boothOrder("乙公司" + System.nanoTime(), 300000);
        // An order with 300000 already taken cannot be cancelled: 500, and its status stays 1.
        assertEquals("500", post(ticket, "/smerpOrder/cancelSaleByOrderId.do", "id", paid.get("order"), "reason", "x")
                .getString("code"));
        assertEquals(1, row("smerp_order", paid.get("order")).get("status"));
        Map<String, Integer> a = boothOrder("丙公司" + System.nanoTime(), 0);
        Map<String, Integer> b = boothOrder("丁公司" + System.nanoTime(), 0);
        // Batch cancel takes comma-joined ids and marks each order and its sale with -1.
        assertOk(post(ticket, "/smerpOrder/batchCancelOrderByOrderIds.do", "ids", a.get("order") + "," + b.get("order"),
                "reason", "撤展"));
        assertEquals(-1, row("smerp_order", a.get("order")).get("status"));
        assertEquals(-1, row("smerp_booth_sale", b.get("sale")).get("status"));
        // An empty exportData answers 500.
        assertEquals("500", post(ticket, "/smerpOrder/exportOrder.do", "exportData", "").getString("code"));
    }

    @Test
    void listsWithoutAPageHoldEveryOrder() {
        String ticket = admin();
        String prefix = "多单" + System.nanoTime();
        // Eleven orders are made, one more than fits on the first page of orderList.
        for (int i = 0; i < 11; i++) {
            boothOrder(prefix + i, 0);
        }
        assertEquals(11, post(ticket, "/smerpOrder/findByModel.do", "exhibitorName", prefix).getJSONArray("data").size());
        // The lists without a page hold all 11, and the sum is 11 × 1000000 = 11000000.
        assertEquals(11000000, post(ticket, "/smerpOrder/selectWhloleAmount.do", "exhibitorName", prefix).getJSONObject("data")
                .getIntValue("wholeAgreementAmount"));
        // With no page given, orderList answers 10 rows.
        assertEquals(10, post(ticket, "/smerpOrder/orderList.do", "exhibitorName", prefix, "flag", 0).getJSONObject("data")
                .getJSONArray("list").size());
    }

    @Test
    void viewOrderJob() {
        String ticket = admin();
        Map<String, Integer> o = boothOrder("戊公司" + System.nanoTime(), 400000);
        // 200000 of the order is marked as invoiced, which makes it match invoiceStatus 2 but not
        // 3.
        jdbc.update("update smerp_order set open_invoice_amount = 200000 where id = ?", o.get("order"));
        JSONArray list = post(ticket, "/viewOrder/pageInfo.do", "exhibitId", o.get("exhibit"), "invoiceStatus", 2,
                "unpaidAmountFlag", 1).getJSONObject("data").getJSONArray("list");
        assertEquals(1, list.size());
        // unpaidAmount is the agreement amount less what was taken: 1000000 − 400000 = 600000.
        assertEquals(600000, list.getJSONObject(0).getIntValue("unpaidAmount"));
        assertEquals(1L, list.getJSONObject(0).getLongValue("platformType"));
        assertEquals(0, post(ticket, "/viewOrder/pageInfo.do", "exhibitId", o.get("exhibit"), "invoiceStatus", 3)
                .getJSONObject("data").getJSONArray("list").size());
    }
}
