package com.melritra.erp.audit.aging;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The follow-up delays of an exhibitor: SmdmExhibitorAgingTypeController (the delay types and the
 * application), SmdmExhibitorAgingAuditConfigController (who approves a type, level by level) and
 * SmdmExhibitorAgingAuditDetailController (the approvals, on the PC and in WeChat Work, whose
 * notices reach the WeChat Work stand-in).
 */
class AgingAuditJobsTest extends ApiTestBase {

    /**
     * Prefix of the approval-step endpoints; each path below is appended to it.
     */
    private static final String DETAIL = "/smdmExhibitorAgingAuditDetail/";

    /**
     * Used only to delete the cached WeChat Work token before a call that sends notices.
     */
    @Autowired
    private RedisTemplate redisTemplate;

    @Test
    void delayTypes() {
        String t = admin();
        // Exactly the delay types 2 and 3, in this order; any other delay type in the seed data
        // breaks this.
        JSONArray types = post(t, "/smdmExhibitorAgingType/delayAll.do").getJSONArray("data");
        assertEquals(List.of(2, 3), types.stream().map(o -> ((JSONObject) o).getInteger("id")).toList());
        // The nanoTime suffix keeps the name unique, so the lookup by name in exhibitor() finds
        // only this exhibitor.
        Integer ex = exhibitor(t, "延期" + System.nanoTime());
        // Without exhibitorId the application is refused with 400.
        assertEquals("400", post(t, "/smdmExhibitorAgingType/applyDelay.do", "agingTypeId", 3).getString("code"));
        // no approver for the type: in force at once, from today
        assertOk(post(t, "/smdmExhibitorAgingType/applyDelay.do", "agingTypeId", 3, "exhibitorId", ex));
        // Type 3 gives 90 days, so the date is today plus 90. Only the yyyy-MM-dd prefix is
        // compared, and a run across midnight can fail.
        assertEquals(LocalDate.now().plusDays(90).toString(), exhibitorById(t, ex).getString("followUpEffectiveDate").substring(0, 10));
        // An unknown type id is answered with 500, not 400.
        assertEquals("500", post(t, "/smdmExhibitorAgingType/applyDelay.do", "agingTypeId", 99, "exhibitorId", ex).getString("code"));
    }

    @Test
    void approvers() {
        String t = admin();
        Integer a = user(t, "甲");
        Integer b = user(t, "乙");
        String set = "/smdmExhibitorAgingAuditConfig/setConfig.do";
        // A setting without auditLevelVOList is refused.
        assertEquals("400", postJson(t, set, Map.of("id", 2)).getString("code"));
        assertOk(postJson(t, set, Map.of("id", 2, "ccIds", "1", "auditLevelVOList", List.of(
                Map.of("auditLevel", 1, "userId", a, "userName", "甲"), Map.of("auditLevel", 2, "userId", b, "userName", "乙")))));
        JSONObject type = post(t, "/smdmExhibitorAgingAuditConfig/findByAgingTypeId.do", "agingTypeId", 2).getJSONObject("data");
        // Type 2 carries 30 days, which later tests rely on for the new date.
        assertEquals(30, type.getIntValue("days"));
        assertEquals(2, type.getJSONArray("auditLevelVOList").size());
        // The ccIds given with the request are read back on the level at index 1, the second one.
        assertEquals("1", type.getJSONArray("auditLevelVOList").getJSONObject(1).getString("ccIds"));
        // Without agingTypeId the lookup answers 400.
        assertEquals("400", post(t, "/smdmExhibitorAgingAuditConfig/findByAgingTypeId.do").getString("code"));
        // a new setting takes the place of the old one
        assertOk(postJson(t, set, Map.of("id", 2, "auditLevelVOList", List.of(Map.of("auditLevel", 1, "userId", b, "userName", "乙")))));
        JSONArray types = post(t, "/smdmExhibitorAgingAuditConfig/delayAll.do").getJSONArray("data");
        // The first entry of this list is expected to be type 2, now with 乙 as its only approver.
        assertEquals("乙", types.getJSONObject(0).getString("auditUser"));
        assertEquals(1, post(t, "/smdmExhibitorAgingAuditConfig/findByAgingTypeId.do", "agingTypeId", 2).getJSONObject("data")
                .getJSONArray("auditLevelVOList").size());
    }

