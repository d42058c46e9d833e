/*
 * Exercises the exhibitor search over HTTP, from seeding the data to reading the result. An admin
 * ticket first creates an agent, then a contact with a fresh mobile, then an exhibitor whose name
 * shares the test's unique prefix. After that an anonymous caller asks for an SMS code, signs in
 * with it and searches. The steps must run in this order, because the search needs the ticket that
 * only the code's sign-in returns. The SMS provider is started once, in the static block, and its
 * record of sent messages is where the code is read from.
 */
package com.melritra.erp.exhibitionArea.exhibitor;

import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;
import com.melritra.stub.publicservice.SmsStandIn;

import java.io.IOException;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * ExhibitorSearchController: an agent's contact signs in with a code sent by SMS (the public
 * service's stand-in, a Dubbo provider in this JVM) and searches the exhibitors by name.
 */
class ExhibitorSearchJobsTest extends ApiTestBase {

    private static final SmsStandIn SMS;

    static {
        try {
            // Runs at class load, before any test. An IOException is rethrown as
            // IllegalStateException, since a static final field must be assigned or the
            // initialiser must fail.
            SMS = new SmsStandIn("redis://127.0.0.1:6379", DB, freePort()).start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    void searchWithAnSmsCode() throws InterruptedException {
        String t = admin();
        // Builds an 11-digit number that differs on each run. For a nanoTime of 123456789012, the
        // modulo leaves 66789012 and the offset makes 76789012, so the mobile is "13976789012".
        String mobile = "139" + (10000000 + System.nanoTime() % 90000000);
        String company = "检索" + System.nanoTime();
        assertOk(post(t, "/smdmExhibitorAgent/createAgent.do", "businessName", company + "代理"));
        Integer agent = post(t, "/smdmExhibitorAgent/agentAll.do", "businessName", company + "代理").getJSONArray("data")
                .getJSONObject(0).getInteger("id");
        assertOk(post(t, "/smdmExhibitorAgentContact/createContact.do", "exhibitorAgentId", agent, "name", "郑", "mobile", mobile));
        assertOk(post(t, "/smdmExhibitorBaseInfo/createExhibitor.do", "name", company + "有限公司"));

        String send = "/exhibitorSearch/sendMsgByMobile.do";
        assertEquals("400", post(null, send).getString("code"));
        assertEquals("5109", post(null, send, "mobile", "10000").getString("code"));
        JSONObject sent = post(null, send, "mobile", mobile);
        // the consumer learns of a provider that came up after it through the registry
        for (int i = 0; i < 50 && "500".equals(sent.getString("code")); i++) {
            Thread.sleep(200);
            sent = post(null, send, "mobile", mobile);
        }
        assertOk(sent);
        assertEquals(1, SMS.sent(mobile).size());
        // Takes the six digits that follow any leading non-digits, so a message "code 123456 ..."
        // yields "123456". A message that does not match is returned whole.
        String code = SMS.sent(mobile).get(0).replaceAll("^\\D*(\\d{6}).*$", "$1");
        // at least 45 seconds apart
        assertEquals("5155", post(null, send, "mobile", mobile).getString("code"));

        String valid = "/exhibitorSearch/smsCodeValid.do";
        assertEquals("400", post(null, valid, "mobile", mobile).getString("code"));
        // Chooses the wrong code so that it can never equal the real one.
        assertEquals("500", post(null, valid, "mobile", mobile, "smsCode", "000000".equals(code) ? "111111" : "000000").getString("code"));
        JSONObject cookie = post(null, valid, "mobile", mobile, "smsCode", code).getJSONObject("data");
        assertEquals("exhibitorSearchTicket", cookie.getString("name"));
        // a code signs in once
        assertEquals("500", post(null, valid, "mobile", mobile, "smsCode", code).getString("code"));

        String search = "/exhibitorSearch/findByBusinessName.do";
        // Without a cookie, or with a ticket the service never issued, the search answers "509".
        assertEquals("509", post(null, search, "name", company).getString("code"));
        assertEquals("509", post("none; exhibitorSearchTicket=made-up", search, "name", company).getString("code"));
        // the helpers send the ticket cookie; the search's own cookie goes beside it
        String cookies = "none; exhibitorSearchTicket=" + cookie.getString("value");
        assertEquals("400", post(cookies, search).getString("code"));
        JSONObject page = post(cookies, search, "name", company).getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        assertEquals(company + "有限公司", page.getJSONArray("list").getJSONObject(0).getString("name"));
    }
}
