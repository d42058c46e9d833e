package com.melritra.erp.audit.advert;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.exhibitionArea.project.advert.AdvertTestBase;

import java.util.List;

import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpAdvertAuditDetailController: the approval of advert quotations and contracts, level by level,
 * on the PC and in WeChat Work, with the notices sent to the approvers, the copied users and the
 * salesman.
 */
class AdvertApprovalJobsTest extends AdvertTestBase {

    @Test
    void quotationApprovalJob() {
        String admin = admin();
        String wxSeller = unique("wx"), wxFirst = unique("wx"), wxSecond = unique("wx"), wxCopied = unique("wx");
        int seller = user(admin, wxSeller), first = user(admin, wxFirst), second = user(admin, wxSecond), copied = user(admin, wxCopied);
        int project = project(admin, unique("审批项目"));
        approver(project, 1, 1, 1, first, String.valueOf(copied));
        approver(project, 1, 1, 2, second, null);
        JSONObject sale = sale(project, advert(admin, unique("道旗"), 100000, 80000, 10), 100000, 2);

        freshWechatToken();
        assertOk(postJson(login(seller), "/smerpAdvertSale/createAdvertSaleAndSubmitQuotation.do", sale));
        int saleId = saleId(sale);
        assertEquals(List.of("报价审核"), notices(wxFirst));
        assertEquals(List.of("报价审核"), notices(wxCopied));

        String firstTicket = login(first);
        JSONObject mine = post(firstTicket, "/smerpAdvertAuditDetail/myAuditList.do", "exhibitorName", sale.getString("exhibitorName"),
                "progressStatus", 1).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(sale.getString("productName"), mine.getString("productName"));
        int quotation = mine.getIntValue("sourceId");
        JSONArray steps = get(firstTicket, "/smerpAdvertAuditDetail/quotationAuditDetail.do", "sourceId", quotation,
                "advertAuditId", mine.getIntValue("id")).getJSONObject("data").getJSONArray("details");
        // the salesman, the first approver, and the second approver still to come
        assertEquals(List.of(0, 1, 2), levels(steps));
        assertNull(steps.getJSONObject(2).getInteger("id"));

        freshWechatToken();
        assertOk(post(firstTicket, "/smerpAdvertAuditDetail/quotationAudit.do", "id", mine.getIntValue("id"), "auditResult", 1, "auditDesc", "同意"));
        assertEquals(2, saleState(saleId));
        assertEquals(List.of("报价审核"), notices(wxSecond));
        assertEquals(List.of("报价审核结果"), notices(wxSeller));

        JSONObject pending = post(null, "/smerpAdvertAuditDetail/weixinMyAuditList.do", "wechatNo", wxSecond)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(2, pending.getIntValue("auditLevel"));
        assertEquals(List.of(0, 1, 2), levels(get(null, "/smerpAdvertAuditDetail/weixinQuotationTobeAudit.do", "quotationId", quotation,
                "advertAuditId", pending.getIntValue("id")).getJSONObject("data").getJSONArray("details")));
        assertEquals("500", get(null, "/smerpAdvertAuditDetail/weixinQuotationAudit.do", "id", pending.getIntValue("id"),
                "auditResult", 1, "wechatNo", "nobody", "auditDesc", "x").getString("code"));
        assertOk(get(null, "/smerpAdvertAuditDetail/weixinQuotationAudit.do", "id", pending.getIntValue("id"),
                "auditResult", 1, "wechatNo", wxSecond, "auditDesc", "好"));
        assertEquals(4, saleState(saleId));
        assertEquals(5, intOf("select service_states from smerp_advert_quotation where id = ?", quotation));
        assertEquals(2, get(login(seller), "/smerpAdvertSale/quotationAuditDetail.do", "saleId", saleId).getJSONObject("data")
                .getJSONArray("details").stream().filter(o -> ((JSONObject) o).getInteger("auditResult") != null).count());
        assertEquals(1, post(login(seller), "/smerpAdvertAuditDetail/myApplyAuditList.do").getJSONObject("data").getIntValue("total"));

        assertEquals("400", post(firstTicket, "/smerpAdvertAuditDetail/quotationAudit.do", "id", mine.getIntValue("id")).getString("code"));
        assertEquals("400", get(firstTicket, "/smerpAdvertAuditDetail/quotationAuditDetail.do", "sourceId", quotation).getString("code"));
        assertEquals("5101", get(firstTicket, "/smerpAdvertAuditDetail/quotationAuditDetail.do", "sourceId", 999999, "advertAuditId", 1).getString("code"));
        assertEquals("400", get(null, "/smerpAdvertAuditDetail/weixinQuotationAudit.do", "id", 1).getString("code"));
    }

