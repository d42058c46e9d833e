/*
 * Drives the advert sale endpoints over HTTP and checks the results in the JSON replies and
 * directly in the database through the inherited JDBC helpers. Each test builds its own project,
 * advert and sale with unique names, so tests share no rows and can run in any order. Sale ids are
 * looked up afterwards by exhibitor name rather than taken from the create replies. Generated PDFs
 * are read back as text to check what they print, and stock is followed through the advert's
 * remaining count.
 */
package com.melritra.erp.exhibitionArea.project.advert;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpAdvertSaleController, SmerpAdvertQuotationController, SmerpAdvertAgreementController and
 * SmerpAdvertSaleDetailController: advert sales from the price to the quotation, the contract, the
 * returned contract with its order and payment notices, and back (rollback, cancel).
 */
class AdvertSaleJobsTest extends AdvertTestBase {

    /**
     * Walks one sale through its whole life: created and sent straight to contract, signed copy
     * returned, notices generated, then rolled back step by step, re-quoted, re-contracted and
     * cancelled. The numbers follow from sale(project, advert, 100000, 2): 2 adverts at 90% of
     * 100000 fen give 180000 fen, a 30% advance of 54000 and a surplus of 126000.
     */
    @Test
    void saleJob() throws Exception {
        String admin = admin();
        // The ticket belongs to a new user created by the admin, so the sale is made as that user
        // and not as the admin.
        String ticket = login(user(admin, unique("wx")));
        int project = project(admin, unique("销售项目"));
        // Sets the project's advance ratio to 30, which the payment notice below prints as 30%
        // with 70% left.
        insert("insert into smerp_advert_pay_ratio_config (project_id, advance_ratio) values (?, 30)", project);
        // Ten adverts in stock at 100000 fen each with a lowest price of 80000; the sale's 90%
        // price of 90000 stays above that lowest price.
        int advert = advert(admin, unique("道旗"), 100000, 80000, 10);
        JSONObject sale = sale(project, advert, 100000, 2);

        // with no contract approvers the contract is approved at once
        assertOk(postJson(ticket, "/smerpAdvertSale/createAdvertSaleAndSubmitAgreement.do", sale));
        int id = saleId(sale);
        // State 7 is the approved contract; at that point two of the ten adverts leave stock,
        // leaving 8.
        assertEquals(7, saleState(id));
        assertEquals(8, remain(advert));

        // Any bytes serve as the signed copy; the test only checks that the same bytes come back.
        byte[] signed = "%PDF-1.4 signed".getBytes();
        assertOk(upload(ticket, "/smerpAdvertSale/uploadAdvertAgreement.do", "signed.pdf", signed, "saleId", id));
        // The signed copy moves the sale to state 8 and opens an active advert order (product type
        // 2) for the full 180000 fen.
        assertEquals(8, saleState(id));
        assertEquals(180000, intOf("select agreement_amount from smerp_order where sale_id = ? and product_type = 2 and status = 1", id));
        String back = get(ticket, "/smerpAdvertSale/findBackAgreementBySaleId.do", "saleId", id).getJSONObject("data").getString("backFileUrl");
        // The back URL is a viewer link; the part after "?file=" is the stored file's own URL,
        // which is read directly and compared byte for byte, with try-with-resources closing the
        // stream.
        try (var in = new URL(back.substring(back.indexOf("?file=") + 6)).openStream()) {
            assertArrayEquals(signed, in.readAllBytes());
        }
        String payment = pdfText(get(ticket, "/smerpAdvertSale/findPaymentNotifyBySaleId.do", "saleId", id)
                .getJSONObject("data").getString("paymentNotifyUrl"));
        assertTrue(payment.contains(sale.getString("exhibitorName")), payment);
        // 30% of 180000 fen is 54000 fen, printed in yuan as 540.00; the other 70% is 126000 fen,
        // printed as 1,260.00 with a thousands separator.
        assertTrue(payment.contains("30%") && payment.contains("540.00") && payment.contains("70%") && payment.contains("1,260.00"), payment);
        // The sponsor's bank account, inserted by the sale helper, must appear on the notice.
        assertTrue(payment.contains("6222000011112222"), payment);

        // The find call comes first here, and the look call then returns a surplus notice URL;
        // after the rollback below the same look call answers code 5105.
        assertOk(get(ticket, "/smerpAdvertSale/findSurplusPaymentNotifyBySaleId.do", "saleId", id));
        String surplus = get(ticket, "/smerpAdvertSale/lookSurplusPaymentNotifyBySaleId.do", "saleId", id).getJSONObject("data").getString("surplusNotifyUrl");
        assertTrue(pdfText(surplus).contains("余款通知函"));

        // The list is filtered by the unique exhibitor name, so its first row is this sale.
        JSONObject listed = post(ticket, "/smerpAdvertSale/advertSaleList.do", "exhibitorName", sale.getString("exhibitorName"))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("张三", listed.getString("contactName"));
        assertEquals("主办方公司", listed.getString("sponsorName"));
        // The year and the contact and sponsor names come from the project and sale helpers.
        assertEquals(2026, listed.getIntValue("year"));
        assertEquals(1, listed.getIntValue("saleType"));
        assertEquals(180000, listed.getIntValue("agreementAmount"));
        assertEquals("2027-02-10", get(ticket, "/smerpAdvertSale/findAdvertSaleById.do", "id", id).getJSONObject("data").getString("surplusDate"));
        // Without an id the lookup is rejected with 400 rather than a server error.
        assertEquals("400", get(ticket, "/smerpAdvertSale/findAdvertSaleById.do").getString("code"));

        // back to an approved contract: the order is cancelled; back to a price: the adverts return
        assertEquals("500", post(ticket, "/smerpAdvertSale/rollbackAdvertSale.do", "saleId", id, "rollbackStatus", 5, "reason", "x").getString("code"));
        assertEquals("400", post(ticket, "/smerpAdvertSale/rollbackAdvertSale.do", "saleId", id).getString("code"));
        // Back at state 7 the active order is cancelled and the whole 180000 fen counts as unpaid
        // again.
        assertOk(post(ticket, "/smerpAdvertSale/rollbackAdvertSale.do", "saleId", id, "rollbackStatus", 7, "reason", "退回"));
        assertEquals(0, intOf("select count(*) from smerp_order where sale_id = ? and product_type = 2 and status = 1", id));
        assertEquals(180000, intOf("select unpaid_amount from smerp_advert_sale where id = ?", id));
        // Back at state 1 the two adverts return to stock, 8 + 2 = 10, and no surplus notice can
        // be looked up any more.
        assertOk(post(ticket, "/smerpAdvertSale/rollbackAdvertSale.do", "saleId", id, "rollbackStatus", 1, "reason", "重来"));
        assertEquals(1, saleState(id));
        assertEquals(10, remain(advert));
        assertEquals("5105", get(ticket, "/smerpAdvertSale/lookSurplusPaymentNotifyBySaleId.do", "saleId", id).getString("code"));

        // The new contact has only a name, with no email, phone or position.
        int contact = insert("insert into smdm_exhibitor_contact (exhibitor_id, name) values (?, '李四')", sale.getIntValue("exhibitorId"));
        assertOk(post(ticket, "/smerpAdvertSale/updateSaleAdvertContact.do", "saleId", id, "contactId", contact));
        assertEquals(contact, intOf("select contact_id from smerp_advert_sale where id = ?", id));
        // a contact without an email still gets a quotation and a contract
        assertOk(post(ticket, "/smerpAdvertSale/submitQuotation.do", "saleId", id));
        assertOk(post(ticket, "/smerpAdvertSale/submitAgreement.do", "saleId", id));
        // Without contactId the change is rejected with 400.
        assertEquals("400", post(ticket, "/smerpAdvertSale/updateSaleAdvertContact.do", "saleId", id).getString("code"));
        // Cancelling marks the sale with status -1; the call with no parameters at all is a 400.
        assertOk(post(ticket, "/smerpAdvertSale/cancelSaleBySaleIds.do", "saleId", id, "reason", "不要了"));
        assertEquals(-1, intOf("select status from smerp_advert_sale where id = ?", id));
        assertEquals("400", post(ticket, "/smerpAdvertSale/cancelSaleBySaleIds.do").getString("code"));
        // An unknown project id gives a 500, not an empty result.
        assertEquals("500", post(ticket, "/smerpAdvertSale/findExihibitInfoByProjectId.do", "projectId", 999999).getString("code"));
    }

