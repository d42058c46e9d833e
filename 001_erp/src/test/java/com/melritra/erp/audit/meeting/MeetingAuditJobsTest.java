/*
 * Drives the meeting quotation and contract approval flows end to end through the HTTP endpoints,
 * then checks each step in three places: the sale and audit tables read over JDBC, the JSON
 * answers, and the WeChat Work cards recorded for each user's weixin_no. Each test builds its own
 * approvers, project, approval chain and rooms, with names suffixed by System.nanoTime() so that
 * lookups by name find only that test's rows. Audit rows are found by sale, type and level, and
 * the highest id wins, so after a resubmission the newest row is the one read. Calls must follow
 * the chain's order, because a level's row exists only once the level before it has passed.
 */
package com.melritra.erp.audit.meeting;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.exhibitionArea.project.meeting.MeetingTestBase;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpMeetingAuditDetailController: the approval chains of meeting quotations and contracts, on
 * the PC and on WeChat, with the WeChat Work notices to approvers, applicants and copied users.
 */
class MeetingAuditJobsTest extends MeetingTestBase {

    /**
     * Used only to clear the cached WeChat token before each test.
     */
    @Autowired
    private RedisTemplate<Object, Object> redis;

    /** A WeChat token cached in Redis by another run's stand-in is unknown to this run's one. */
    @BeforeEach
    void forgetOtherWechatTokens() {
        redis.delete("companyWechatToken");
    }

    /**
     * Follows a quotation through a two-level chain with one copied user: level 1 is passed on
     * WeChat and level 2 on the PC, checking the sale state, the cards and the lists after each
     * step.
     */
    @Test
    void quotationGoesUpATwoLevelChain() {
        String ticket = admin();
        int first = newUser("a1");
        int second = newUser("a2");
        int cc = newUser("cc");
        int projectId = project(ticket, "ap" + System.nanoTime(), 1);
        // Type 1 is the quotation chain, the same type that auditId(saleId, 1, level) reads below;
        // the copied user's id is passed as a string, then the approvers in level order.
        chain(ticket, projectId, 1, String.valueOf(cc), first, second);
        // The nanoTime suffix makes saleId(exhibitor) match only this sale.
        String exhibitor = "Delta" + System.nanoTime();
        assertOk(postJson(ticket, "/smerpMeetingSale/createMeetingSaleAndSubmitQuotation.do",
                sale(projectId, exhibitor, roomDetail(ticket, "r" + System.nanoTime(), 500000, 400000), 500000, 450000)));
        int saleId = saleId(exhibitor);
        // State 2 holds while any level is pending; it is still 2 after level 1 passes, as checked
        // below.
        assertEquals(2, saleState(saleId));
        int quotationId = jdbc.queryForObject("select id from smerp_meeting_quotation where sale_id = ?", Integer.class, saleId);
        int level1 = auditId(saleId, 1, 1);
        // At submission only the level-1 approver and the copied user get a card; the second
        // approver's first card comes only after level 1 passes.
        assertEquals(List.of("报价审核"), titles(first));
        assertEquals(List.of("报价审核"), titles(cc));

        // on WeChat the first approver sees the chain to come, and passes it on
        JSONArray chain = get(null, "/smerpMeetingAuditDetail/weixinQuotationTobeAudit.do", "quotationId", quotationId, "meetingAuditId", level1)
                .getJSONObject("data").getJSONArray("details");
        // The chain lists one entry ahead of the two approver levels, so there are three entries
        // at levels 0, 1 and 2, and index 2 is the second approver.
        assertEquals(List.of(0, 1, 2), chain.stream().map(o -> ((JSONObject) o).getInteger("auditLevel")).collect(Collectors.toList()));
        assertEquals(second, chain.getJSONObject(2).getInteger("userId"));
        // Without auditDesc and wechatNo the WeChat audit call answers code 400 and the row stays
        // pending.
        assertEquals("400", get(null, "/smerpMeetingAuditDetail/weixinQuotationAudit.do", "id", level1, "auditResult", 1).getString("code"));
        // On WeChat the approver is identified by weixin_no rather than by a ticket, so the ticket
        // argument is null.
        assertOk(get(null, "/smerpMeetingAuditDetail/weixinQuotationAudit.do", "id", level1, "auditResult", 1, "auditDesc", "ok", "wechatNo", wechat(first)));
        // Passing level 1 creates the level-2 row, so it can only be read at this point.
        int level2 = auditId(saleId, 1, 2);
        assertEquals(2, saleState(saleId));
        assertEquals(List.of("报价审核"), titles(second));
        assertEquals(level2, post(null, "/smerpMeetingAuditDetail/weixinMyAuditList.do", "wechatNo", wechat(second)).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getInteger("id"));
        // The reminder call sends the pending approver a second card whose title carries a prefix,
        // which is why the list below has two entries.
        assertOk(post(null, "/smerpMeetingAuditDetail/cuiQuotationAudit.do", "sourceId", quotationId, "type", 1, "userId", second, "meetingAuditId", level2));
        assertEquals(List.of("报价审核", "（催一下）报价审核"), titles(second));

        // the last level passes it on the PC: the quotation is approved, the copied user told
        String secondTicket = login(second);
        // progressStatus 1 counts this exhibitor's pending items: 1 before the decision and 0
        // after it.
        assertEquals(1, post(secondTicket, "/smerpMeetingAuditDetail/myAuditList.do", "progressStatus", 1, "exhibitorName", exhibitor)
                .getJSONObject("data").getInteger("total"));
        // An id with no auditResult gives code 400.
        assertEquals("400", post(secondTicket, "/smerpMeetingAuditDetail/quotationAudit.do", "id", level2).getString("code"));
        assertOk(post(secondTicket, "/smerpMeetingAuditDetail/quotationAudit.do", "id", level2, "auditResult", 1, "auditDesc", "fine"));
        // Once the last level passes, the sale moves from 2 to 4 and the quotation's
        // service_states becomes 5.
        assertEquals(4, saleState(saleId));
        assertEquals(5, jdbc.queryForObject("select service_states from smerp_meeting_quotation where id = ?", Integer.class, quotationId));
        // the copied user hears of each level's decision
        assertEquals(List.of("报价审核", "报价审核结果", "报价审核结果"), titles(cc));
        // The first approver gets a single result card in addition to the request card.
        assertEquals(List.of("报价审核", "报价审核结果"), titles(first));
        assertEquals(0, post(secondTicket, "/smerpMeetingAuditDetail/myAuditList.do", "progressStatus", 1, "exhibitorName", exhibitor)
                .getJSONObject("data").getInteger("total"));

        // The detail call needs both sourceId and meetingAuditId; auditContent comes back as a
        // JSON string, so it is parsed a second time.
        JSONObject detail = get(ticket, "/smerpMeetingAuditDetail/quotationAuditDetail.do", "sourceId", quotationId, "meetingAuditId", level2).getJSONObject("data");
        assertEquals(exhibitor, JSONObject.parseObject(detail.getString("auditContent")).getString("exhibitorName"));
        // Index 2 of the details is the level-2 entry, which carries the PC approver's "fine".
        assertEquals("fine", detail.getJSONArray("details").getJSONObject(2).getString("auditDesc"));
        // The sale-side view lists the same three entries as the audit-side detail.
        assertEquals(3, get(ticket, "/smerpMeetingSale/quotationAuditDetail.do", "saleId", saleId).getJSONObject("data").getJSONArray("details").size());
        // the applicant's list holds the submission once
        assertEquals(1, post(ticket, "/smerpMeetingAuditDetail/myApplyAuditList.do", "exhibitorName", exhibitor).getJSONObject("data").getInteger("total"));
        // Each failure has its own code: sourceId 0 gives 5101, a missing meetingAuditId gives
        // 400, and an unknown weixin_no on the list gives 5100.
        assertEquals("5101", get(ticket, "/smerpMeetingAuditDetail/quotationAuditDetail.do", "sourceId", 0, "meetingAuditId", level2).getString("code"));
        assertEquals("400", get(ticket, "/smerpMeetingAuditDetail/quotationAuditDetail.do", "sourceId", quotationId).getString("code"));
        assertEquals("5100", post(null, "/smerpMeetingAuditDetail/weixinMyAuditList.do", "wechatNo", "nobody").getString("code"));
    }

