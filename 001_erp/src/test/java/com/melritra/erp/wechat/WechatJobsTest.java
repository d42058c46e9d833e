package com.melritra.erp.wechat;

import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;
import com.melritra.erp.wechat.service.CompanyWechatManager;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * WechatController (sign-in through WeChat Work), the redirect pages that take its user id,
 * CompanyWechatService/CompanyWechatManager (the token cached in Redis, messages) and TestController.
 */
class WechatJobsTest extends ApiTestBase {

    private static final String PAGE = "http://127.0.0.1:8080/audit/boothQuotation.html";

    @Autowired
    private CompanyWechatManager manager;
    @Autowired
    private RedisTemplate redisTemplate;

    /** The Location of a GET that is not followed. */
    private static String redirect(String url) throws Exception {
        // HttpClient.newHttpClient() does not follow redirects by default, so the 302 and its
        // Location header come back unchanged.
        HttpResponse<String> resp = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url)).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(302, resp.statusCode(), url);
        return resp.headers().firstValue("Location").orElseThrow();
    }

    @Test
    void signInThroughWechat() throws Exception {
        redisTemplate.delete("companyWechatToken");
        String erp = "http://127.0.0.1:" + port;
        // These parameters travel through the whole chain and reappear on the final page.
        String query = "redirectUrlKey=boothQuotationAuditPage&quotationId=5";
        String oauth = redirect(erp + "/wechat/auth.do?" + query);
        // The redirect_uri names the host without the port, URL-encoded.
        String back = URLEncoder.encode("http://127.0.0.1/wechat/auth.do?" + query, StandardCharsets.UTF_8);
        assertTrue(oauth.contains("/connect/oauth2/authorize?appid=erp&redirect_uri=" + back + "&"), oauth);

        // WeChat Work signs wx-zhang in and sends the browser back (to the host without its port)
        String withCode = redirect(oauth.replace("&state=", "&userid=wx-zhang&state="));
        // The callback names the host without the port, so it is pointed back at the test server's
        // port.
        String page = redirect(withCode.replace("http://127.0.0.1/", erp + "/"));
        assertTrue(page.startsWith(PAGE + "?wechatNo=wx-zhang&" + query + "&code="), page);
        String token = manager.getToken();
        assertNotNull(token);

        // a second sign-in reuses the cached token; a used code gives no user
        String again = redirect(oauth.replace("&state=", "&userid=wx-wang&state="));
        assertTrue(redirect(again.replace("http://127.0.0.1/", erp + "/")).startsWith(PAGE + "?wechatNo=wx-wang&"));
        // Sending the same code a second time yields wechatNo=null.
        assertTrue(redirect(again.replace("http://127.0.0.1/", erp + "/")).startsWith(PAGE + "?wechatNo=null&"));
        assertEquals(token, manager.getToken());
    }

    @Test
    void messagesAndTheTokenTheyUse() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + DB, "root", "")) {
            // Fixed ids tie the rows together: detail 803 refers to sale 802, and user 801 has the
            // WeChat id wx-li.
            db.createStatement().execute("INSERT INTO smdm_user (id, username, name, weixin_no, enable) VALUES (801, 'li', '李', 'wx-li', 1)");
            db.createStatement().execute("INSERT INTO smerp_booth_sale (id, exhibitor_name, booth, create_by) VALUES (802, 'ACME', 'A-12', '王')");
            db.createStatement().execute("INSERT INTO smerp_agent_sale_book_audit_detail (id, sale_id) VALUES (803, 802)");
        }
        String ticket = admin();
        redisTemplate.delete("companyWechatToken");
        try {
            // These calls carry no ticket; without userId the answer is 400.
            assertEquals("400", post(null, "/smerpAgentSaleBookAuditDetail/cuiAudit.do", "detailId", 803).getString("code"));
            int sent = WECHAT.messages().size();
            assertOk(post(null, "/smerpAgentSaleBookAuditDetail/cuiAudit.do", "detailId", 803, "userId", 801));
            assertEquals(sent + 1, WECHAT.messages().size());
            // The message at index sent is the one this call added.
            JSONObject message = WECHAT.messages().get(sent);
            assertEquals("wx-li", message.getString("touser"));
            assertEquals("textcard", message.getString("msgtype"));
            assertEquals("1000009", message.getString("agentid"));
            JSONObject card = message.getJSONObject("textcard");
            assertEquals("（催一下）代理商展位预订申请审核", card.getString("title"));
            assertEquals("http://127.0.0.1:8080/approval/agent.html?wechatNo=wx-li&id=803", card.getString("url"));
            // The card text takes its creator and company from sale 802.
            assertTrue(card.getString("description").contains("发起人:王</div><div class='normal'>公司名称:ACME"));

            // TestController reads a made-up token back and then puts the real one back
            assertEquals("123123", get(ticket, "/test/testToken.do").getString("data"));
            assertOk(post(null, "/smerpAgentSaleBookAuditDetail/cuiAudit.do", "detailId", 803, "userId", 801));
            assertEquals(sent + 2, WECHAT.messages().size());
            redisTemplate.delete("companyWechatToken");
            assertOk(post(null, "/smerpAgentSaleBookAuditDetail/cuiAudit.do", "detailId", 803, "userId", 801));
            assertEquals(sent + 3, WECHAT.messages().size());
        } finally {
            // Clearing the key here keeps a made-up or stale token from reaching other tests.
            redisTemplate.delete("companyWechatToken");
        }
    }
}