    /**
     * Covers quotations: a sale created without submission sits at state 1 with none, submitting
     * one moves it to state 2, and changing the sale replaces the quotation and marks the old row.
     */
    @Test
    void quotationJob() throws IOException {
        String admin = admin();
        String ticket = login(user(admin, unique("wx")));
        int project = project(admin, unique("报价项目"));
        String name = unique("道旗");
        int advert = advert(admin, name, 100000, 80000, 10);
        JSONObject sale = sale(project, advert, 100000, 2);

        assertOk(postJson(ticket, "/smerpAdvertSale/createAdvertSale.do", sale));
        int id = saleId(sale);
        assertEquals(1, saleState(id));
        // This endpoint answers a boolean in data, false while the sale has no quotation.
        assertFalse(post(ticket, "/smerpAdvertSale/findQuotationBySaleId.do", "saleId", id).getBooleanValue("data"));
        assertOk(post(ticket, "/smerpAdvertSale/submitQuotation.do", "saleId", id));
        assertEquals(2, saleState(id));
        assertTrue(post(ticket, "/smerpAdvertSale/findQuotationBySaleId.do", "saleId", id).getBooleanValue("data"));

        JSONObject quotation = get(ticket, "/smerpAdvertQuotation/findQuotationBySaleId.do", "saleId", id).getJSONObject("data");
        String text = pdfText(quotation.getString("fileUrl"));
        // 1,000.00 is the 100000 fen unit price in yuan and 1,800.00 the 180000 fen total; the
        // show dates come from the project helper, the two phone numbers from the contact and the
        // user.
        for (String value : List.of(sale.getString("exhibitorName"), name, "1,000.00", "1,800.00", "东门", "张三",
                "13900000001", "13912345678", quotation.getString("quotationNo"), "2027年3月5日-3月8日", "主办方公司")) {
            assertTrue(text.contains(value), value + " in " + text);
        }

        // a changed sale gets a new quotation; the old one is set aside
        sale.getJSONArray("details").getJSONObject(0).fluentPut("total", 3).fluentPut("totalPrice", 270000);
        sale.fluentPut("id", id).fluentPut("actualAmount", 270000);
        assertOk(postJson(ticket, "/smerpAdvertSale/modifyAdvertSaleAndSubmitQuotation.do", sale));
        // The superseded quotation keeps its row; only its remark changes to the marker checked
        // here.
        assertEquals("旧版报价", jdbc.queryForObject("select remark from smerp_advert_quotation where id = ?", String.class, quotation.getIntValue("id")));
        JSONObject second = get(ticket, "/smerpAdvertQuotation/findQuotationBySaleId.do", "saleId", id).getJSONObject("data");
        assertNotEquals(quotation.getIntValue("id"), second.getIntValue("id"));
        // The new PDF prints the new total, 270000 fen as 2,700.00.
        assertTrue(pdfText(second.getString("fileUrl")).contains("2,700.00"));

        sale.fluentPut("agreementRemark", "加急");
        // A plain modify saves the change without a new quotation; the contract remark is read
        // back from the sale row.
        assertOk(postJson(ticket, "/smerpAdvertSale/modifyAdvertSale.do", sale));
        assertEquals("加急", jdbc.queryForObject("select agreement_remark from smerp_advert_sale where id = ?", String.class, id));
        // An empty body has no id, and both modify endpoints reject it with 400.
        assertEquals("400", postJson(ticket, "/smerpAdvertSale/modifyAdvertSale.do", new JSONObject()).getString("code"));
        assertEquals("400", postJson(ticket, "/smerpAdvertSale/modifyAdvertSaleAndSubmitQuotation.do", new JSONObject()).getString("code"));
    }