    @Test
    void approvalLevelByLevel() {
        String t = admin();
        Integer a = user(t, "审一");
        Integer b = user(t, "审二");
        // All tests share the one setting of type 2, so each test sets its own chain before
        // applying.
        assertOk(postJson(t, "/smdmExhibitorAgingAuditConfig/setConfig.do", Map.of("id", 2, "auditLevelVOList", List.of(
                Map.of("auditLevel", 1, "userId", a, "userName", "审一"), Map.of("auditLevel", 2, "userId", b, "userName", "审二")))));
        String name = "审批" + System.nanoTime();
        Integer ex = exhibitor(t, name);
        // Deleting the token makes the service fetch a fresh one before it sends the notice.
        newWechatToken();
        assertOk(post(t, "/smdmExhibitorAgingType/applyDelay.do", "agingTypeId", 2, "exhibitorId", ex));
        // Status 1 while the chain is running; below, 2 follows approval and 3 follows refusal.
        assertEquals(1, exhibitorById(t, ex).getIntValue("delayAuditStatus"));
        assertTrue(noticeTo("wx" + a, "延期申请"));

        String ticketA = login(a);
        // The approver was just created, so the first entry of the list is this application.
        JSONObject first = post(ticketA, DETAIL + "myAuditList.do").getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(name, first.getString("exhibitorName"));
        assertEquals("延期一个月", first.getString("agingName"));
        // Without auditResult the decision is refused.
        assertEquals("400", post(ticketA, DETAIL + "delayAudit.do", "id", first.getInteger("id")).getString("code"));
        newWechatToken();
        assertOk(post(ticketA, DETAIL + "delayAudit.do", "id", first.getInteger("id"), "auditResult", 1, "auditDesc", "可"));
        // the second level has it now
        assertTrue(noticeTo("wx" + b, "延期申请"));
        // The WeChat list takes no ticket; the approver is found by wechatNo alone.
        JSONObject second = post(null, DETAIL + "weixinMyAuditList.do", "wechatNo", "wx" + b).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0);
        assertEquals(2, second.getIntValue("auditLevel"));
        // Passing the first level does not end the chain, so the status stays at 1.
        assertEquals(1, exhibitorById(t, ex).getIntValue("delayAuditStatus"));
        newWechatToken();
        assertOk(post(null, DETAIL + "cuiAudit.do", "detailId", second.getInteger("id"), "userId", b));
        // The reminder needs userId; without it the answer is 400.
        assertEquals("400", post(null, DETAIL + "cuiAudit.do", "detailId", second.getInteger("id")).getString("code"));

        JSONObject steps = get(null, DETAIL + "tobeAudit.do", "detailId", second.getInteger("id")).getJSONObject("data");
        // Three entries: one leading entry, then the two levels, so level 1 sits at index 1.
        assertEquals(3, steps.getJSONArray("details").size());
        assertEquals("wx" + a, steps.getJSONArray("details").getJSONObject(1).getString("wechatNo"));
        // Without auditResult and wechatNo the WeChat decision is refused.
        assertEquals("400", get(null, DETAIL + "weixinAudit.do", "id", second.getInteger("id")).getString("code"));
        newWechatToken();
        assertOk(get(null, DETAIL + "weixinAudit.do", "id", second.getInteger("id"), "auditResult", 1, "wechatNo", "wx" + b,
                "auditDesc", "同意"));
        JSONObject delayed = exhibitorById(t, ex);
        assertEquals(2, delayed.getIntValue("delayAuditStatus"));
        assertEquals(2, delayed.getIntValue("followUpAgingType"));
        // Type 2 gives 30 days from the day of the final approval.
        assertEquals(LocalDate.now().plusDays(30).toString(), delayed.getString("followUpEffectiveDate").substring(0, 10));
        // The result card also reaches the first-level approver.
        assertTrue(noticeTo("wx" + a, "延期申请结果"));

