package com.melritra.erp.audit;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.exhibitionArea.project.booth.BoothTestBase;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpBoothAuditDetailController, SmerpAgentSaleBookAuditDetailController,
 * SmerpCommonAuditDetailController and the redirect controllers: approvals in levels, on the PC and
 * from WeChat Work, with their notices.
 */
class BoothApprovalJobsTest extends BoothTestBase {

    @Autowired
    private Environment env;

    private String ticket;
    private int second;
    private String secondWechat;
    private Project p;

    @BeforeEach
    void approversAndProject() throws Exception {
        ticket = admin();
        insert("update smdm_user set weixin_no = 'wx-admin' where id = 1");
        secondWechat = "wx" + System.nanoTime();
        second = insert("insert into smdm_user (username, name, weixin_no, department_id, enable) values (?, '审批人', ?, 1, 1)", secondWechat, secondWechat);
        insert("insert into smerp_user_role (user_id, role_id) values (?, 1)", second);
        p = newProject(ticket);
    }

    @Test
    void quotationAndAgreementInTwoLevels() throws Exception {
        approvers(ticket, p, 1, 1, second);
        approvers(ticket, p, 2, second);
        freshWechatToken();
        assertOk(post(ticket, "/smerpBoothSale/createBoothSaleAndSubmitQuotation.do", sale(p, "Q01")));
        int saleId = saleId(p, "Q01");
        int quotationId = queryInt("select id from smerp_booth_quotation where sale_id = ?", saleId);
        int first = queryInt("select id from smerp_booth_audit_detail where source_id = ? and type = 1", quotationId);
        assertTrue(lastNoticeTo("wx-admin").getJSONObject("textcard").getString("url").contains("sourceId=" + quotationId));

        // level 1 passes on the PC: the second approver gets the next step and a notice
        freshWechatToken();
        assertOk(post(ticket, "/smerpBoothAuditDetail/quotationAudit.do", "id", first, "auditResult", 1, "auditDesc", "ok"));
        assertEquals(2, queryInt("select service_states from smerp_booth_sale where id = ?", saleId));
        int next = queryInt("select id from smerp_booth_audit_detail where source_id = ? and type = 1 and audit_level = 2", quotationId);
        assertTrue(lastNoticeTo(secondWechat).getJSONObject("textcard").getString("url").contains("wechatNo=" + secondWechat));
        JSONArray details = get(null, "/smerpBoothAuditDetail/weixinQuotationTobeAudit.do", "quotationId", quotationId)
                .getJSONObject("data").getJSONArray("details");
        assertEquals(3, details.size());
        assertEquals(secondWechat, details.getJSONObject(2).getString("wechatNo"));
        assertEquals(1, post(null, "/smerpBoothAuditDetail/weixinMyAuditList.do", "wechatNo", secondWechat).getJSONObject("data").getInteger("total"));
        JSONObject common = post(null, "/smerpCommonAuditDetail/weixinMyAuditList.do", "wechatNo", secondWechat).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0);
        assertEquals(1, common.getInteger("saleType"));
        assertEquals("Q01", common.getString("productName"));
        assertEquals("5100", post(null, "/smerpCommonAuditDetail/weixinMyAuditList.do", "wechatNo", "nobody").getString("code"));
        freshWechatToken();
        assertOk(post(null, "/smerpBoothAuditDetail/cuiQuotationAudit.do", "sourceId", quotationId, "type", 1, "userId", second));
        assertTrue(lastNoticeTo(secondWechat).getJSONObject("textcard").getString("title").startsWith("（催一下）"));

        // the last level passes from WeChat: the quotation is approved
        assertEquals("400", get(null, "/smerpBoothAuditDetail/weixinQuotationAudit.do", "id", next, "auditResult", 1).getString("code"));
        assertOk(get(null, "/smerpBoothAuditDetail/weixinQuotationAudit.do", "id", next, "auditResult", 1, "auditDesc", "ok", "wechatNo", secondWechat));
        assertEquals(4, queryInt("select service_states from smerp_booth_sale where id = ?", saleId));
        assertEquals(5, queryInt("select service_states from smerp_booth_quotation where id = ?", quotationId));
        assertEquals(3, get(ticket, "/smerpBoothAuditDetail/quotationAuditDetail.do", "sourceId", quotationId).getJSONObject("data")
                .getJSONArray("details").size());