    /**
     * Checks that a price under the room's threshold needs a reason and takes a one-level chain,
     * that a refusal frees the room, and that a fair price goes up the two-level chain.
     */
    @Test
    void contractBelowTheMinimumPriceTakesTheSpecialChain() {
        String ticket = admin();
        int approver = newUser("c1");
        int projectId = project(ticket, "ac" + System.nanoTime(), 1);
        int detailId = roomDetail(ticket, "r" + System.nanoTime(), 500000, 400000);
        JSONObject cheap = new JSONObject().fluentPut("projectId", projectId)
                .fluentPut("details", List.of(new JSONObject().fluentPut("id", detailId).fluentPut("discountPrice", 300000)));
        // Before any contract chain exists, the check answers with a message rather than a
        // boolean.
        assertEquals("未设置审批规则！", postJson(ticket, "/smerpMeetingSale/isWriteReasonBySaleContent.do", cheap).getString("message"));
        // Type 2 is the contract chain with no copied user; user 1 is the account behind the admin
        // ticket, which passes level 2 further down.
        chain(ticket, projectId, 2, null, approver, 1);
        // 300000 needs a reason and 450000 does not; with no details at all the call answers 400.
        assertEquals(true, postJson(ticket, "/smerpMeetingSale/isWriteReasonBySaleContent.do", cheap).getBoolean("data"));
        cheap.getJSONArray("details").getJSONObject(0).put("discountPrice", 450000);
        assertEquals(false, postJson(ticket, "/smerpMeetingSale/isWriteReasonBySaleContent.do", cheap).getBoolean("data"));
        assertEquals("400", postJson(ticket, "/smerpMeetingSale/isWriteReasonBySaleContent.do", new JSONObject().fluentPut("projectId", projectId)).getString("code"));

        // the special chain has one level: the approver refuses, and the room is for sale again
        String exhibitor = "Eps" + System.nanoTime();
        // The 300000 contract goes to the special chain, so its WeChat detail below has 2 entries,
        // where the normal chain gives 3.
        assertOk(postJson(ticket, "/smerpMeetingSale/createMeetingSaleAndSubmitAgreement.do", sale(projectId, exhibitor, detailId, 500000, 300000)));
        int saleId = saleId(exhibitor);
        // Submitting a contract puts the sale in state 5.
        assertEquals(5, saleState(saleId));
        int agreementId = jdbc.queryForObject("select id from smerp_meeting_agreement where sale_id = ?", Integer.class, saleId);
        int audit = auditId(saleId, 2, 1);
        assertEquals(List.of("合同审核"), titles(approver));
        assertEquals(2, get(null, "/smerpMeetingAuditDetail/weixinAgreementTobeAudit.do", "agreementId", agreementId, "meetingAuditId", audit)
                .getJSONObject("data").getJSONArray("details").size());
        // An unknown weixin_no on the contract audit gives 500, whereas the quotation list gave
        // 5100.
        assertEquals("500", post(null, "/smerpMeetingAuditDetail/weixinAgreementAudit.do", "id", audit, "auditResult", 2, "wechatNo", "nobody").getString("code"));
        // auditResult 2 refuses the contract.
        assertOk(post(null, "/smerpMeetingAuditDetail/weixinAgreementAudit.do", "id", audit, "auditResult", 2, "auditDesc", "too low", "wechatNo", wechat(approver)));
        // A refusal sets the sale to 6 and the agreement to 20, and it resets the room's
        // sale_status to 0.
        assertEquals(6, saleState(saleId));
        assertEquals(20, jdbc.queryForObject("select service_states from smerp_meeting_agreement where id = ?", Integer.class, agreementId));
        assertEquals(0, jdbc.queryForObject("select sale_status from smerp_meeting_room_detail where id = ?", Integer.class, detailId));
        // Entry 1, the single approver level, records the refusal as auditResult 2.
        assertEquals(2, get(ticket, "/smerpMeetingAuditDetail/agreementAuditDetail.do", "sourceId", agreementId, "meetingAuditId", audit)
                .getJSONObject("data").getJSONArray("details").getJSONObject(1).getInteger("auditResult"));

        // at the normal price (in another room) it goes up the two-level chain and is approved on the PC
        JSONObject fair = sale(projectId, exhibitor, roomDetail(ticket, "r" + System.nanoTime(), 500000, 400000), 500000, 450000).fluentPut("id", saleId);
        assertOk(postJson(ticket, "/smerpMeetingSale/modifyMeetingSaleAndSubmitAgreement.do", fair));
        // auditId is queried again because max(id) now points at the rows of the new chain.
        assertOk(post(login(approver), "/smerpMeetingAuditDetail/agreementAudit.do", "id", auditId(saleId, 2, 1), "auditResult", 1, "auditDesc", "ok"));
        // The sale stays at 5 until the last level passes, then moves to 7.
        assertEquals(5, saleState(saleId));
        assertOk(post(ticket, "/smerpMeetingAuditDetail/agreementAudit.do", "id", auditId(saleId, 2, 2), "auditResult", 1, "auditDesc", "ok"));
        assertEquals(7, saleState(saleId));
        assertEquals(3, get(ticket, "/smerpMeetingSale/agreementAuditDetail.do", "saleId", saleId).getJSONObject("data").getJSONArray("details").size());
        // An unknown agreement gives 5102, which differs from the quotation's 5101.
        assertEquals("5102", get(ticket, "/smerpMeetingAuditDetail/agreementAuditDetail.do", "sourceId", 0, "meetingAuditId", audit).getString("code"));

        // a new quotation voids the old one and is audited afresh
        assertOk(postJson(ticket, "/smerpMeetingSale/modifyMeetingSaleAndSubmitQuotation.do", fair));
        // Submitting a new quotation puts the sale back to 2, the pending state seen in the first
        // test.
        assertEquals(2, saleState(saleId));
    }

    /**
     * max(id) is needed because a resubmitted sale has more than one row for the same type and
     * level.
     */
    private int auditId(int saleId, int type, int level) {
        return jdbc.queryForObject("select max(id) from smerp_meeting_audit_detail where sale_id = ? and type = ? and audit_level = ?",
                Integer.class, saleId, type, level);
    }

    /**
     * queryForObject throws when no row matches, so an unknown user id fails the test here.
     */
    private String wechat(int userId) {
        return jdbc.queryForObject("select weixin_no from smdm_user where id = ?", String.class, userId);
    }

    /** The titles of the WeChat Work cards sent to the user, oldest first. */
    private List<String> titles(int userId) {
        // Cards are matched on touser against the user's weixin_no, across every message recorded
        // so far.
        String weixinNo = wechat(userId);
        return WECHAT.messages().stream().filter(m -> weixinNo.equals(m.getString("touser")))
                .map(m -> m.getJSONObject("textcard").getString("title")).collect(Collectors.toList());
    }
}
