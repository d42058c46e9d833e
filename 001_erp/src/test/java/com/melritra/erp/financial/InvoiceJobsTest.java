/*
 * Tests the admin invoice endpoints, using a login ticket from admin(). invoiceBaseJob covers
 * finding an exhibitor's invoice details, the fallback to an invoice once made out to the name,
 * and rejection. The second test takes one booth-order invoice through failed issuing, courier
 * labelling, tracking, return and rebinding. Rows are seeded directly with insert, and each step
 * is checked both in the JSON answer (code, data) and in the rows read back, so every assertion
 * rests on the state the calls before it left.
 */
package com.melritra.erp.financial;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpInvoiceBaseController, SmerpInvoiceDetailController and ExpressController: the invoice
 * details exhibitors fill in, invoices sent by courier (the stand-in), returned and bound again.
 */
class InvoiceJobsTest extends FinanceTestBase {

    @Test
    void invoiceBaseJob() {
        // Every get and post below passes this ticket.
        String ticket = admin();
        String company = "开票公司" + System.nanoTime();
        int exhibitor = insert("smdm_exhibitor_baseinfo", "name", company);
        // Lock status 1 is the state in which the base is still found; detail_log_id 77 is used
        // again in the final lookup, after the base has been rejected.
        int base = insert("smerp_invoice_base", "exhibitor_id", exhibitor, "detail_log_id", 77, "business_name", company,
                "invoice_type", 1, "lock_status", 1);
        assertEquals(1, get(ticket, "/smerpInvoiceBase/findByExhibitorId.do", "exhibitorId", exhibitor).getJSONArray("data").size());
        assertEquals(1, post(ticket, "/smerpInvoiceBase/findByModel.do", "businessName", company).getJSONArray("data").size());
        // another name and log: the exhibitor's own details still answer
        assertEquals(base, post(ticket, "/smerpInvoiceBase/findByExhibitorIdAndBusinessName.do", "exhibitorId", exhibitor,
                "businessName", "别名", "detailLogId", 78).getJSONObject("data").getIntValue("id"));
        // none for the exhibitor: an invoice once made out to the name
        String other = "旧票公司" + System.nanoTime();
        // An invoice detail under a name that has no base; with exhibitorId 0 matching no base,
        // the lookup falls back to this row by business name.
        insert("smerp_invoice_detail", "business_name", other, "recipients", "赵六", "status", 1);
        assertEquals("赵六", post(ticket, "/smerpInvoiceBase/findByExhibitorIdAndBusinessName.do", "exhibitorId", 0,
                "businessName", other, "detailLogId", 1).getJSONObject("data").getString("recipients"));
        // With neither a base nor an earlier invoice for the name, the lookup fails with code
        // "500".
        assertEquals("500", post(ticket, "/smerpInvoiceBase/findByExhibitorIdAndBusinessName.do", "exhibitorId", 0,
                "businessName", "无此公司" + System.nanoTime(), "detailLogId", 1).getString("code"));

        // Rejecting needs both an id that exists and a lockStatus: without lockStatus, or with id
        // 0, the answer is "500".
        assertEquals("500", post(ticket, "/smerpInvoiceBase/rejectedInvoiceBase.do", "id", base).getString("code"));
        assertEquals("500", post(ticket, "/smerpInvoiceBase/rejectedInvoiceBase.do", "id", 0, "lockStatus", 2).getString("code"));
        // With both given, the base's lock_status becomes 2.
        assertOk(post(ticket, "/smerpInvoiceBase/rejectedInvoiceBase.do", "id", base, "lockStatus", 2));
        assertEquals(2, row("smerp_invoice_base", base).get("lock_status"));
        // a rejected one is no longer offered
        assertEquals("500", post(ticket, "/smerpInvoiceBase/findByExhibitorIdAndBusinessName.do", "exhibitorId", exhibitor,
                "businessName", company, "detailLogId", 77).getString("code"));
    }

