/*
 * Exercises the booth sale endpoints end to end: booking, quotation, approvals, agreement, the
 * returned signed copy and its notices, rollbacks, cancellation, and supplementary agreements that
 * change a sale after signing. Projects, sales and approvers come from the inherited helpers, and
 * results are checked in replies, in database rows and in the text of the generated PDFs. A
 * self-service exhibitor store is started once for the class and receives booth changes for
 * open-account sales; its in-memory booth objects are compared directly. Some steps set database
 * columns by hand, such as an order's service state or a kept copy of the sale, to reach cases the
 * endpoints alone do not produce.
 */
package com.melritra.erp.exhibitionArea.project.booth;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melritra.exhibitor.bean.basic.ExhibitorBooth;
import com.melritra.stub.exhibitor.ExhibitorStandIn;
import com.melritra.stub.exhibitor.Store;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpBoothSaleController, SmerpAreaBoothSaleController, SmerpBoothQuotationController and
 * SmerpBoothAgreementController: a sale from booking to the signed agreement, with the PDFs it
 * makes on the way.
 */
class BoothSaleJobsTest extends BoothTestBase {

    /** The exhibitor self-service system (its stand-in), which an open account's booth changes reach. */
    private static final Store STORE;

    static {
        // Started in a static initializer on the shared DB and a free port, so every test shares
        // one store; an IOException from start is rethrown unchecked, which fails loading the
        // class instead of a single test.
        try {
            STORE = ExhibitorStandIn.start(DB, freePort()).store;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The figures follow from a booth of area 36 sold for 648000 fen: the PDFs print it as 6480
     * and the 30% advance as 1944.
     */
    @Test
    void saleFromQuotationToSignedAgreement() throws Exception {
        String ticket = admin();
        Project p = newProject(ticket);
        // One approver for audit type 1 and one for type 2; they produce the type 1 and type 2
        // audit detail rows looked up below.
        approvers(ticket, p, 1, 1);
        approvers(ticket, p, 2, 1);
        assertOk(post(ticket, "/smerpBoothSale/findPdfByProjectId.do", "projectId", p.projectId));
        // An advance ratio of 30 for this hall is what puts 1944 on the payment notice later.
        assertEquals(30, post(ticket, "/smerpBoothSale/findPriceConfigByParams.do", "hall", p.hall, "projectId", p.projectId)
                .getJSONObject("data").getInteger("advanceRatio"));
        assertEquals("主办公司", post(ticket, "/smerpBoothSale/findExihibitInfoByProjectId.do", "projectId", p.projectId)
                .getJSONObject("data").getString("sponsorName"));
        // A discount of 90 on booth type 1 is accepted for this hall and project.
        assertEquals(true, post(ticket, "/smerpBoothSale/findDiscountConfigByParams.do", "hall", p.hall, "projectId", p.projectId,
                "boothType", 1, "discount", 90).getBoolean("data"));

        assertOk(post(ticket, "/smerpBoothSale/createBoothSaleAndSubmitQuotation.do", sale(p, "A01")));
        int saleId = saleId(p, "A01");
        assertEquals(true, post(ticket, "/smerpBoothSale/findQuotationBySaleId.do", "saleId", saleId).getBoolean("data"));
        JSONObject quotation = get(ticket, "/smerpBoothQuotation/findQuotationBySaleId.do", "saleId", saleId).getJSONObject("data");
        String text = pdfText(quotation.getString("fileUrl"));
        // 6480 is the 648000 fen amount in yuan.
        assertTrue(text.contains("2026展会A") && text.contains("展商一号") && text.contains("6480") && text.contains(quotation.getString("quotationNo")), text);

        int detailId = queryInt("select id from smerp_booth_audit_detail where sale_id = ? and type = 1", saleId);
        // Without auditResult the approval is rejected with 400; the next call approves.
        assertEquals("400", post(ticket, "/smerpBoothAuditDetail/quotationAudit.do", "id", detailId).getString("code"));
        assertOk(post(ticket, "/smerpBoothAuditDetail/quotationAudit.do", "id", detailId, "auditResult", 1, "auditDesc", "ok"));
        // After the approval, the second entry of the audit details carries result 1.
        assertEquals(1, get(ticket, "/smerpBoothSale/quotationAuditDetail.do", "saleId", saleId).getJSONObject("data").getJSONArray("details")
                .getJSONObject(1).getInteger("auditResult"));

        // Once the quotation is approved, the agreement is submitted, which makes its own type 2
        // audit row.
        assertOk(post(ticket, "/smerpBoothSale/submitAgreement.do", "saleId", saleId));
        JSONObject agreement = get(ticket, "/smerpBoothAgreement/findAgreementBySaleId.do", "saleId", saleId).getJSONObject("data");
        assertTrue(pdfText(agreement.getString("fileUrl")).contains(agreement.getString("agreementNo")));
        assertEquals(agreement.getString("fileUrl"), get(ticket, "/smerpAreaBoothSale/findAgreementBySaleId.do", "saleId", saleId)
                .getJSONObject("data").getString("fileUrl"));
        detailId = queryInt("select id from smerp_booth_audit_detail where sale_id = ? and type = 2", saleId);
        assertOk(post(ticket, "/smerpBoothAuditDetail/agreementAudit.do", "id", detailId, "auditResult", 1, "auditDesc", "ok"));
        // Once the agreement approver accepts, the sale is at service state 7 and the agreement
        // audit history holds two entries.
        assertEquals(7, get(ticket, "/smerpBoothSale/findBoothSaleById.do", "id", saleId).getJSONObject("data").getInteger("serviceStates"));
        assertEquals(2, get(ticket, "/smerpBoothSale/agreementAuditDetail.do", "saleId", saleId).getJSONObject("data").getJSONArray("details").size());

        // the exhibitor's signed copy comes back: a booth order waits for payment, with the payment notice
        assertOk(upload(ticket, "/smerpBoothSale/uploadBothAgreement.do", "signed.pdf", "signed".getBytes(StandardCharsets.UTF_8), "saleId", saleId));
        JSONObject row = post(ticket, "/smerpBoothSale/boothSaleList.do", "projectId", p.projectId, "booth", "A01").getJSONObject("data")
                .getJSONArray("list").getJSONObject(0);
        // The signed copy moves the sale to state 8, and the order takes the full 648000 fen and
        // the area of 36.
        assertEquals(8, row.getInteger("serviceStates"));
        assertEquals(648000, row.getInteger("agreementAmount"));
        assertEquals(36, queryInt("select booth_area from smerp_order where sale_id = ?", saleId));
        assertEquals("联系人", row.getString("contactName"));
        assertEquals("2026-06-01", row.getString("advenceDate"));
        assertTrue(get(ticket, "/smerpBoothSale/findBackAgreementBySaleId.do", "saleId", saleId).getJSONObject("data").getString("backFileUrl").endsWith(".pdf"));
        String payment = get(ticket, "/smerpBoothSale/findPaymentNotifyBySaleId.do", "saleId", saleId).getJSONObject("data").getString("paymentNotifyUrl");
        // 30% of 6480 is 1944, the advance printed on the payment notice; the failure message
        // carries the whole text.
        assertTrue(pdfText(payment).contains("1944"), pdfText(payment));
        // The surplus notice is generated with a new surplus date given here, and the look call
        // after it returns its URL.
        assertOk(get(ticket, "/smerpBoothSale/findSurplusPaymentNotifyBySaleId.do", "saleId", saleId, "newSurplusDate", "2026-11-11"));
        assertTrue(pdfText(get(ticket, "/smerpBoothSale/lookSurplusPaymentNotifyBySaleId.do", "saleId", saleId).getJSONObject("data")
                .getString("surplusNotifyUrl")).contains("展会A"));
        assertTrue(pdfText(get(ticket, "/smerpBoothSale/findExhibitionLetterNotifyBySaleId.do", "saleId", saleId).getJSONObject("data")
                .getString("exhibitionLetterUrl")).contains("展商一号"));
        // The area list sees the sale too, total 1 for this new project.
        assertEquals(1, post(ticket, "/smerpAreaBoothSale/boothSaleList.do", "projectId", p.projectId).getJSONObject("data").getInteger("total"));

        // a sale paid for cannot be cancelled; after the rollback to "agreement approved" it can
        assertEquals("400", post(ticket, "/smerpBoothSale/rollbackBoothSale.do", "saleId", saleId).getString("code"));
        // The order's service state is set to 2 by hand, and the rollback to 7 is then refused
        // with 500; once it is reset to 1 the rollback goes through and cancels the order with
        // status -1.
        insert("update smerp_order set service_states = 2 where sale_id = ?", saleId);
        assertEquals("500", post(ticket, "/smerpBoothSale/rollbackBoothSale.do", "saleId", saleId, "rollbackStatus", 7, "reason", "r").getString("code"));
        insert("update smerp_order set service_states = 1 where sale_id = ?", saleId);
        assertOk(post(ticket, "/smerpBoothSale/rollbackBoothSale.do", "saleId", saleId, "rollbackStatus", 7, "reason", "r"));
        assertEquals(-1, queryInt("select status from smerp_order where sale_id = ?", saleId));
        // The cancel then marks the sale -1 and leaves no active agreement row.
        assertOk(post(ticket, "/smerpBoothSale/cancelSaleBySaleIds.do", "saleId", saleId, "reason", "gone"));
        assertEquals(-1, queryInt("select status from smerp_booth_sale where id = ?", saleId));
        assertEquals(0, queryInt("select count(*) from smerp_booth_agreement where sale_id = ? and status = 1", saleId));
    }

    /**
     * Covers booth checks, edits, quotations and agreements on a project without approvers, then a
     * rollback and a batch cancel.
     */
    @Test
    void bookingsChecksAndCancelling() throws Exception {
        String ticket = admin();
        Project p = newProject(ticket);
        assertOk(post(ticket, "/smerpBoothSale/createBoothSale.do", sale(p, "B01")));
        int saleId = saleId(p, "B01");
        // B01 is taken by the sale just made, so checking it gives 5152; passing that sale's own
        // id lets the check pass, and omitting the booth is a 400.
        assertEquals("5152", post(ticket, "/smerpBoothSale/checkBooth.do", "booth", "B01", "projectId", p.projectId).getString("code"));
        assertOk(post(ticket, "/smerpBoothSale/checkBooth.do", "booth", "B01", "projectId", p.projectId, "id", saleId));
        assertEquals("400", post(ticket, "/smerpBoothSale/checkBooth.do", "projectId", p.projectId).getString("code"));
        // Without an id the modify is rejected with 400.
        assertEquals("400", post(ticket, "/smerpBoothSale/modifyBoothSale.do", "remark", "x").getString("code"));
        assertOk(post(ticket, "/smerpBoothSale/modifyBoothSale.do", "id", saleId, "remark", "x"));
        assertEquals("x", get(ticket, "/smerpBoothSale/findBoothSaleById.do", "id", saleId).getJSONObject("data").getString("remark"));

        // without approvers the quotation is made but waits for nobody
        assertEquals("400", post(ticket, "/smerpBoothQuotation/createQuotation.do").getString("code"));
        // createQuotation and submitQuotation each make a quotation; the second leaves the first
        // at status -1, so one stays active, and no audit row exists without approvers.
        assertOk(post(ticket, "/smerpBoothQuotation/createQuotation.do", "saleId", saleId));
        assertOk(post(ticket, "/smerpBoothSale/submitQuotation.do", "saleId", saleId));
        assertEquals(1, queryInt("select count(*) from smerp_booth_quotation where sale_id = ? and status = 1", saleId));
        assertEquals(1, queryInt("select count(*) from smerp_booth_quotation where sale_id = ? and status = -1", saleId));
        assertEquals(0, queryInt("select count(*) from smerp_booth_audit_detail where sale_id = ?", saleId));
        assertOk(post(ticket, "/smerpBoothSale/modifyBoothSaleAndSubmitQuotation.do", "id", saleId, "booth", "B02"));
        assertOk(post(ticket, "/smerpBoothAgreement/createAgreement.do", "saleId", saleId));
        // With no approvers, createAgreement leaves the sale at service state 5.
        assertEquals(5, queryInt("select service_states from smerp_booth_sale where id = ?", saleId));
        assertOk(post(ticket, "/smerpBoothSale/createBoothSaleAndSubmitAgreement.do", sale(p, "B03")));
        assertOk(post(ticket, "/smerpBoothSale/modifyBoothSaleAndSubmitAgreement.do", "id", saleId(p, "B03"), "booth", "B04"));
        // The B03 sale is moved to B04 with a new agreement, so saleId finds it by its new booth;
        // both agreement rows stay, making the count 2.
        assertEquals(2, queryInt("select count(*) from smerp_booth_agreement where sale_id = ?", saleId(p, "B04")));

        // back to the booking: the quotation and the agreement are cancelled
        assertOk(post(ticket, "/smerpBoothSale/rollbackBoothSale.do", "saleId", saleId, "rollbackStatus", 1, "reason", "again"));
        // The rollback to 1 leaves no active agreement and puts the sale back to state 1.
        assertEquals(0, queryInt("select count(*) from smerp_booth_agreement where sale_id = ? and status = 1", saleId));
        assertEquals(1, queryInt("select service_states from smerp_booth_sale where id = ?", saleId));
        // Without saleIds the batch cancel is a 400; saleIds takes a comma-separated list.
        assertEquals("400", post(ticket, "/smerpBoothSale/batchCancelSaleBySaleIds.do", "reason", "r").getString("code"));
        assertOk(post(ticket, "/smerpBoothSale/batchCancelSaleBySaleIds.do", "saleIds", saleId + "," + saleId(p, "B04"), "reason", "r"));
        // With both sales cancelled the status 1 list is empty, while the area list still counts
        // both.
        assertEquals(0, post(ticket, "/smerpBoothSale/boothSaleList.do", "projectId", p.projectId, "status", 1).getJSONObject("data").getInteger("total"));
        assertEquals(2, post(ticket, "/smerpAreaBoothSale/boothSaleList.do", "projectId", p.projectId).getJSONObject("data").getInteger("total"));
    }

    /**
     * Only agreement approvers are set. The approved and signed sale is changed by a type 2
     * supplementary agreement, and a hand-inserted kept copy is then rolled back into it.
     */
    @Test
    void supplementaryAgreement() throws Exception {
        String ticket = admin();
        Project p = newProject(ticket);
        approvers(ticket, p, 2, 1);
        assertOk(post(ticket, "/smerpBoothSale/createBoothSaleAndSubmitAgreement.do", sale(p, "C01")));
        int saleId = saleId(p, "C01");
        assertOk(post(ticket, "/smerpBoothAuditDetail/agreementAudit.do", "id",
                queryInt("select id from smerp_booth_audit_detail where sale_id = ?", saleId), "auditResult", 1));
        assertOk(upload(ticket, "/smerpBoothSale/uploadBothAgreement.do", "s.pdf", new byte[]{1}, "saleId", saleId));

        // a change of booth, area and fee: the sale and its order follow, the letter (made by wkhtmltopdf) says so
        assertEquals("400", postJson(ticket, "/smerpBoothSale/createSupplyAgreement.do", new JSONObject()).getString("code"));
        // The body is JSON text with the sale id spliced in; fieldDTO holds the changed fields,
        // and data in the reply is the letter's URL.
        String url = postJson(ticket, "/smerpBoothSale/createSupplyAgreement.do", JSON.parseObject("{\"saleId\":" + saleId
                + ",\"type\":2,\"fieldDTO\":{\"booth\":\"C09\",\"boothArea\":54,\"actualAmount\":700000}}")).getString("data");
        String text = pdfText(url);
        // 7000 is the new 700000 fen in yuan.
        assertTrue(text.contains("深圳市光速传媒科技有限公司") && text.contains("C09") && text.contains("7000"), text);
        // The order's product name follows the new booth, and the sale's unpaid amount the new
        // 700000.
        assertEquals("C09", queryString("select product_name from smerp_order where sale_id = ?", saleId));
        assertEquals(700000, queryInt("select unpaid_amount from smerp_booth_sale where id = ?", saleId));
        assertOk(upload(ticket, "/smerpBoothSale/uploadSupplyAgreement.do", "back.pdf", new byte[]{1}, "saleId", saleId));
        // Uploading the signed supplementary agreement sets supply_agreement_status to 3.
        assertEquals(3, queryInt("select supply_agreement_status from smerp_booth_sale where id = ?", saleId));

        // the rollback restores the sale as it was kept on 2020-03-30
        insert("insert into smerp_booth_sale20200330 (id, booth_area, booth, hall, booth_type, exhibitor_id, actual_amount, open_account, status)"
                + " values (?, 36, 'C01', ?, 1, ?, 648000, 0, 1)", saleId, p.hall, p.exhibitorId);
        assertOk(post(ticket, "/smerpBoothSale/rollBackSupplyAgreement.do", "saleId", saleId));
        assertEquals("C01", queryString("select booth from smerp_booth_sale where id = ?", saleId));
        assertEquals(648000, queryInt("select agreement_amount from smerp_order where sale_id = ?", saleId));
        // Uploading the explanatory note sets the order status to 2 and stores a non-empty URL on
        // the sale.
        assertOk(upload(ticket, "/smerpBoothSale/uploadDescriptionForm.do", "note.pdf", new byte[]{1}, "saleId", saleId));
        assertEquals(2, queryInt("select status from smerp_order where sale_id = ?", saleId));
        assertFalse(queryString("select explanatory_note_url from smerp_booth_sale where id = ?", saleId).isEmpty());
    }

    /** The booths the self-service system holds for the ERP exhibitor. */
    private static List<ExhibitorBooth> booths(int exhibitorId) {
        // Objects.equals compares the boxed ids, so a booth with a null exhibitor id is skipped
        // rather than throwing.
        return STORE.booths.stream().filter(b -> Objects.equals(b.getExhibitorBaseinfoId(), exhibitorId)).collect(Collectors.toList());
    }

    /**
     * Splices fields, which must be JSON object text, into the request, asserts success and
     * returns data, the URL of the generated letter.
     */
    private String supplyAgreement(String ticket, int saleId, int type, String fields) {
        JSONObject resp = postJson(ticket, "/smerpBoothSale/createSupplyAgreement.do",
                JSON.parseObject("{\"saleId\":" + saleId + ",\"type\":" + type + ",\"fieldDTO\":" + fields + "}"));
        assertOk(resp);
        return resp.getString("data");
    }

    /**
     * The sale is marked as an open account by hand, and a matching booth is placed in the store;
     * each supplementary agreement then changes that same booth object in place, which the asserts
     * read directly.
     */
    @Test
    void supplementaryAgreementsOfAnOpenAccountReachTheSelfServiceSystem() throws Exception {
        String ticket = admin();
        Project p = newProject(ticket);
        approvers(ticket, p, 2, 1);
        assertOk(post(ticket, "/smerpBoothSale/createBoothSaleAndSubmitAgreement.do", sale(p, "E01")));
        int saleId = saleId(p, "E01");
        assertOk(post(ticket, "/smerpBoothAuditDetail/agreementAudit.do", "id",
                queryInt("select id from smerp_booth_audit_detail where sale_id = ?", saleId), "auditResult", 1));
        assertOk(upload(ticket, "/smerpBoothSale/uploadBothAgreement.do", "s.pdf", new byte[]{1}, "saleId", saleId));
        insert("update smerp_booth_sale set open_account = 1 where id = ?", saleId);
        ExhibitorBooth booth = new ExhibitorBooth();
        booth.setExhibitorBaseinfoId(p.exhibitorId);
        // The booth's number is read from the project row, its booth id is the hall, and its area
        // is held as the text "36.0".
        booth.setNumber(queryInt("select number from smerp_project_booth where id = ?", p.projectId));
        booth.setBoothNo("E01");
        booth.setBoothId(p.hall);
        booth.setBoothArea("36.0");
        booth.setBoothType(1);
        booth.setStatus(1);
        STORE.booths.add(booth);

        // changed booth and type (2), then area and fee with the next show (5): the exhibitor's booth follows
        supplyAgreement(ticket, saleId, 2, "{\"booth\":\"E09\",\"boothType\":2}");
        // The exhibitor still has one booth and it is the same object, now on E09 with type 2.
        assertEquals(List.of(booth), booths(p.exhibitorId));
        assertEquals("E09", booth.getBoothNo());
        assertEquals(2, booth.getBoothType());
        // Type 5 sets the area to 54 and the fee to 700000 fen; the letter prints 54.0, 7000 and
        // the next show's date, and the order's amount follows.
        String text = pdfText(supplyAgreement(ticket, saleId, 5, "{\"boothArea\":54,\"actualAmount\":700000}"));
        assertTrue(text.contains("54.0") && text.contains("7000") && text.contains("2021年3月30日"), text);
        assertEquals("54.0", booth.getBoothArea());
        assertEquals(700000, queryInt("select agreement_amount from smerp_order where sale_id = ?", saleId));

        // put off to the next show (3): the sale, its order and the exhibitor's booth are frozen
        supplyAgreement(ticket, saleId, 3, "{}");
        assertEquals(2, queryInt("select status from smerp_booth_sale where id = ?", saleId));
        assertEquals(2, queryInt("select status from smerp_order where sale_id = ?", saleId));
        assertEquals(2, booth.getStatus());

        // rolled back to the sale kept on 2020-03-30, frozen then: the sale and the exhibitor's booth are live again, as they were
        insert("insert into smerp_booth_sale20200330 (id, booth_area, booth, hall, booth_type, exhibitor_id, actual_amount, open_account, status)"
                + " values (?, 36, 'E01', ?, 1, ?, 648000, 1, 2)", saleId, p.hall, p.exhibitorId);
        assertOk(post(ticket, "/smerpBoothSale/rollBackSupplyAgreement.do", "saleId", saleId));
        assertEquals(1, queryInt("select status from smerp_booth_sale where id = ?", saleId));
        assertEquals(List.of(booth), booths(p.exhibitorId));
        assertEquals(1, booth.getStatus());
        assertEquals("E01", booth.getBoothNo());
        assertEquals("36.0", booth.getBoothArea());
        assertEquals(1, booth.getBoothType());

        // kept live then: only the booth goes back
        supplyAgreement(ticket, saleId, 2, "{\"booth\":\"E05\"}");
        assertEquals("E05", booth.getBoothNo());
        insert("update smerp_booth_sale20200330 set status = 1 where id = ?", saleId);
        assertOk(post(ticket, "/smerpBoothSale/rollBackSupplyAgreement.do", "saleId", saleId));
        assertEquals("E01", booth.getBoothNo());
        assertEquals("E01", queryString("select booth from smerp_booth_sale where id = ?", saleId));
    }
}