    /**
     * Submitting a contract straight from state 1 works without a quotation and takes the adverts
     * at once, 10 - 2 = 8, on a project that, as in saleJob, has no approvers.
     */
    @Test
    void agreementJob() throws IOException {
        String admin = admin();
        String ticket = login(user(admin, unique("wx")));
        int project = project(admin, unique("合同项目"));
        String name = unique("道旗");
        int advert = advert(admin, name, 100000, 80000, 10);
        JSONObject sale = sale(project, advert, 100000, 2);
        assertOk(postJson(ticket, "/smerpAdvertSale/createAdvertSale.do", sale));
        int id = saleId(sale);

        assertOk(post(ticket, "/smerpAdvertSale/submitAgreement.do", "saleId", id));
        assertEquals(8, remain(advert));
        JSONObject agreement = get(ticket, "/smerpAdvertAgreement/findAgreementBySaleId.do", "saleId", id).getJSONObject("data");
        String text = pdfText(agreement.getString("fileUrl"));
        // The contract PDF must show the agreement number, the exhibitor, its address and zip code
        // from the sale helper, the line's name with its remark, the price line as unit price ×
        // count × discount, both due dates and the sponsor's and contact's details.
        for (String value : List.of(agreement.getString("agreementNo"), sale.getString("exhibitorName"), "北京路2号", "200000",
                name + "；备注：东门", "1,000.00 × 2 × 90 = 1,800.00元", "1,800.00", "2027年2月10日", "2027年2月20日",
                "主办方公司", "上海路1号", "工商银行", "张三", "经理", "zhang@example.com", "13912345678")) {
            assertTrue(text.contains(value), value + " in " + text);
        }
        // The total appears both in Chinese capital numerals and as ¥1,800.00.
        assertTrue(text.contains("人民币壹仟捌佰元整（￥1,800.00元）"), text);
        // The sale detail controller serves the same stored contract file as the agreement
        // controller.
        assertEquals(agreement.getString("fileUrl"),
                get(ticket, "/smerpAdvertSaleDetail/findAgreementBySaleId.do", "saleId", id).getJSONObject("data").getString("fileUrl"));

        // a new contract for a changed sale takes the adverts again; the old contract is set aside
        sale.fluentPut("id", id);
        // Resubmitting the unchanged sale as a new contract takes two more adverts, 8 - 2 = 6, so
        // the set-aside contract's adverts do not come back.
        assertOk(postJson(ticket, "/smerpAdvertSale/modifyAdvertSaleAndSubmitAgreement.do", sale));
        assertEquals(6, remain(advert));
        assertEquals("旧版合同", jdbc.queryForObject("select remark from smerp_advert_agreement where id = ?", String.class, agreement.getIntValue("id")));
        // An empty body has no sale id and is rejected with 400.
        assertEquals("400", postJson(ticket, "/smerpAdvertSale/modifyAdvertSaleAndSubmitAgreement.do", new JSONObject()).getString("code"));
    }