    @Test
    void invoiceIsSentReturnedAndBoundAgain() throws Exception {
        String ticket = admin();
        String company = "寄票公司" + System.nanoTime();
        Map<String, Integer> o = boothOrder(company, 500000);
        int order = o.get("order");
        // A claim of 300000 out of the 500000 paid, with open_invoice 2; the return below sets it
        // back to 1.
        int log = insert("smerp_payment_detail_log", "order_id", order, "platform_type", 1, "confirm_money", 300000,
                "agreement_exhibit_name", company, "open_invoice", 2);
        int invoice = insert("smerp_invoice_detail", "business_name", company, "invoice_amount", 300000, "recipients", "赵六",
                "recipients_phone", "13700000000", "recipients_address", "上海市浦东新区世纪大道1号", "status", 1,
                "create_time", new Date());
        // The link starts at status 1; returning the invoice sets it to -1 and binding again sets
        // it back to 1.
        int link = insert("smerp_order_invoice", "invoice_id", invoice, "order_id", order, "detail_log_id", log,
                "invoice_amount", 300000, "status", 1);
        // The order and the log are set up as issuing the invoice would leave them, so the return
        // has something to undo: open_invoice_amount goes from 300000 to 0 and invoice_apply from
        // 3 to 2.
        jdbc.update("update smerp_order set open_invoice_amount = 300000, invoice_apply = 3 where id = ?", order);
        jdbc.update("update smerp_payment_detail_log set invoice_id = ? where id = ?", invoice, log);
        // The courier label takes its sender address from this row, as the send_address check
        // below shows; the count check keeps reruns and the other test class from adding a second
        // one.
        if (jdbc.queryForObject("select count(*) from smerp_sponsor_business_baseinfo where name = '主办方'", Integer.class) == 0) {
            insert("smerp_sponsor_business_baseinfo", "name", "主办方", "address", "广州市天河区展馆路1号");
        }

        // This endpoint takes a JSON list of order and platform pairs, not form fields.
        JSONArray found = postJson(ticket, "/smerpInvoiceDetail/findInvoiceByOrderIds.do",
                List.of(Map.of("orderId", order, "platformType", 1))).getJSONArray("data");
        assertEquals(company, found.getJSONObject(0).getString("agreementExhibitName"));
        // orderList counts the one active link for the order, giving invoiceCount 1.
        assertEquals(1, post(ticket, "/smerpInvoiceDetail/orderList.do", "exhibitorName", company).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getIntValue("invoiceCount"));

        // making out an invoice needs the invoice
        assertEquals("400", postJson(ticket, "/smerpInvoiceDetail/openInvoice.do", Map.of("detailLogIds", List.of(log)))
                .getString("code"));
        // more than was paid: nothing of the invoice is kept
        assertEquals("500", postJson(ticket, "/smerpInvoiceDetail/openInvoice.do", Map.of("invoice", Map.of("businessName", company),
                "invoiceBase", Map.of("id", 0), "detailLogIds", List.of(log))).getString("code"));
        // After the failed call the company still has only the seeded invoice row, so nothing of
        // the new invoice was kept.
        assertEquals(1, jdbc.queryForObject("select count(*) from smerp_invoice_detail where business_name = ?", Integer.class, company));
        // The answer lists one label image URL per invoice given; the label is 600 pixels wide.
        JSONArray labels = post(ticket, "/smerpInvoiceDetail/batchCreateExpress.do", "invoiceIds", invoice).getJSONArray("data");
        assertEquals(600, ImageIO.read(new URL(labels.getString(0))).getWidth());
        Map<String, Object> inv = row("smerp_invoice_detail", invoice);
        // Making the label writes express_id and track_no back onto the invoice; the express row
        // holds the same number as express_no, and its destcode is the city at the start of the
        // recipient address.
        int express = (Integer) inv.get("express_id");
        Map<String, Object> exp = row("smerp_express", express);
        assertEquals(inv.get("track_no"), exp.get("express_no"));
        assertEquals("上海市", exp.get("destcode"));
        assertEquals("0000000000", exp.get("pay_no"));
        assertEquals("广州市天河区展馆路1号", exp.get("send_address"));
        // sent once: the express is kept, no new label
        assertTrue(post(ticket, "/smerpInvoiceDetail/batchCreateExpress.do", "invoiceIds", invoice).getJSONArray("data").isEmpty());
        // For an express that already exists, the image call answers with a path ending in .png.
        assertTrue(post(ticket, "/smerpInvoiceDetail/batchCreateExpressImg.do", "expressId", express).getString("data").endsWith(".png"));

        // The route is fetched live for the answer but not stored in the row until delivery is
        // signed: route is null here and holds the signed step after deliver.
        JSONObject tracked = get(ticket, "/express/findExpressById.do", "id", express).getJSONObject("data");
        assertTrue(tracked.getString("route").contains("已收件"));
        assertNull(row("smerp_express", express).get("route"));
        assertTrue(EXPRESS.deliver((String) exp.get("express_no")));
        assertTrue(get(ticket, "/express/findExpressById.do", "id", express).getJSONObject("data").getString("route").contains("已签收"));
        assertTrue(((String) row("smerp_express", express).get("route")).contains("已签收"));
        // Without an id the express update fails with "500".
        assertEquals("500", post(ticket, "/express/update.do", "recipients", "钱七").getString("code"));
        assertOk(post(ticket, "/express/update.do", "id", express, "recipients", "钱七"));
        assertEquals("钱七", row("smerp_express", express).get("recipients"));
        assertOk(post(ticket, "/smerpInvoiceDetail/update.do", "id", invoice, "remark", "已寄"));
        assertEquals("已寄", row("smerp_invoice_detail", invoice).get("remark"));

        // returned: the invoice is free again, the order and the claim are as before it
        assertEquals("500", get(ticket, "/smerpInvoiceDetail/resetInvoice.do", "invoiceId", invoice).getString("code"));
        assertOk(get(ticket, "/smerpInvoiceDetail/resetInvoice.do", "invoiceId", invoice, "platformType", 1));
        // The return marks the invoice -2, the link -1, frees the claim (open_invoice 1, no
        // invoice_id) and sets the sale's invoice_status to 1; the invoice is then offered as free
        // for the company name.
        assertEquals(-2, row("smerp_invoice_detail", invoice).get("status"));
        assertEquals(0, row("smerp_order", order).get("open_invoice_amount"));
        assertEquals(2, row("smerp_order", order).get("invoice_apply"));
        assertEquals(-1, row("smerp_order_invoice", link).get("status"));
        assertEquals(1, row("smerp_payment_detail_log", log).get("open_invoice"));
        assertNull(row("smerp_payment_detail_log", log).get("invoice_id"));
        assertEquals(1, row("smerp_booth_sale", o.get("sale")).get("invoice_status"));
        assertEquals(1, post(ticket, "/smerpInvoiceDetail/findFreeInvoice.do", "businessName", company).getJSONArray("data").size());

        // A second claim of 100000 on the same order, made before rebinding, with no invoice of
        // its own.
        int later = insert("smerp_payment_detail_log", "order_id", order, "platform_type", 1, "confirm_money", 100000);
        // Binding the free invoice restores what the return undid: invoice status 1, 300000
        // invoiced on the order, link 1, the log's invoice_id and sale invoice_status 2.
        assertOk(post(ticket, "/smerpInvoiceDetail/orderBindFreeInvoice.do", "orderId", order, "invoiceId", invoice, "platformType", 1));
        assertEquals(1, row("smerp_invoice_detail", invoice).get("status"));
        assertEquals(300000, row("smerp_order", order).get("open_invoice_amount"));
        assertEquals(1, row("smerp_order_invoice", link).get("status"));
        assertEquals(invoice, row("smerp_payment_detail_log", log).get("invoice_id"));
        assertEquals(2, row("smerp_booth_sale", o.get("sale")).get("invoice_status"));
        // Without invoiceId and platformType the bind fails with "500".
        assertEquals("500", post(ticket, "/smerpInvoiceDetail/orderBindFreeInvoice.do", "orderId", order).getString("code"));
        // returned again: every claim it was bound to is free again
        assertOk(get(ticket, "/smerpInvoiceDetail/resetInvoice.do", "invoiceId", invoice, "platformType", 1));
        assertEquals(1, row("smerp_payment_detail_log", later).get("open_invoice"));
    }
}