    @Test
    void contractApprovalJob() {
        String admin = admin();
        String wxSeller = unique("wx"), wxApprover = unique("wx");
        int seller = user(admin, wxSeller), approver = user(admin, wxApprover);
        int project = project(admin, unique("合同审批项目"));
        approver(project, 2, 1, 1, approver, null);
        int advert = advert(admin, unique("道旗"), 100000, 80000, 10);
        JSONObject sale = sale(project, advert, 100000, 2);
        String ticket = login(seller);
        assertOk(postJson(ticket, "/smerpAdvertSale/createAdvertSale.do", sale));
        int saleId = saleId(sale);

        freshWechatToken();
        assertOk(post(ticket, "/smerpAdvertSale/submitAgreement.do", "saleId", saleId));
        assertEquals(5, saleState(saleId));
        assertEquals(List.of("合同审核"), notices(wxApprover));
        JSONObject step = post(null, "/smerpAdvertAuditDetail/weixinMyAuditList.do", "wechatNo", wxApprover)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        int agreement = step.getIntValue("sourceId");
        assertEquals(List.of(0, 1), levels(get(ticket, "/smerpAdvertAuditDetail/agreementAuditDetail.do", "sourceId", agreement,
                "advertAuditId", step.getIntValue("id")).getJSONObject("data").getJSONArray("details")));
        assertEquals(List.of(0, 1), levels(get(null, "/smerpAdvertAuditDetail/weixinAgreementTobeAudit.do", "agreementId", agreement,
                "advertAuditId", step.getIntValue("id")).getJSONObject("data").getJSONArray("details")));
        assertEquals(List.of(0, 1), levels(get(ticket, "/smerpAdvertSale/agreementAuditDetail.do", "saleId", saleId)
                .getJSONObject("data").getJSONArray("details")));

        freshWechatToken();
        assertOk(post(null, "/smerpAdvertAuditDetail/cuiQuotationAudit.do", "sourceId", agreement, "type", 2, "userId", approver,
                "advertAuditId", step.getIntValue("id")));
        assertEquals(List.of("合同审核", "（催一下）合同审核"), notices(wxApprover));

        // a refused contract gives the adverts back
        assertEquals(8, remain(advert));
        assertOk(post(null, "/smerpAdvertAuditDetail/weixinAgreementAudit.do", "id", step.getIntValue("id"), "auditResult", 2,
                "auditDesc", "价格不对", "wechatNo", wxApprover));
        assertEquals(6, saleState(saleId));
        assertEquals(20, intOf("select service_states from smerp_advert_agreement where id = ?", agreement));
        assertEquals(10, remain(advert));
        assertEquals(List.of("合同审核结果"), notices(wxSeller));

        assertOk(post(ticket, "/smerpAdvertSale/submitAgreement.do", "saleId", saleId));
        int again = intOf("select max(id) from smerp_advert_audit_detail where sale_id = ? and type = 2", saleId);
        assertOk(post(login(approver), "/smerpAdvertAuditDetail/agreementAudit.do", "id", again, "auditResult", 1, "auditDesc", "好"));
        assertEquals(7, saleState(saleId));
        assertEquals("400", post(ticket, "/smerpAdvertAuditDetail/agreementAudit.do", "id", again).getString("code"));
        assertEquals("400", get(ticket, "/smerpAdvertAuditDetail/agreementAuditDetail.do", "sourceId", agreement).getString("code"));
        assertEquals("400", post(null, "/smerpAdvertAuditDetail/cuiQuotationAudit.do", "sourceId", agreement).getString("code"));
    }

    @Test
    void aPriceBelowTheLowestGoesToTheApproversOfSpecialPrices() {
        String admin = admin();
        int normal = user(admin, unique("wx")), special = user(admin, unique("wx"));
        int project = project(admin, unique("特价项目"));
        int advert = advert(admin, unique("道旗"), 100000, 95000, 10);
        JSONObject check = new JSONObject().fluentPut("projectId", project)
                .fluentPut("details", List.of(new JSONObject().fluentPut("id", advert).fluentPut("discountPrice", 90000)));
        assertEquals("未设置审批规则！", postJson(admin, "/smerpAdvertSale/isWriteReasonBySaleContent.do", check).getString("message"));
        approver(project, 1, 1, 1, normal, null);
        approver(project, 1, 2, 1, special, null);
        approver(project, 2, 1, 1, normal, null);
        approver(project, 2, 2, 1, special, null);
        // the special approvers ask for a reason
        assertEquals(Boolean.TRUE, postJson(admin, "/smerpAdvertSale/isWriteReasonBySaleContent.do", check).getBoolean("data"));
        assertEquals("400", postJson(admin, "/smerpAdvertSale/isWriteReasonBySaleContent.do", new JSONObject().fluentPut("projectId", project)).getString("code"));

        JSONObject sale = sale(project, advert, 100000, 1);
        assertOk(postJson(admin, "/smerpAdvertSale/createAdvertSaleAndSubmitQuotation.do", sale));
        assertEquals(special, intOf("select user_id from smerp_advert_audit_detail where sale_id = ?", saleId(sale)));
        jdbc.update("update smerp_advert_detail set min_price = 90000 where id = ?", advert);
        assertEquals(Boolean.FALSE, postJson(admin, "/smerpAdvertSale/isWriteReasonBySaleContent.do", check).getBoolean("data"));
    }

    private static List<Integer> levels(JSONArray steps) {
        return steps.stream().map(o -> ((JSONObject) o).getInteger("auditLevel")).collect(java.util.stream.Collectors.toList());
    }
}