        // the applicant sees one application, at its last step
        JSONArray mine = post(t, DETAIL + "myApplyAuditList.do").getJSONObject("data").getJSONArray("list");
        // The admin's list holds applications from other tests, so only this exhibitor's rows
        // count.
        List<JSONObject> forThisExhibitor = mine.stream().map(o -> (JSONObject) o).filter(o -> ex.equals(o.getInteger("exhibitorId"))).toList();
        assertEquals(1, forThisExhibitor.size());
        assertEquals(2, forThisExhibitor.get(0).getIntValue("auditLevel"));
    }

    @Test
    void aRefusedDelayLeavesTheDate() {
        String t = admin();
        Integer a = user(t, "拒");
        assertOk(postJson(t, "/smdmExhibitorAgingAuditConfig/setConfig.do", Map.of("id", 2, "auditLevelVOList", List.of(
                Map.of("auditLevel", 1, "userId", a, "userName", "拒")))));
        Integer ex = exhibitor(t, "拒绝" + System.nanoTime());
        newWechatToken();
        assertOk(post(t, "/smdmExhibitorAgingType/applyDelay.do", "agingTypeId", 2, "exhibitorId", ex));
        String ticketA = login(a);
        Integer step = post(ticketA, DETAIL + "myAuditList.do").getJSONObject("data").getJSONArray("list").getJSONObject(0).getInteger("id");
        assertOk(post(ticketA, DETAIL + "delayAudit.do", "id", step, "auditResult", 2, "auditDesc", "不可"));
        JSONObject refused = exhibitorById(t, ex);
        // Refusal sets status 3 and leaves the exhibitor's date unset.
        assertEquals(3, refused.getIntValue("delayAuditStatus"));
        assertEquals(null, refused.getString("followUpEffectiveDate"));
    }

    /** The token that the service keeps in Redis may be one that another run's stand-in issued. */
    private void newWechatToken() {
        redisTemplate.delete("companyWechatToken");
    }

    /**
     * Any message recorded so far counts, so recipients should be users made in the same test.
     */
    private static boolean noticeTo(String wechatNo, String title) {
        return WECHAT.messages().stream().anyMatch(m -> wechatNo.equals(m.getString("touser"))
                && title.equals(m.getJSONObject("textcard").getString("title")));
    }

    /**
     * Sets weixinNo to "wx" + id, which the notice checks match on. The id is known only after
     * creation, so a second call is needed.
     */
    private Integer user(String ticket, String name) {
        String username = "ag" + System.nanoTime();
        assertOk(post(ticket, "/smdmUser/createUser.do", "username", username, "name", name, "departmentId", 1, "roleId", 1));
        Integer id = get(ticket, "/smdmUser/userList.do", "username", username).getJSONObject("data").getJSONArray("list")
                .getJSONObject(0).getInteger("id");
        assertOk(post(ticket, "/smdmUser/modifyUser.do", "id", id, "roleId", 1, "weixinNo", "wx" + id));
        return id;
    }

    private Integer exhibitor(String ticket, String name) {
        assertOk(post(ticket, "/smdmExhibitorBaseInfo/createExhibitor.do", "name", name));
        return post(ticket, "/smdmExhibitorBaseInfo/exhibitorAll.do", "name", name).getJSONArray("data").getJSONObject(0).getInteger("id");
    }

    private JSONObject exhibitorById(String ticket, Integer id) {
        return post(ticket, "/smdmExhibitorBaseInfo/getExhibitorById.do", "id", id).getJSONObject("data");
    }
}
