/*
 * Walks meeting-room sales through their jobs and checks both the answers and the rows behind
 * them, with amounts in fen. One test takes a sale of 5,000.00 discounted to 4,500.00 from
 * creation through the quotation, a contract approved with no chain set, the signed-contract
 * upload, the payment notice and the order, then rolls it back; its state goes 1, 2, 7, 8 and back
 * to 1. The other moves a sale between room details, refuses sales of a sold detail, changes the
 * contact, tries roll-backs and cancels sales singly and in batch, watching each detail's
 * sale_status. Stored PDFs are read back as text through pdfText.
 */
package com.melritra.erp.exhibitionArea.project.meeting;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpMeetingSaleController, SmerpMeetingSaleDetailController, SmerpMeetingQuotationController and
 * SmerpMeetingAgreementController: a sale of meeting rooms from its quotation to the signed
 * contract, its order and the payment notices, each PDF made from the sale; changes, roll-backs
 * and cancellations.
 */
class MeetingSaleJobsTest extends MeetingTestBase {

    @Test
    void saleFromQuotationToOrderAndNotices() throws Exception {
        String ticket = admin();
        int projectId = project(ticket, "sp" + System.nanoTime(), 1);
        // The advance ratio 30 set for this project is what the payment notice later prints as 30%
        // and 70%.
        insert("smerp_meeting_pay_ratio_config", "project_id", projectId, "advance_ratio", 30);
        int detailId = roomDetail(ticket, "r" + System.nanoTime(), 500000, 400000);
        String exhibitor = "ACME" + System.nanoTime();
        // sale() uses price 500000 and discounted price 450000, so discount 450000 * 100 / 500000
        // = 90, advance 450000 * 3 / 10 = 135000 and surplus 315000.
        JSONObject sale = sale(projectId, exhibitor, detailId, 500000, 450000);
        assertOk(postJson(ticket, "/smerpMeetingSale/createMeetingSale.do", sale));
        int saleId = saleId(exhibitor);
        JSONObject found = get(ticket, "/smerpMeetingSale/findMeetingSaleById.do", "id", saleId).getJSONObject("data");
        assertEquals(1, found.getInteger("serviceStates"));
        // Nothing is paid yet, so the unpaid amount equals the discounted 450000.
        assertEquals(450000, found.getInteger("unpaidAmount"));
        assertEquals("2030-05-01", found.getString("surplusDate"));
        // the room detail is sold: a second sale of it is refused
        assertEquals(1, jdbc.queryForObject("select sale_status from smerp_meeting_room_detail where id = ?", Integer.class, detailId));
        assertEquals("会议已被锁定，创建失败", postJson(ticket, "/smerpMeetingSale/createMeetingSale.do",
                sale(projectId, exhibitor + "b", detailId, 500000, 450000)).getString("message"));

        // the quotation PDF carries the sale; without an approval chain no audit is opened
        assertEquals(false, post(ticket, "/smerpMeetingSale/findQuotationBySaleId.do", "saleId", saleId).getBoolean("data"));
        // Before submission, none of the three file endpoints has a URL.
        assertNull(get(ticket, "/smerpMeetingQuotation/findQuotationBySaleId.do", "saleId", saleId).getJSONObject("data").getString("fileUrl"));
        assertNull(get(ticket, "/smerpMeetingAgreement/findAgreementBySaleId.do", "saleId", saleId).getJSONObject("data").getString("fileUrl"));
        assertNull(get(ticket, "/smerpMeetingSaleDetail/findAgreementBySaleId.do", "saleId", saleId).getJSONObject("data").getString("fileUrl"));
        // Submitting the quotation moves the sale to state 2 and stores its PDF.
        assertOk(post(ticket, "/smerpMeetingSale/submitQuotation.do", "saleId", saleId));
        assertEquals(2, saleState(saleId));
        assertEquals(true, post(ticket, "/smerpMeetingSale/findQuotationBySaleId.do", "saleId", saleId).getBoolean("data"));
        JSONObject quotation = get(ticket, "/smerpMeetingQuotation/findQuotationBySaleId.do", "saleId", saleId).getJSONObject("data");
        // Amounts print in yuan with thousands separators: 450000 fen is 4,500.00 and 500000 fen
        // is 5,000.00.
        String text = pdfText(quotation.getString("fileUrl"));
        for (String value : List.of(exhibitor, quotation.getString("quotationNo"), "Li Lei", "li@example.test", "4,500.00", "5,000.00", "theatre", "Sponsor Co")) {
            // A failing check shows the missing value together with the whole extracted text.
            assertTrue(text.contains(value), value + " in " + text);
        }
        // No quotation chain was set for this project, so there is no audit detail.
        assertNull(get(ticket, "/smerpMeetingSale/quotationAuditDetail.do", "saleId", saleId).getJSONObject("data"));

        // without a contract chain the contract is approved at once
        assertOk(post(ticket, "/smerpMeetingSale/submitAgreement.do", "saleId", saleId));
        assertEquals(7, saleState(saleId));
        JSONObject agreement = get(ticket, "/smerpMeetingAgreement/findAgreementBySaleId.do", "saleId", saleId).getJSONObject("data");
        // The URL wraps a file: URL in the PDF viewer; pdfText cuts it at "file:" to read the file
        // itself.
        assertTrue(agreement.getString("fileUrl").startsWith("http://127.0.0.1:8080/pdfjs/web/viewer.html?file=file:"));
        // The sale-detail job answers the very same contract URL.
        assertEquals(agreement.getString("fileUrl"), get(ticket, "/smerpMeetingSaleDetail/findAgreementBySaleId.do", "saleId", saleId)
                .getJSONObject("data").getString("fileUrl"));
        text = pdfText(agreement.getString("fileUrl"));
        // "S" + exhibitor and 200120 come from the exhibitor row that sale() inserts, Manager from
        // its contact, and the address, bank and account from its sponsor; the discount line is
        // 5,000.00 × 90 = 4,500.00.
        for (String value : List.of(agreement.getString("agreementNo"), exhibitor, "S" + exhibitor, "200120", "Manager", "2030", "Expo",
                "5,000.00 × 90 = 4,500.00", "1 Expo Road", "Bank One", "62220001", "13800000000")) {
            assertTrue(text.contains(value), value + " in " + text);
        }

        // the signed contract comes back: an order, and the payment notice
        assertEquals("5105", get(ticket, "/smerpMeetingSale/findSurplusPaymentNotifyBySaleId.do", "saleId", saleId).getString("code"));
        // Uploading the signed contract moves the sale to state 8.
        assertOk(upload(ticket, "/smerpMeetingSale/uploadMeetingAgreement.do", "signed.pdf", "%PDF-1.4 signed".getBytes(StandardCharsets.UTF_8), "saleId", saleId));
        assertEquals(8, saleState(saleId));
        JSONObject back = get(ticket, "/smerpMeetingSale/findBackAgreementBySaleId.do", "saleId", saleId).getJSONObject("data");
        assertEquals(7, back.getInteger("serviceStates"));
        // The stored signed copy keeps a .pdf name.
        assertTrue(back.getString("backFileUrl").endsWith(".pdf"));
        text = pdfText(get(ticket, "/smerpMeetingSale/findPaymentNotifyBySaleId.do", "saleId", saleId).getJSONObject("data").getString("paymentNotifyUrl"));
        // The notice splits 4,500.00 by the 30% ratio: 1,350.00 due 2030-03-01 and 3,150.00 due
        // 2030-05-01.
        for (String value : List.of(exhibitor, "Li Lei", "4,500.00", "30%", "1,350.00", "2030-03-01", "70%", "3,150.00", "2030-05-01", "Bank One")) {
            assertTrue(text.contains(value), value + " in " + text);
        }
        // The surplus notice, refused with 5105 before the upload, is now served.
        assertOk(get(ticket, "/smerpMeetingSale/findSurplusPaymentNotifyBySaleId.do", "saleId", saleId));
        JSONObject order = get(ticket, "/smerpMeetingSale/lookSurplusPaymentNotifyBySaleId.do", "saleId", saleId).getJSONObject("data");
        // The order has product type 3 and the full 450000 fen, with nothing paid.
        assertEquals(3, order.getInteger("productType"));
        assertEquals(450000, order.getInteger("agreementAmount"));
        assertEquals(0, order.getInteger("paidAmount"));
        // The surplus-notice PDF carries the unpaid-balance wording.
        assertTrue(pdfText(order.getString("surplusNotifyUrl")).contains("余款未付"));

        // the lists carry the contact, sponsor, project and order of the sale
        JSONObject row = post(ticket, "/smerpMeetingSale/meetingSaleList.do", "exhibitorName", exhibitor).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0);
        assertEquals("Li Lei", row.getString("contactName"));
        assertEquals("Sponsor Co", row.getString("sponsorName"));
        assertEquals(order.getString("orderNo"), row.getString("orderNo"));
        // number 7 is the project's, as set by project().
        assertEquals(7, row.getInteger("number"));
        assertEquals(1, row.getInteger("saleType"));
        // Filtering by saleType 2 leaves out this sale, which is of type 1.
        assertEquals(0, post(ticket, "/smerpMeetingSale/meetingSaleList.do", "exhibitorName", exhibitor, "saleType", 2)
                .getJSONObject("data").getInteger("total"));
        // The sale-detail list finds the same sale by exhibitor and project.
        assertEquals(saleId, post(ticket, "/smerpMeetingSaleDetail/meetingSaleList.do", "exhibitorName", exhibitor, "projectId", projectId)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getInteger("id"));