    /**
     * Runs with the admin ticket itself. The same payload is created twice, giving two sales for
     * one exhibitor; saleId picks the newer by max(id), so the batch cancel hits only that one and
     * the detail list then counts the other, total 1.
     */
    @Test
    void saleDetailJob() {
        String admin = admin();
        int project = project(admin, unique("明细项目"));
        int advert = advert(admin, unique("道旗"), 100, 100, 10);
        JSONObject sale = sale(project, advert, 100, 1);
        assertOk(postJson(admin, "/smerpAdvertSale/createAdvertSale.do", sale));
        assertOk(postJson(admin, "/smerpAdvertSale/createAdvertSale.do", sale));
        assertOk(post(admin, "/smerpAdvertSale/batchCancelSaleBySaleIds.do", "saleIds", saleId(sale), "reason", "重复"));
        // Without saleIds the batch cancel is a 400.
        assertEquals("400", post(admin, "/smerpAdvertSale/batchCancelSaleBySaleIds.do", "reason", "x").getString("code"));

        // only the sales in the normal status are listed
        JSONObject page = post(admin, "/smerpAdvertSaleDetail/advertSaleList.do", "exhibitorName", sale.getString("exhibitorName")).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        assertEquals("张三", page.getJSONArray("list").getJSONObject(0).getString("contactName"));
    }