        // the agreement is refused from WeChat
        assertOk(post(ticket, "/smerpBoothSale/submitAgreement.do", "saleId", saleId));
        int agreementId = queryInt("select id from smerp_booth_agreement where sale_id = ?", saleId);
        int step = queryInt("select id from smerp_booth_audit_detail where source_id = ? and type = 2", agreementId);
        assertEquals(2, get(null, "/smerpBoothAuditDetail/weixinAgreementTobeAudit.do", "agreementId", agreementId).getJSONObject("data")
                .getJSONArray("details").size());
        String secondTicket = login(second);
        assertEquals(1, post(secondTicket, "/smerpBoothAuditDetail/myAuditList.do", "progressStatus", 2, "type", 2).getJSONObject("data").getInteger("total"));
        // only the approver of the step may decide it
        assertEquals("500", post(ticket, "/smerpBoothAuditDetail/agreementAudit.do", "id", step, "auditResult", 1, "auditDesc", "ok").getString("code"));
        freshWechatToken();
        assertOk(post(null, "/smerpBoothAuditDetail/weixinAgreementAudit.do", "id", step, "auditResult", 2, "auditDesc", "no", "wechatNo", secondWechat));
        assertEquals(6, queryInt("select service_states from smerp_booth_sale where id = ?", saleId));
        assertEquals(20, queryInt("select service_states from smerp_booth_agreement where id = ?", agreementId));
        assertTrue(lastNoticeTo("wx-admin").getJSONObject("textcard").getString("description").contains("拒绝"));
        assertEquals(2, get(ticket, "/smerpBoothAuditDetail/agreementAuditDetail.do", "sourceId", agreementId).getJSONObject("data")
                .getJSONArray("details").size());
        // the applicant's list shows each application once, at the step it reached
        JSONArray mine = post(ticket, "/smerpBoothAuditDetail/myApplyAuditList.do", "projectId", p.projectId).getJSONObject("data").getJSONArray("list");
        assertEquals(2, mine.size());
        assertEquals(0, post(secondTicket, "/smerpBoothAuditDetail/myAuditList.do", "progressStatus", 2).getJSONObject("data").getInteger("total"));
    }

    @Test
    void agentBookingInTwoLevels() throws Exception {
        approvers(ticket, p, 3, 1, second);
        assertOk(post(ticket, "/smerpBoothSale/createBoothSaleAndSubmitBookAudit.do", sale(p, "G01")));
        int saleId = saleId(p, "G01");
        int first = queryInt("select id from smerp_agent_sale_book_audit_detail where sale_id = ?", saleId);
        // the applicant, this step and the level still to come
        assertEquals(3, get(null, "/smerpAgentSaleBookAuditDetail/auditDetail.do", "detailId", first).getJSONObject("data")
                .getJSONArray("details").size());
        assertEquals("400", post(ticket, "/smerpAgentSaleBookAuditDetail/bookAudit.do", "id", first).getString("code"));
        freshWechatToken();
        assertOk(post(ticket, "/smerpAgentSaleBookAuditDetail/bookAudit.do", "id", first, "auditResult", 1, "auditDesc", "ok"));
        int next = queryInt("select id from smerp_agent_sale_book_audit_detail where sale_id = ? and audit_level = 2", saleId);
        assertTrue(lastNoticeTo(secondWechat).getJSONObject("textcard").getString("url").contains("id=" + next));
        assertEquals(1, post(null, "/smerpAgentSaleBookAuditDetail/weixinMyAuditList.do", "wechatNo", secondWechat).getJSONObject("data").getInteger("total"));
        assertOk(post(null, "/smerpAgentSaleBookAuditDetail/cuiAudit.do", "detailId", next, "userId", second));
        assertOk(post(null, "/smerpAgentSaleBookAuditDetail/weixinBookAudit.do", "id", next, "auditResult", 1, "auditDesc", "ok", "wechatNo", secondWechat));
        assertEquals(2, queryInt("select agent_book_audit_status from smerp_booth_sale where id = ?", saleId));
        assertEquals(1, post(login(second), "/smerpAgentSaleBookAuditDetail/myAuditList.do").getJSONObject("data").getInteger("total"));

        // booked again and refused at the first level
        assertOk(post(ticket, "/smerpBoothSale/submitBookAudit.do", "saleId", saleId));
        assertOk(post(ticket, "/smerpBoothSale/modifyBoothSaleAndSubmitBookAudit.do", sale(p, "G02", "id", saleId)));
        int again = queryInt("select max(id) from smerp_agent_sale_book_audit_detail where sale_id = ?", saleId);
        assertOk(post(ticket, "/smerpAgentSaleBookAuditDetail/bookAudit.do", "id", again, "auditResult", 2, "auditDesc", "no"));
        assertEquals(3, queryInt("select agent_book_audit_status from smerp_booth_sale where id = ?", saleId));
        assertEquals(3, post(ticket, "/smerpAgentSaleBookAuditDetail/myApplyAuditList.do", "projectId", p.projectId).getJSONObject("data").getInteger("total"));
    }

    @Test
    void redirectsCarryTheWechatUserOfTheSignIn() throws Exception {
        // WeChat Work's sign-in page sends the member back with a code
        HttpClient http = HttpClient.newHttpClient();
        String authorize = env.getProperty("erp.map.wechatOauthUrl") + "/connect/oauth2/authorize?userid=" + secondWechat + "&redirect_uri=back";
        String back = http.send(HttpRequest.newBuilder(URI.create(authorize)).build(), HttpResponse.BodyHandlers.discarding())
                .headers().firstValue("Location").orElseThrow();
        String code = back.substring(back.indexOf("code=") + 5, back.indexOf('&'));
        freshWechatToken();
        HttpResponse<Void> redirect = http.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port
                + "/agreementRedirect/agreementRedirect.do?agreementId=7&code=" + code)).build(), HttpResponse.BodyHandlers.discarding());
        assertEquals(302, redirect.statusCode());
        assertEquals(env.getProperty("erp.map.boothAgreementAuditPage") + "?agreementId=7&weixinNo=" + secondWechat,
                redirect.headers().firstValue("Location").orElseThrow());
        redirect = http.send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/quotationRedirect/quotationRedirect.do?quotationId=8"))
                .build(), HttpResponse.BodyHandlers.discarding());
        assertEquals(env.getProperty("erp.map.boothQuotationAuditPage") + "?quotationId=8&weixinNo=null",
                redirect.headers().firstValue("Location").orElseThrow());
    }

    private JSONObject lastNoticeTo(String wechatNo) {
        for (int i = WECHAT.messages().size() - 1; i >= 0; i--) {
            if (wechatNo.equals(WECHAT.messages().get(i).getString("touser"))) {
                return WECHAT.messages().get(i);
            }
        }
        throw new AssertionError("no notice to " + wechatNo);
    }
}