        // rolled back to confirmation: quotation, contract and order are void
        assertOk(post(ticket, "/smerpMeetingSale/rollbackMeetingSale.do", "saleId", saleId, "rollbackStatus", 1, "reason", "redo"));
        // Rolling back to 1 returns the sale to its state at creation.
        assertEquals(1, saleState(saleId));
        assertEquals(false, post(ticket, "/smerpMeetingSale/findQuotationBySaleId.do", "saleId", saleId).getBoolean("data"));
        // With the order void, the surplus notice is refused again with 5105.
        assertEquals("5105", get(ticket, "/smerpMeetingSale/lookSurplusPaymentNotifyBySaleId.do", "saleId", saleId).getString("code"));
        // One agreement row and one meeting-room order row (product type 3) are expected, both
        // with status -1.
        assertEquals(List.of(-1, -1), jdbc.queryForList("select status from smerp_meeting_agreement where sale_id = ? union all "
                + "select status from smerp_order where sale_id = ? and product_type = 3", Integer.class, saleId, saleId));
    }

    @Test
    void changesRollbacksAndCancellations() {
        String ticket = admin();
        int projectId = project(ticket, "cp" + System.nanoTime(), 1);
        // Each detail here has price 300000 and minimum price 200000; each call makes a new room.
        int first = roomDetail(ticket, "r" + System.nanoTime(), 300000, 200000);
        int second = roomDetail(ticket, "r" + System.nanoTime(), 300000, 200000);
        String exhibitor = "Beta" + System.nanoTime();
        JSONObject sale = sale(projectId, exhibitor, first, 300000, 300000);
        assertOk(postJson(ticket, "/smerpMeetingSale/createMeetingSale.do", sale));
        int saleId = saleId(exhibitor);

        // moving the sale to another room detail frees the first and sells the second
        JSONObject moved = sale(projectId, exhibitor, second, 300000, 250000).fluentPut("id", saleId);
        assertOk(postJson(ticket, "/smerpMeetingSale/modifyMeetingSale.do", moved));
        // first was created before second, so in id order the list reads first, then second: the
        // first freed, the second sold.
        assertEquals(List.of(0, 1), jdbc.queryForList("select sale_status from smerp_meeting_room_detail where id in (?, ?) order by id",
                Integer.class, first, second));
        // The moved sale carries its new discounted 250000 as the unpaid amount.
        assertEquals(250000, get(ticket, "/smerpMeetingSale/findMeetingSaleById.do", "id", saleId).getJSONObject("data").getInteger("unpaidAmount"));
        String other = "Gamma" + System.nanoTime();
        // The freed first detail can be sold again, to another exhibitor.
        assertOk(postJson(ticket, "/smerpMeetingSale/createMeetingSale.do", sale(projectId, other, first, 300000, 300000)));
        // Moving that other sale onto the detail the first sale holds is refused.
        assertEquals("会议已被锁定，更新失败", postJson(ticket, "/smerpMeetingSale/modifyMeetingSale.do",
                sale(projectId, other, second, 300000, 300000).fluentPut("id", saleId(other))).getString("message"));
        // The first sale object never got an id, so this modify is refused with 400.
        assertEquals("400", postJson(ticket, "/smerpMeetingSale/modifyMeetingSale.do", sale).getString("code"));
        // a sale refused for a sold room detail leaves its free one for sale
        int third = roomDetail(ticket, "r" + System.nanoTime(), 300000, 200000);
        JSONObject refused = sale(projectId, other + "c", third, 300000, 300000);
        // The refused sale asks for the free third detail and the sold second one.
        refused.put("details", List.of(refused.getJSONArray("details").get(0), new JSONObject().fluentPut("id", second)));
        assertEquals("会议已被锁定，创建失败", postJson(ticket, "/smerpMeetingSale/createMeetingSale.do", refused).getString("message"));
        // The refusal left the third detail unsold, so no detail of a refused sale is locked.
        assertEquals(0, jdbc.queryForObject("select sale_status from smerp_meeting_room_detail where id = ?", Integer.class, third));

        // A new contact for the first sale's exhibitor, inserted straight into the table.
        int contactId = insert("smdm_exhibitor_contact", "exhibitor_id", sale.getInteger("exhibitorId"), "name", "Han Mei");
        assertOk(post(ticket, "/smerpMeetingSale/updateSaleMeetingContact.do", "saleId", saleId, "contactId", contactId));
        assertEquals(contactId, get(ticket, "/smerpMeetingSale/findMeetingSaleById.do", "id", saleId).getJSONObject("data").getInteger("contactId"));
        // Without contactId the change is refused with 400.
        assertEquals("400", post(ticket, "/smerpMeetingSale/updateSaleMeetingContact.do", "saleId", saleId).getString("code"));

        // a roll-back only goes to confirmation or to an approved contract
        assertEquals("操作失败！请先回滚领款", post(ticket, "/smerpMeetingSale/rollbackMeetingSale.do", "saleId", saleId,
                "rollbackStatus", 3, "reason", "r").getString("message"));
        // A roll-back to 7 is accepted and leaves paid_amount at 0.
        assertOk(post(ticket, "/smerpMeetingSale/rollbackMeetingSale.do", "saleId", saleId, "rollbackStatus", 7, "reason", "r"));
        assertEquals(7, saleState(saleId));
        assertEquals(0, jdbc.queryForObject("select paid_amount from smerp_meeting_sale where id = ?", Integer.class, saleId));
        // Without rollbackStatus and reason the roll-back is refused with 400.
        assertEquals("400", post(ticket, "/smerpMeetingSale/rollbackMeetingSale.do", "saleId", saleId).getString("code"));

        // a sale that has taken money is not cancelled; a cancelled one frees its room detail
        jdbc.update("update smerp_meeting_sale set service_states = 9 where id = ?", saleId);
        // State 9 is written straight into the table, and at 9 the cancel is refused with a
        // message to roll the money back first.
        assertEquals("操作失败!请先回滚款项", post(ticket, "/smerpMeetingSale/cancelSaleBySaleIds.do", "saleId", saleId, "reason", "x").getString("message"));
        // Back at state 7, the cancel goes through.
        jdbc.update("update smerp_meeting_sale set service_states = 7 where id = ?", saleId);
        assertOk(post(ticket, "/smerpMeetingSale/cancelSaleBySaleIds.do", "saleId", saleId, "reason", "gone"));
        // The cancelled sale gets status -1 and its detail, second, returns to sale_status 0.
        assertEquals(-1, get(ticket, "/smerpMeetingSale/findMeetingSaleById.do", "id", saleId).getJSONObject("data").getInteger("status"));
        assertEquals(0, jdbc.queryForObject("select sale_status from smerp_meeting_room_detail where id = ?", Integer.class, second));
        // A cancelled sale drops out of the sale-detail list.
        assertEquals(0, post(ticket, "/smerpMeetingSaleDetail/meetingSaleList.do", "exhibitorName", exhibitor).getJSONObject("data").getInteger("total"));

        assertEquals("400", post(ticket, "/smerpMeetingSale/batchCancelSaleBySaleIds.do", "reason", "x").getString("code"));
        // Batch-cancelling the other sale, which holds first, frees first.
        assertOk(post(ticket, "/smerpMeetingSale/batchCancelSaleBySaleIds.do", "saleIds", saleId(other), "reason", "x"));
        assertEquals(0, jdbc.queryForObject("select sale_status from smerp_meeting_room_detail where id = ?", Integer.class, first));

        // Calls missing a required parameter answer 400, and projectId 0 answers 5106.
        assertEquals("400", get(ticket, "/smerpMeetingSale/findMeetingSaleById.do").getString("code"));
        assertEquals("5106", post(ticket, "/smerpMeetingSale/findExihibitInfoByProjectId.do", "projectId", 0).getString("code"));
        assertEquals("400", post(ticket, "/smerpMeetingSale/sendFileEmailForSale.do", "saleId", saleId, "type", 1).getString("code"));
        assertEquals("400", get(ticket, "/smerpMeetingSale/findEmailInfoByParams.do", "type", 1).getString("code"));
    }
}
