/*
 * Drives the HTTP API that other systems call without a login, end to end. boothOrder seeds a
 * half-paid booth order and a payment-log row stands in as its claim; each endpoint is then called
 * through postText and checked either by its plain-text answer or by reading back the rows it
 * changed. The steps build on one another: the invoice base saved first is the one later locked,
 * listed and looked up by log and by name, and the order's invoice links are inserted only after
 * the empty answers have been checked.
 */
package com.melritra.erp.financial;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * SmerpHttpApiController: what the exhibitor self-service system asks of the ERP without a login
 * (claims waiting for an invoice, invoice details, arrears, contact mobiles).
 */
class HttpApiJobsTest extends FinanceTestBase {

    @Test
    void httpApiJob() {
        // The nanoTime suffix keeps the company name unique to this run, so the lookups by name
        // (listByAEName, findInvoiceBaseByBusinessName) see only this test's rows.
        String company = "接口公司" + System.nanoTime();
        // 500000 of the 1000000 agreement amount is paid, which leaves the 500000 unpaid that the
        // arrears call near the end answers.
        Map<String, Integer> o = boothOrder(company, 500000);
        int order = o.get("order");
        int log = insert("smerp_payment_detail_log", "order_id", order, "platform_type", 1, "confirm_money", 500000,
                "agreement_exhibit_name", company, "status", 1);

        // The first save carries no id and creates a new invoice base; its id is then found
        // through the detail log it was saved for.
        postText("/smerpHttpApi/saveOrUpdateInvoice.do", Map.of("exhibitorId", o.get("exhibitor"), "detailLogId", log,
                "businessName", company, "invoiceType", 1, "lockStatus", 1));
        int base = jdbc.queryForObject("select id from smerp_invoice_base where detail_log_id = ?", Integer.class, log);
        // Saving again with that id and only lockStatus changes the same row, whose lock_status
        // reads back as 3.
        postText("/smerpHttpApi/saveOrUpdateInvoice.do", Map.of("id", base, "lockStatus", 3));
        assertEquals(3, row("smerp_invoice_base", base).get("lock_status"));

        JSONArray waiting = JSON.parseArray(postText("/smerpHttpApi/listByAEName.do",
                Map.of("agreementExhibitName", company, "pageNum", 1, "pageSize", 10)));
        // With pageSize 10, page 1 holds the single claim and page 2 is empty.
        assertEquals(1, waiting.size());
        JSONObject claim = waiting.getJSONObject(0);
        assertEquals("AG" + o.get("sale"), claim.getString("agreementNo"));
        assertEquals(500000, claim.getIntValue("paidAmount"));
        assertEquals(1, claim.getIntValue("invoiceBaseCount"));
        assertEquals(3, claim.getIntValue("invoiceBaseLockStatus"));
        assertEquals(0, JSON.parseArray(postText("/smerpHttpApi/listByAEName.do",
                Map.of("agreementExhibitName", company, "pageNum", 2, "pageSize", 10))).size());

        assertEquals("AG" + o.get("sale"), postText("/smerpHttpApi/getAgNoBySaleId.do", Map.of("orderId", order)));
        int advertSale = insert("smerp_advert_sale", "exhibitor_id", o.get("exhibitor"));
        insert("smerp_advert_agreement", "sale_id", advertSale, "agreement_no", "AD" + advertSale, "status", 1);
        int advertOrder = insert("smerp_order", "order_no", "AD" + advertSale, "sale_id", advertSale, "product_type", 2);
        assertEquals("AD" + advertSale, postText("/smerpHttpApi/getAgNoBySaleId.do", Map.of("orderId", advertOrder)));
        Map<String, Integer> ids = Map.of("orderId", order, "detailLogId", log);
        // With no smeb_order_invoice row yet, the count endpoint answers with an empty body rather
        // than "0"; after one link with status 1 it answers "1".
        assertEquals("", postText("/smerpHttpApi/getInvoiceCountByOrderId.do", ids));
        insert("smeb_order_invoice", "order_id", order, "detail_log_id", log, "status", 1);
        assertEquals("1", postText("/smerpHttpApi/getInvoiceCountByOrderId.do", ids));

        postText("/smerpHttpApi/updateOrderInvoice.do", Map.of("orderId", order));
        assertEquals(2, row("smerp_order", order).get("invoice_apply"));
        assertEquals("smeb", row("smerp_order", order).get("last_update_by"));

        Map<String, Integer> byOrder = Map.of("platformType", 1, "orderId", order);
        // This lookup also answers with an empty body until an order_invoice link to an invoice
        // exists.
        assertEquals("", postText("/smerpHttpApi/findInvoiceByOrderIds.do", byOrder));
        int invoice = insert("smerp_invoice_detail", "business_name", company, "status", 1);
        insert("smerp_order_invoice", "invoice_id", invoice, "order_id", order, "status", 1);
        assertEquals(invoice, JSON.parseArray(postText("/smerpHttpApi/findInvoiceByOrderIds.do", byOrder)).getJSONObject(0)
                .getIntValue("id"));

        assertEquals(company, JSON.parseObject(postText("/smerpHttpApi/findInvoiceBaseByDetailLogId.do",
                Map.of("detailLogId", log))).getString("businessName"));
        assertEquals(base, JSON.parseObject(postText("/smerpHttpApi/findInvoiceBaseByBusinessName.do",
                Map.of("businessName", company))).getIntValue("id"));

        // The arrears come back as bare text: 1000000 agreed minus 500000 paid gives "500000".
        assertEquals("500000", postText("/smerpHttpApi/unpaidAmount.do", Map.of("exhibitorBaseinfoId", o.get("exhibitor"))));
        // Both orders were seeded with the same contact mobile, so the comma-joined answer repeats
        // it once per exhibitor id asked for.
        Map<String, Integer> other = boothOrder("另一公司" + System.nanoTime(), 0);
        assertEquals("13911112222,13911112222", postText("/smerpHttpApi/listMobileByExhibitorBaseinfoIds.do",
                Map.of("exhibitorBaseinfoIds", o.get("exhibitor") + "," + other.get("exhibitor"))));
        assertEquals("13911112222", postText("/smerpHttpApi/listMobileByExhibitorBaseinfoId.do",
                Map.of("exhibitorBaseinfoId", String.valueOf(o.get("exhibitor")))));
    }
}
