/*
 * Tests the finance endpoints on service orders held in the exhibitor self-service store
 * (platformType 2) next to ERP booth orders (platformType 1). One Store, started in a static block
 * before any test runs, holds the service orders and pass-ticket totals; the beans returned by
 * STORE.save show the endpoints' later changes, so paid, unpaid and status fields are read
 * straight from them while ERP rows are read back with row and jdbc. Helpers seed a service order
 * (smebOrder) and a payment (payment), claim money through drawMoney (claim) and build an invoice
 * request (invoice). Each test then claims, invoices, returns, rolls back or pays arrears and
 * checks both sides.
 */
package com.melritra.erp.financial;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotal;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.stub.exhibitor.ExhibitorStandIn;
import com.melritra.stub.exhibitor.Store;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * The payment and invoice jobs on the service orders of the exhibitor self-service system (its
 * stand-in, in this JVM): claims, invoices made out, returned and bound again, claims and payments
 * rolled back, arrears paid on site.
 */
class SelfServiceOrderJobsTest extends FinanceTestBase {

    /**
     * Shared by every test in the class; the endpoints and the assertions both work on the beans
     * this store holds.
     */
    private static final Store STORE;

    static {
        try {
            // A static initializer cannot throw the checked IOException, so a failed start is
            // rethrown unchecked and the class fails to load.
            STORE = ExhibitorStandIn.start(DB, freePort()).store;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A service order of the self-service exhibitor, nothing paid yet. */
    private static SmebServiceOrder smebOrder(String company, String uniqueId, int total) {
        // A fresh order with nothing paid: unpaid equals total, invoiceApply 1, orderStatus 2,
        // serviceStatus 1. These are the values a full rollback brings back.
        SmebServiceOrder order = new SmebServiceOrder();
        // nanoTime keeps the order number unique; the claim log's order_no is checked against it.
        order.setOrderNo("SO" + System.nanoTime());
        order.setExhibitorUniqueId(uniqueId);
        order.setAgreementExhibitName(company);
        order.setTotalPrice(total);
        order.setPaidAmount(0);
        order.setUnpaidAmount(total);
        order.setOpenInvoiceAmount(0);
        order.setInvoiceApply(1);
        order.setOrderStatus(2);
        order.setServiceStatus(1);
        // The saved bean is returned so the tests can read the endpoints' changes from it.
        return STORE.save(order);
    }

    private int payment(String company, int money) {
        // An unconfirmed payment (confirm 1) with the whole amount waiting; each claim draws its
        // money down from wait_confirm_money.
        return insert("smerp_payment_detail", "pay_business_name", company, "pay_money", money, "wait_confirm_money", money,
                "serial_no", "S" + System.nanoTime(), "pay_time", new Date(), "year", 2024, "confirm", 1);
    }

    private int claim(String ticket, int order, int payment, int money, int platformType) {
        assertOk(post(ticket, "/financialProcess/drawMoney.do", "orderId", order, "paymentId", payment, "money", money,
                "platformType", platformType));
        // The newest log for the payment is taken by max id, so this relies on claims on one
        // payment being made one after another.
        return jdbc.queryForObject("select max(id) from smerp_payment_detail_log where detail_id = ?", Integer.class, payment);
    }

    private static Map<String, Object> invoice(String company, int amount, int base, Integer... logs) {
        // The openInvoice body: invoice fields, the base id, and the claim logs the invoice is to
        // cover.
        return Map.of("invoice", Map.of("businessName", company, "invoiceAmount", amount, "recipients", "赵六",
                "recipientsPhone", "13700000000", "recipientsAddress", "上海市浦东新区世纪大道1号"),
                "invoiceBase", Map.of("id", base), "detailLogIds", List.of(logs));
    }

    @Test
    void selfServiceOrderIsClaimedInvoicedReturnedAndRolledBack() {
        String ticket = admin();
        String company = "自助公司" + System.nanoTime();
        SmebServiceOrder order = smebOrder(company, "U-" + company, 200000);
        int pay = payment(company, 300000);

        // no more than the order owes
        assertEquals("500", post(ticket, "/financialProcess/drawMoney.do", "orderId", order.getId(), "paymentId", pay,
                "money", 250000, "platformType", 2).getString("code"));
        // Claiming 150000 on the 200000 order leaves 50000 unpaid and the payment 300000 − 150000
        // = 150000 still waiting; the log records platform 2 and product type 4.
        int log = claim(ticket, order.getId(), pay, 150000, 2);
        Map<String, Object> logRow = row("smerp_payment_detail_log", log);
        assertEquals(2, logRow.get("platform_type"));
        assertEquals(4, logRow.get("product_type"));
        assertEquals(order.getOrderNo(), logRow.get("order_no"));
        assertEquals(150000, order.getPaidAmount());
        assertEquals(50000, order.getUnpaidAmount());
        assertEquals(2, order.getServiceStatus());
        assertEquals(3, order.getOrderStatus());
        // The order is stamped with the name behind the admin ticket.
        assertEquals("管理员", order.getLastUpdateBy());
        assertEquals(150000, row("smerp_payment_detail", pay).get("wait_confirm_money"));

        // paymentDetail answers the claimed order's amounts as they stand after the claim.
        JSONObject detail = get(ticket, "/financialProcess/paymentDetail.do", "id", pay).getJSONArray("data").getJSONObject(0);
        assertEquals(150000, detail.getIntValue("paidAmount"));
        assertEquals(50000, detail.getIntValue("unpaidAmount"));
        JSONObject listed = post(ticket, "/smerpPaymentDetailLog/paymentLogList.do", "agreementExhibitName", company)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(2, listed.getIntValue("platformType"));
        assertEquals(4, listed.getIntValue("productType"));
        assertEquals(200000, listed.getIntValue("agreementAmount"));
        assertEquals(company, listed.getString("exhibitorName"));
        // No invoice covers the claim yet, so invoiceCount is 0.
        assertEquals(0, listed.getIntValue("invoiceCount"));

        // An invoice base for the company, tied to the claim log.
        int base = insert("smerp_invoice_base", "business_name", company, "detail_log_id", log, "invoice_type", 1);
        // Issuing 150000 over the claim puts the invoice id on the log and adds a
        // smeb_order_invoice link for 150000; the order then shows 150000 invoiced, invoiceApply 3
        // and orderStatus 4.
        assertOk(postJson(ticket, "/smerpInvoiceDetail/openInvoice.do", invoice(company, 150000, base, log)));
        int invoice = jdbc.queryForObject("select invoice_id from smerp_payment_detail_log where id = ?", Integer.class, log);
        Map<String, Object> link = jdbc.queryForMap("select * from smeb_order_invoice where invoice_id = ?", invoice);
        assertEquals(order.getId(), link.get("order_id"));
        assertEquals(150000, link.get("invoice_amount"));
        assertEquals(log, link.get("detail_log_id"));
        assertEquals(2, row("smerp_payment_detail_log", log).get("open_invoice"));
        assertEquals("管理员", row("smerp_invoice_base", base).get("last_update_by"));
        assertEquals(150000, order.getOpenInvoiceAmount());
        assertEquals(3, order.getInvoiceApply());
        assertEquals(4, order.getOrderStatus());
        // Filtering by invoiceStatus 2 finds the invoiced claim, with count 1 and an invoice time.
        listed = post(ticket, "/smerpPaymentDetailLog/paymentLogList.do", "agreementExhibitName", company, "invoiceStatus", 2)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(1, listed.getIntValue("invoiceCount"));
        assertNotNull(listed.getString("invoiceTime"));
        assertEquals(1, postJson(ticket, "/smerpInvoiceDetail/findInvoiceByOrderIds.do",
                List.of(Map.of("orderId", order.getId(), "platformType", 2))).getJSONArray("data").size());

        // an invoiced claim is not rolled back; nor is a claim invoiced twice
        assertEquals("500", post(ticket, "/smerpPaymentDetailLog/rollbackByLogId.do", "id", log, "platformType", 2).getString("code"));
        // A second 150000 over the same claim would make 150000 + 150000 = 300000 invoiced against
        // a 200000 order, so it is refused with this message.
        assertEquals("合计开票金额超出合同金额.", postJson(ticket, "/smerpInvoiceDetail/openInvoice.do",
                invoice(company, 150000, base, log)).getString("message"));

        // returned: the order and the claim are as before the invoice
        assertOk(get(ticket, "/smerpInvoiceDetail/resetInvoice.do", "invoiceId", invoice, "platformType", 2));
        // The return sets the invoice to -2 and the link to -1, frees the claim and puts the order
        // back to 0 invoiced, invoiceApply 2 and orderStatus 3.
        assertEquals(-2, row("smerp_invoice_detail", invoice).get("status"));
        assertEquals(-1, row("smeb_order_invoice", (Integer) link.get("id")).get("status"));
        assertEquals(1, row("smerp_payment_detail_log", log).get("open_invoice"));
        assertNull(row("smerp_payment_detail_log", log).get("invoice_id"));
        assertEquals(0, order.getOpenInvoiceAmount());
        assertEquals(2, order.getInvoiceApply());
        assertEquals(3, order.getOrderStatus());

        // Binding the freed invoice again restores the link, the log's invoice_id and the order's
        // 150000 and orderStatus 4.
        assertOk(post(ticket, "/smerpInvoiceDetail/orderBindFreeInvoice.do", "orderId", order.getId(), "invoiceId", invoice,
                "platformType", 2));
        assertEquals(1, row("smerp_invoice_detail", invoice).get("status"));
        assertEquals(1, row("smeb_order_invoice", (Integer) link.get("id")).get("status"));
        assertEquals(invoice, row("smerp_payment_detail_log", log).get("invoice_id"));
        assertEquals(150000, order.getOpenInvoiceAmount());
        assertEquals(4, order.getOrderStatus());

        // The invoice is returned first, because an invoiced claim is refused for rollback.
        assertOk(get(ticket, "/smerpInvoiceDetail/resetInvoice.do", "invoiceId", invoice, "platformType", 2));
        // The rollback marks the log -1, puts the order back to 0 paid, 200000 unpaid and
        // serviceStatus 1, and returns 150000 to the payment: 300000 waiting, confirm 1.
        assertOk(post(ticket, "/smerpPaymentDetailLog/rollbackByLogId.do", "id", log, "platformType", 2));
        assertEquals(-1, row("smerp_payment_detail_log", log).get("status"));
        assertEquals(0, order.getPaidAmount());
        assertEquals(200000, order.getUnpaidAmount());
        assertEquals(1, order.getServiceStatus());
        assertEquals(300000, row("smerp_payment_detail", pay).get("wait_confirm_money"));
        assertEquals(1, row("smerp_payment_detail", pay).get("confirm"));
    }

    @Test
    void invoiceOverOrdersOfBothSystemsIsMadeOutAndSent() throws Exception {
        String ticket = admin();
        String company = "双单公司" + System.nanoTime();
        // The booth order owes 1000000 and the service order 100000; the payment of 600000 is
        // split 500000 and 100000.
        Map<String, Integer> o = boothOrder(company, 0);
        SmebServiceOrder order = smebOrder(company, "U-" + company, 100000);
        int pay = payment(company, 600000);
        int erpLog = claim(ticket, o.get("order"), pay, 500000, 1);
        int smebLog = claim(ticket, order.getId(), pay, 100000, 2);
        assertEquals(100000, order.getPaidAmount());
        // The claims use up the whole 600000, so the payment becomes confirmed (2), and the
        // service order, now fully paid, has serviceStatus 3.
        assertEquals(3, order.getServiceStatus());
        assertEquals(2, row("smerp_payment_detail", pay).get("confirm"));
        // Needed for the sender address on the label made below; inserted only if no earlier test
        // left one.
        if (jdbc.queryForObject("select count(*) from smerp_sponsor_business_baseinfo where name = '主办方'", Integer.class) == 0) {
            insert("smerp_sponsor_business_baseinfo", "name", "主办方", "address", "广州市天河区展馆路1号");
        }
        int base = insert("smerp_invoice_base", "business_name", company, "detail_log_id", erpLog, "invoice_type", 1);

        // One call issues a single 600000 invoice over both claims and makes its courier label.
        JSONArray labels = postJson(ticket, "/smerpInvoiceDetail/openInvoiceAndBatchCreateExpress.do",
                invoice(company, 600000, base, erpLog, smebLog)).getJSONArray("data");
        assertEquals(600, ImageIO.read(new URL(labels.getString(0))).getWidth());
        int invoice = jdbc.queryForObject("select invoice_id from smerp_payment_detail_log where id = ?", Integer.class, erpLog);
        assertNotNull(row("smerp_invoice_detail", invoice).get("express_id"));
        assertEquals(invoice, row("smerp_payment_detail_log", smebLog).get("invoice_id"));
        // Each order is credited only with its own claim's share: 500000 on the booth order,
        // 100000 on the service order, with one link in each system's link table.
        assertEquals(500000, row("smerp_order", o.get("order")).get("open_invoice_amount"));
        assertEquals(2, row("smerp_booth_sale", o.get("sale")).get("invoice_status"));
        assertEquals(1, jdbc.queryForObject("select count(*) from smerp_order_invoice where invoice_id = ?", Integer.class, invoice));
        assertEquals(1, jdbc.queryForObject("select count(*) from smeb_order_invoice where invoice_id = ?", Integer.class, invoice));
        assertEquals(100000, order.getOpenInvoiceAmount());
        assertEquals(4, order.getOrderStatus());
    }

    @Test
    void paymentsAreRolledBackAndNullifiedOnBothSystems() {
        String ticket = admin();
        String company = "回滚公司" + System.nanoTime();
        Map<String, Integer> o = boothOrder(company, 0);
        SmebServiceOrder order = smebOrder(company, "U-" + company, 200000);
        int pay = payment(company, 500000);
        // 100000 goes to the booth order and 200000 to the service order, leaving 200000 of the
        // payment waiting.
        int erpLog = claim(ticket, o.get("order"), pay, 100000, 1);
        int smebLog = claim(ticket, order.getId(), pay, 200000, 2);

        // Rolling back the payment undoes each of its claims on both systems: both logs -1, the
        // booth order and sale back to 0 paid, the service order back to its seeded state and all
        // 500000 waiting again.
        assertOk(post(ticket, "/financialProcess/rollbackPayment.do", "ids", pay));
        assertEquals(-1, row("smerp_payment_detail_log", erpLog).get("status"));
        assertEquals(-1, row("smerp_payment_detail_log", smebLog).get("status"));
        assertEquals(0, row("smerp_order", o.get("order")).get("paid_amount"));
        assertEquals(0, row("smerp_booth_sale", o.get("sale")).get("paid_amount"));
        assertEquals(0, order.getPaidAmount());
        assertEquals(200000, order.getUnpaidAmount());
        assertEquals(1, order.getServiceStatus());
        assertEquals(2, order.getOrderStatus());
        assertEquals(500000, row("smerp_payment_detail", pay).get("wait_confirm_money"));

        // a payment whose claim an invoice covers is not nullified
        smebLog = claim(ticket, order.getId(), pay, 100000, 2);
        // While a link with status 1 covers the new claim, nullifying the payment fails; setting
        // that link to -1 is what lets the second attempt through.
        int link = insert("smeb_order_invoice", "order_id", order.getId(), "detail_log_id", smebLog, "invoice_id", 0, "status", 1);
        assertEquals("500", post(ticket, "/financialProcess/nullifyPayment.do", "ids", pay, "reason", "重复").getString("code"));
        assertEquals(1, row("smerp_payment_detail", pay).get("status"));
        jdbc.update("update smeb_order_invoice set status = -1 where id = ?", link);
        // Nullifying marks the payment -1 with the reason and takes the claim's 100000 back off
        // the service order, leaving 0 paid.
        assertOk(post(ticket, "/financialProcess/nullifyPayment.do", "ids", pay, "reason", "重复"));
        assertEquals(-1, row("smerp_payment_detail", pay).get("status"));
        assertEquals("重复", row("smerp_payment_detail", pay).get("reason"));
        assertEquals(0, order.getPaidAmount());
    }

    @Test
    void arrearsPaidOnSiteGoToTheBoothOrdersFirst() {
        String ticket = admin();
        String company = "现场公司" + System.nanoTime();
        // Booth arrears of 1000000 plus a service order of 200000; a second service order of total
        // 0, and pass totals with both costs at 0.
        Map<String, Integer> o = boothOrder(company, 0);
        String uniqueId = "U-" + company;
        SmebServiceOrder order = smebOrder(company, uniqueId, 200000);
        smebOrder(company, uniqueId, 0);
        SmebPassTicketTotal passes = new SmebPassTicketTotal();
        passes.setExhibitorUniqueId(uniqueId);
        passes.setBoothCost(0);
        passes.setExhibitorCost(0);
        STORE.save(passes);
        // The form is reused for the second payment, with only its last element, the money,
        // changed.
        Object[] form = {"exhibitorId", o.get("exhibitor"), "uniqueId", uniqueId, "businessName", company, "money", 1100000};

        assertEquals("500", post(ticket, "/financialProcess/payUnPaidMoney.do", "exhibitorId", o.get("exhibitor"),
                "uniqueId", uniqueId, "money", 100).getString("code"));
        assertEquals("500", post(ticket, "/financialProcess/payUnPaidMoney.do", "exhibitorId", o.get("exhibitor"),
                "uniqueId", uniqueId, "businessName", company, "money", 1200001).getString("code"));
        // 1100000 first pays off the booth order (sale paid 1000000, service_states 3) and the
        // remaining 100000 goes to the service order (100000 paid, serviceStatus 2). The whole
        // amount is confirmed at once (0 waiting, confirm 2), and with the booth orders paid off
        // boothCost becomes 1 while exhibitorCost stays 0.
        assertOk(post(ticket, "/financialProcess/payUnPaidMoney.do", form));
        Map<String, Object> pay = jdbc.queryForMap("select * from smerp_payment_detail where pay_business_name = ?", company);
        assertEquals(1100000, pay.get("pay_money"));
        assertEquals(0, pay.get("wait_confirm_money"));
        assertEquals(2, pay.get("confirm"));
        assertEquals(3, row("smerp_order", o.get("order")).get("service_states"));
        assertEquals(1000000, row("smerp_booth_sale", o.get("sale")).get("paid_amount"));
        assertEquals(100000, order.getPaidAmount());
        assertEquals(2, order.getServiceStatus());
        assertEquals(1, passes.getBoothCost());
        assertEquals(0, passes.getExhibitorCost());

        // the rest: the service order is paid off too
        form[form.length - 1] = 100000;
        // The second 100000 clears the service order's last 100000: unpaid 0, serviceStatus 3, and
        // exhibitorCost becomes 1.
        assertOk(post(ticket, "/financialProcess/payUnPaidMoney.do", form));
        assertEquals(0, order.getUnpaidAmount());
        assertEquals(3, order.getServiceStatus());
        assertEquals(1, passes.getExhibitorCost());
        // The logs in id order: 1000000 to the booth order and 100000 to the service order from
        // the first payment, a 0 entry, then the 100000 of the second payment.
        assertEquals(List.of(1000000, 100000, 0, 100000), jdbc.queryForList("select l.confirm_money from smerp_payment_detail_log l"
                + " join smerp_payment_detail d on d.id = l.detail_id where d.pay_business_name = ? order by l.id", Integer.class, company));
    }

    @Test
    void arrearsThatJustCoverTheBoothOrdersMarkTheBoothPassesPaid() {
        String company = "付清公司" + System.nanoTime();
        Map<String, Integer> o = boothOrder(company, 0);
        // A second booth order of the same exhibitor that is already paid (unpaid 0); it must not
        // keep the booth passes from being marked paid.
        insert("smerp_order", "order_no", "NO" + System.nanoTime(), "exhibitor_id", o.get("exhibitor"), "product_type", 1,
                "agreement_amount", 100, "paid_amount", 100, "unpaid_amount", 0, "service_states", 3);
        SmebPassTicketTotal passes = new SmebPassTicketTotal();
        passes.setExhibitorUniqueId("U-" + company);
        passes.setBoothCost(0);
        STORE.save(passes);
        // 1000000 exactly covers the unpaid booth order and nothing is left for service orders,
        // yet boothCost still becomes 1.
        assertOk(post(admin(), "/financialProcess/payUnPaidMoney.do", "exhibitorId", o.get("exhibitor"), "uniqueId",
                "U-" + company, "businessName", company, "money", 1000000));
        assertEquals(1, passes.getBoothCost());
    }
}