    /**
     * Stock is 3 and the sale asks for 4. The combined create-and-submit call is refused with a
     * 500 and the stock message, and no sale row is left, so the creation is undone along with the
     * failed contract.
     */
    @Test
    void aContractTakesOnlyTheAdvertsStillInStock() {
        String admin = admin();
        int project = project(admin, unique("库存项目"));
        int advert = advert(admin, unique("道旗"), 100, 100, 3);
        JSONObject sale = sale(project, advert, 100, 4);
        JSONObject refused = postJson(admin, "/smerpAdvertSale/createAdvertSaleAndSubmitAgreement.do", sale);
        assertEquals("500", refused.getString("code"));
        assertEquals("广告剩余数量不够，创建失败", refused.getString("message"));
        assertEquals(0, intOf("select count(*) from smerp_advert_sale where exhibitor_name = ?", sale.getString("exhibitorName")));
        // A plain create does not check stock and succeeds; only the contract submission fails,
        // leaving stock at 3 and no contract row.
        assertOk(postJson(admin, "/smerpAdvertSale/createAdvertSale.do", sale));
        assertEquals("500", post(admin, "/smerpAdvertSale/submitAgreement.do", "saleId", saleId(sale)).getString("code"));
        assertEquals(3, remain(advert));
        assertEquals(0, intOf("select count(*) from smerp_advert_agreement where sale_id = ?", saleId(sale)));

        // with one advert short of stock, the other keeps its stock too
        int other = advert(admin, unique("灯箱"), 100, 100, 5);
        JSONObject two = sale(project, other, 100, 1);
        // The second sale has two lines: one of the new advert, which has 5 in stock, and the
        // four-advert line from above; the shortage on the second line refuses the whole request,
        // and the new advert keeps all 5.
        two.put("details", List.of(two.getJSONArray("details").getJSONObject(0), sale.getJSONArray("details").getJSONObject(0)));
        assertEquals("500", postJson(admin, "/smerpAdvertSale/createAdvertSaleAndSubmitAgreement.do", two).getString("code"));
        assertEquals(5, remain(other));
    }

    /**
     * Stock 5 with two sold leaves 3 once the contract is signed. A payment of 50 claimed for the
     * order blocks both cancelling and a rollback to state 1; undoing the claim lets the cancel
     * through, which returns both adverts and cancels the order and the contract.
     */
    @Test
    void cancellingASaleReturnsItsAdvertsUnlessItsOrderIsPaid() throws Exception {
        String admin = admin();
        int project = project(admin, unique("作废项目"));
        insert("insert into smerp_advert_pay_ratio_config (project_id, advance_ratio) values (?, 30)", project);
        int advert = advert(admin, unique("道旗"), 100, 100, 5);
        JSONObject sale = sale(project, advert, 100, 2);
        assertOk(postJson(admin, "/smerpAdvertSale/createAdvertSaleAndSubmitAgreement.do", sale));
        int id = saleId(sale);
        assertOk(upload(admin, "/smerpAdvertSale/uploadAdvertAgreement.do", "signed.pdf", new byte[] {1}, "saleId", id));
        assertEquals(3, remain(advert));

        // an order partly paid holds the sale: a bank payment claimed for it (the sale starts with nothing paid)
        int order = intOf("select id from smerp_order where sale_id = ? and product_type = 2", id);
        // The payment row has 50 waiting for confirmation; drawMoney then claims that 50 for the
        // advert order, and the sale's paid amount follows.
        int pay = insert("insert into smerp_payment_detail (pay_business_name, pay_money, wait_confirm_money) values ('付款方', 50, 50)");
        assertOk(post(admin, "/financialProcess/drawMoney.do", "orderId", order, "paymentId", pay, "money", 50, "platformType", 1));
        assertEquals(50, intOf("select paid_amount from smerp_advert_sale where id = ?", id));
        JSONObject refused = post(admin, "/smerpAdvertSale/cancelSaleBySaleIds.do", "saleId", id, "reason", "x");
        assertEquals("操作失败!请先回滚款项", refused.getString("message"));
        // A rollback to state 1 is refused as well while the money is claimed.
        assertEquals("500", post(admin, "/smerpAdvertSale/rollbackAdvertSale.do", "saleId", id, "rollbackStatus", 1, "reason", "x").getString("code"));

        // The claim left a log row for the order; rolling it back releases the 50.
        int claim = intOf("select id from smerp_payment_detail_log where order_id = ?", order);
        assertOk(post(admin, "/smerpPaymentDetailLog/rollbackByLogId.do", "id", claim, "platformType", 1));
        assertOk(post(admin, "/smerpAdvertSale/cancelSaleBySaleIds.do", "saleId", id, "reason", "不要了"));
        assertEquals(5, remain(advert));
        assertEquals(-1, intOf("select status from smerp_order where sale_id = ? and product_type = 2", id));
        assertEquals(-1, intOf("select status from smerp_advert_agreement where sale_id = ?", id));
    }
}
