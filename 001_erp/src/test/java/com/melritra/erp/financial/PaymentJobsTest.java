/*
 * Checks the payment flow against the database. bankSheet builds an xlsx bank statement that
 * financialUpload turns into smerp_payment_detail rows, and the whole-process lists show their
 * sums and details. A payment inserted in SQL is then claimed against a booth order in two draws,
 * and the payment, order, booth sale and claim logs are checked. After that come payment removal,
 * the wait-for-invoice list, a rollback, a repeated rollback and a rollback that an invoice
 * blocks. Table amounts are hundredths of the sheet's figures.
 */
package com.melritra.erp.financial;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * FinancialUploadController, FinancialWholeProcessController, FinancialProcessController and
 * SmerpPaymentDetailLogController: bank payments come in, are claimed for orders and rolled back.
 */
class PaymentJobsTest extends FinanceTestBase {

    /**
     * Row 0 holds a heading, and each amount gets a row of 15 text cells: the amount in column 5,
     * the company in column 7 and the serial SN0, SN1 and so on in column 11. A closing 合计 (total)
     * row follows the last amount.
     */
    private static byte[] bankSheet(String company, String... amounts) throws Exception {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("交易日期");
            for (int i = 0; i < amounts.length; i++) {
                Row row = sheet.createRow(i + 1);
                String[] cells = {"2024-03-0" + (i + 1), "2024-03-0" + (i + 1) + " 10:00:00", "", "", "", amounts[i], "", company,
                    "6222", "", "货款", "SN" + i, "", "11112222", "主办方"};
                for (int c = 0; c < cells.length; c++) {
                    row.createCell(c).setCellValue(cells[c]);
                }
            }
            sheet.createRow(amounts.length + 1).createCell(0).setCellValue("合计");
            book.write(out);
            return out.toByteArray();
        }
    }

    @Test
    void uploadedPaymentsAreListedAndSummedPerCompany() throws Exception {
        String ticket = admin();
        String company = "付款公司" + System.nanoTime();
        // Two rows for one company: 1234.56 and 100.
        assertOk(upload(ticket, "/financialUpload/financialUpload.do", "bank.xlsx", bankSheet(company, "1234.56", "100")));
        List<Map<String, Object>> rows = jdbc.queryForList(
                "select * from smerp_payment_detail where pay_business_name = ? order by pay_money", company);
        assertEquals(2, rows.size());
        // Amounts are stored in hundredths and ordered by pay_money, so 100 becomes 10000 first
        // and 1234.56 becomes 123456 second.
        assertEquals(10000, rows.get(0).get("pay_money"));
        // The whole amount waits for confirmation with confirm 1, and SN0 marks this as the
        // sheet's first row.
        assertEquals(123456, rows.get(1).get("wait_confirm_money"));
        assertEquals(1, rows.get(1).get("confirm"));
        assertEquals("SN0", rows.get(1).get("serial_no"));

        JSONArray whole = post(ticket, "/financialWholeProcess/paymentList.do", "searchKey", company).getJSONObject("data")
                .getJSONArray("list");
        assertEquals(1, whole.size());
        // One entry per company summing both rows: 123456 + 10000 = 133456.
        assertEquals(133456L, whole.getJSONObject(0).getLongValue("wholeMoney"));
        JSONArray details = post(ticket, "/financialWholeProcess/paymentDetailList.do", "payBusinessName", company)
                .getJSONObject("data").getJSONArray("list");
        // The first detail listed carries the second sheet row's time.
        assertEquals("2024-03-02 10:00:00", details.getJSONObject(0).getString("payTime"));

        // a row without an amount fails the whole sheet
        String bad = "坏表公司" + System.nanoTime();
        // The 0 amount fails the upload, and the count below shows the valid first row was not
        // kept either.
        assertEquals("500", upload(ticket, "/financialUpload/financialUpload.do", "bank.xlsx", bankSheet(bad, "5", "0"))
                .getString("code"));
        assertEquals(0, jdbc.queryForObject("select count(*) from smerp_payment_detail where pay_business_name = ?",
                Integer.class, bad));
    }

    @Test
    void claimsMoveMoneyFromPaymentToOrderAndBack() {
        String ticket = admin();
        String company = "领款公司" + System.nanoTime();
        // boothOrder returns the order and booth sale ids; the checks below imply an order total
        // of 1000000.
        Map<String, Integer> o = boothOrder(company, 0);
        int order = o.get("order");
        // A payment of 600000, all of it waiting to be claimed.
        int pay = insert("smerp_payment_detail", "pay_business_name", company, "pay_money", 600000, "wait_confirm_money",
                600000, "serial_no", "S1", "pay_time", new Date(), "year", 2024);
        // confirm 1 lists payments that still have money to claim.
        assertEquals(1, post(ticket, "/financialProcess/paymentDetailList.do", "confirm", 1, "searchKey", company)
                .getJSONObject("data").getIntValue("total"));

        // no more than the payment has left, no more than the order owes
        assertEquals("500", post(ticket, "/financialProcess/drawMoney.do", "orderId", order, "paymentId", pay,
                "money", 700000, "platformType", 1).getString("code"));
        // Draws of 400000 and then 200000 use the payment up exactly.
        assertOk(post(ticket, "/financialProcess/drawMoney.do", "orderId", order, "paymentId", pay, "money", 400000,
                "platformType", 1));
        assertOk(post(ticket, "/financialProcess/drawMoney.do", "orderId", order, "paymentId", pay, "money", 200000,
                "platformType", 1));
        // 600000 - 400000 - 200000 = 0 waiting, and confirm moves to 2.
        assertEquals(0, row("smerp_payment_detail", pay).get("wait_confirm_money"));
        assertEquals(2, row("smerp_payment_detail", pay).get("confirm"));
        Map<String, Object> ord = row("smerp_order", order);
        // paid 600000, unpaid 1000000 - 600000 = 400000, service_states 2; the booth sale's paid
        // amount follows the order.
        assertEquals(600000, ord.get("paid_amount"));
        assertEquals(400000, ord.get("unpaid_amount"));
        assertEquals(2, ord.get("service_states"));
        assertEquals(600000, row("smerp_booth_sale", o.get("sale")).get("paid_amount"));

        JSONArray logs = get(ticket, "/financialProcess/paymentDetail.do", "id", pay).getJSONArray("data");
        // One log per draw, oldest first.
        assertEquals(2, logs.size());
        assertEquals("A1", logs.getJSONObject(0).getString("productName"));
        assertEquals(1, logs.getJSONObject(0).getIntValue("openInvoice"));
        // The log list by order ids finds both claims.
        assertEquals(2, post(ticket, "/smerpPaymentDetailLog/paymentDetailLogList.do", "ids", order).getJSONArray("data").size());

        // a claimed payment stays; an unclaimed one goes
        assertEquals("500", post(ticket, "/financialProcess/removeyPayment.do", "ids", pay).getString("code"));
        // A spare payment with nothing claimed, so its removal goes through.
        int spare = insert("smerp_payment_detail", "pay_business_name", company, "pay_money", 1, "wait_confirm_money", 1);
        assertOk(post(ticket, "/financialProcess/removeyPayment.do", "ids", spare));
        assertEquals(0, jdbc.queryForObject("select count(*) from smerp_payment_detail where id = ?", Integer.class, spare));

        int first = logs.getJSONObject(0).getIntValue("id");
        int second = logs.getJSONObject(1).getIntValue("id");
        // An invoice base tied to the second log appears on that log in the waiting list.
        insert("smerp_invoice_base", "detail_log_id", second, "business_name", "抬头" + company, "invoice_type", 2);
        JSONArray waiting = postJson(ticket, "/smerpPaymentDetailLog/paymentDetailLogListByWaitOpenInvoice.do",
                List.of(Map.of("orderId", order, "platformType", 1))).getJSONArray("data");
        assertEquals("抬头" + company, waiting.getJSONObject(1).getString("invoiceBaseBusinessName"));
        assertNull(waiting.getJSONObject(0).getString("invoiceBaseBusinessName"));

        // Rolling back the 400000 claim. The order's paid amount falls from 600000 to 200000 and
        // unpaid rises to 800000. The payment's waiting amount returns to 400000 with confirm 1,
        // and the log's status becomes -1.
        assertOk(post(ticket, "/smerpPaymentDetailLog/rollbackByLogId.do", "id", first, "platformType", 1));
        ord = row("smerp_order", order);
        assertEquals(200000, ord.get("paid_amount"));
        assertEquals(800000, ord.get("unpaid_amount"));
        assertEquals(400000, row("smerp_payment_detail", pay).get("wait_confirm_money"));
        assertEquals(1, row("smerp_payment_detail", pay).get("confirm"));
        assertEquals(-1, row("smerp_payment_detail_log", first).get("status"));
        assertEquals(200000, row("smerp_booth_sale", o.get("sale")).get("paid_amount"));
        // a claim is rolled back once only
        assertEquals("500", post(ticket, "/smerpPaymentDetailLog/rollbackByLogId.do", "id", first, "platformType", 1).getString("code"));
        // The refused repeat leaves the order and booth sale at 200000.
        assertEquals(200000, row("smerp_order", order).get("paid_amount"));
        assertEquals(200000, row("smerp_booth_sale", o.get("sale")).get("paid_amount"));
        // paymentDetail no longer lists the rolled-back log, leaving one.
        assertEquals(1, get(ticket, "/financialProcess/paymentDetail.do", "id", pay).getJSONArray("data").size());

        // a claim that an invoice covers is not rolled back
        insert("smerp_order_invoice", "order_id", order, "detail_log_id", second, "invoice_id", 0, "status", 1);
        // An order_invoice row on the second log blocks its rollback, and its status stays 1.
        JSONObject refused = post(ticket, "/smerpPaymentDetailLog/rollbackByLogId.do", "id", second, "platformType", 1);
        assertEquals("500", refused.getString("code"));
        assertEquals(1, row("smerp_payment_detail_log", second).get("status"));

        // One entry for the order, whose invoiceCount of 1 comes from the order_invoice row.
        JSONArray invoicing = post(ticket, "/smerpPaymentDetailLog/paymentLogList.do", "agreementExhibitName", company)
                .getJSONObject("data").getJSONArray("list");
        assertEquals(1, invoicing.size());
        assertEquals(1, invoicing.getJSONObject(0).getIntValue("invoiceCount"));
        // the orders left out by a filter are not counted
        JSONObject none = post(ticket, "/smerpPaymentDetailLog/paymentLogList.do", "agreementExhibitName", company,
                "invoiceStatus", 1).getJSONObject("data");
        // With invoiceStatus 1 the order is filtered out, and total is 0 as well as the list being
        // empty.
        assertTrue(none.getJSONArray("list").isEmpty());
        assertEquals(0, none.getIntValue("total"));
    }
}
