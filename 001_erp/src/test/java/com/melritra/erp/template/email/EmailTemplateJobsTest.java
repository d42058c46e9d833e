/*
 * Tests the e-mail template endpoints and batch sending of a template. Templates are created over
 * HTTP; rows the endpoints do not make, and checks on stored columns, go straight to the database
 * through sql(). uploadAndSend uploads an HTML body, creates a template that points to it with two
 * attachments and sends batches through the exhibitors' batchSendEmail endpoint. It then checks
 * both the mails recorded by WEBPOWER and the rows of smerp_email_log. The last test covers
 * templates that cannot be sent and a missing template id.
 */
package com.melritra.erp.template.email;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;
import com.melritra.stub.publicservice.WebpowerStandIn;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmerpEmailTemplateController (the templates, their files) and SmerpEmailTemplateWebpowerServiceImpl
 * (sending a template through the Webpower stand-in, as the exhibitors' batch mail does).
 */
class EmailTemplateJobsTest extends ApiTestBase {

    private static final String T = "/smerpEmailTemplate/";

    private Integer create(String ticket, Object... fields) {
        assertOk(post(ticket, T + "createEmailTemplate.do", fields));
        // fields[1] must be the name, so callers pass "name" as the first pair; the id is read
        // back by searching on that name.
        return post(ticket, T + "emailTemplateAll.do", "name", fields[1]).getJSONArray("data").getJSONObject(0).getInteger("id");
    }

    private static List<String> sql(String sql) throws Exception {
        List<String> rows = new ArrayList<>();
        // A new connection to the local database DB is opened for each call.
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + DB, "root", "")) {
            // execute returns true only when the statement yields a result set, so an INSERT
            // leaves the list empty; for a SELECT the statement runs again to read its rows.
            if (db.createStatement().execute(sql)) {
                ResultSet rs = db.createStatement().executeQuery(sql);
                while (rs.next()) {
                    // Only the first column is kept, as a string, e.g. ["1", "1"] for two
                    // send_status rows.
                    rows.add(rs.getString(1));
                }
            }
        }
        return rows;
    }

    private void sendBatch(String ticket, Integer templateId, String... emails) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String email : emails) {
            list.add(Map.of("exhibitorId", 7, "recieverEmail", email, "recieverName", "N " + email));
        }
        assertOk(postJson(ticket, "/smdmExhibitorBaseInfo/batchSendEmail.do", Map.of("templateId", templateId, "list", list)));
    }

    @Test
    void templates() throws Exception {
        String ticket = admin();
        String name = "tpl" + System.nanoTime();
        // A template without a name is refused with 400.
        assertEquals("400", post(ticket, T + "createEmailTemplate.do", "subject", "s").getString("code"));
        Integer first = create(ticket, "name", name + "a", "subject", "Hello", "fromName", "ERP", "type", 1, "content", "<p>hi</p>");
        Integer second = create(ticket, "name", name + "b", "subject", "Again", "fromName", "ERP", "type", 1, "content", "<p>again</p>");
        // The third template is written directly with creator 99, so it shows in the name search
        // but not in the admin's own list.
        sql("INSERT INTO smerp_email_template (name, create_by_id) VALUES ('" + name + "c', 99)");
        // queryByName matches the whole name: the bare prefix, which no template has, gives false.
        assertTrue(post(ticket, T + "queryByName.do", "name", name + "a").getBoolean("data"));
        assertFalse(post(ticket, T + "queryByName.do", "name", name).getBoolean("data"));

        JSONObject page = post(ticket, T + "emailTemplateList.do", "name", name, "pageSize", 2).getJSONObject("data");
        // A pageSize of 2 still reports a total of 3, and the directly inserted template comes
        // first.
        assertEquals(3, page.getIntValue("total"));
        assertEquals(name + "c", page.getJSONArray("list").getJSONObject(0).getString("name"));
        JSONArray mine = post(ticket, T + "emailTemplateList.do", "name", name, "flag", 1).getJSONObject("data").getJSONArray("list");
        // flag 1 keeps only the admin's two templates, newest first.
        assertEquals(List.of(second, first), mine.stream().map(o -> ((JSONObject) o).getInteger("id")).toList());

        // An update without fromName and subject is refused.
        assertEquals("400", post(ticket, T + "updateEmailTemplate.do", "id", first, "name", name + "a").getString("code"));
        assertOk(post(ticket, T + "updateEmailTemplate.do", "id", first, "name", name + "a", "fromName", "Sales", "subject", "Hi"));
        JSONObject found = get(ticket, T + "findEmailTemplate.do", "id", first).getJSONObject("data");
        assertEquals("Hi", found.getString("subject"));
        // The content was not sent with the update and keeps its value.
        assertEquals("<p>hi</p>", found.getString("content"));
        assertEquals("管理员", found.getString("createBy"));
        assertEquals(List.of("1"), sql("SELECT send_id FROM smerp_email_template WHERE id = " + first));

        // a template tied to a project stays
        sql("INSERT INTO smerp_email_template_project (template_id, project_id, project_type) VALUES (" + first + ", 3, 1)");
        // The project link makes the removal fail with 500.
        assertEquals("500", post(ticket, T + "remove.do", "id", first).getString("code"));
        assertOk(post(ticket, T + "remove.do", "id", second));
        assertEquals(2, post(ticket, T + "emailTemplateAll.do", "name", name).getJSONArray("data").size());
        // Without ids the batch delete answers 400.
        assertEquals("400", post(ticket, T + "deleteBatch.do").getString("code"));
        // The first row of the earlier page is the third template, the one inserted by SQL.
        Integer third = page.getJSONArray("list").getJSONObject(0).getInteger("id");
        // The ids are wrapped in commas. A batch that includes the project-linked template fails
        // as a whole, and the next check shows the third template was not removed either.
        assertEquals("500", post(ticket, T + "deleteBatch.do", "ids", "," + first + "," + third + ",").getString("code"));
        assertEquals(2, post(ticket, T + "emailTemplateAll.do", "name", name).getJSONArray("data").size());
        assertOk(post(ticket, T + "deleteBatch.do", "ids", "," + third + ","));
        assertEquals(List.of(first), post(ticket, T + "emailTemplateAll.do", "name", name).getJSONArray("data").stream()
                .map(o -> ((JSONObject) o).getInteger("id")).toList());
    }

    @Test
    void uploadAndSend() throws Exception {
        String ticket = admin();
        String html = "<h1>欢迎</h1>";
        // The upload answers with the stored file's URL in data.
        String url = upload(ticket, T + "uploadFiles.do", "welcome.html", html.getBytes(StandardCharsets.UTF_8)).getString("data");
        assertTrue(url.contains("erp/template"), url);

        String name = "send" + System.nanoTime();
        Integer id = create(ticket, "name", name, "subject", "Welcome", "fromName", "ERP", "type", 2, "fileUrl", url,
                "attachment", "[{\"url\":\"file:/a.pdf\"},{\"url\":\"file:/b.pdf\"}]");
        // This answers true before the first send and false after it.
        assertTrue(post(ticket, T + "findInfoTemplateById.do", "id", id).getBoolean("data"));
        // WEBPOWER's sent() list spans the whole run, so only the mails after this index belong to
        // this test.
        int before = WEBPOWER.sent().size();
        sendBatch(ticket, id, "a@example.com", "b@example.com");

        List<WebpowerStandIn.Sent> sent = WEBPOWER.sent().subList(before, WEBPOWER.sent().size());
        assertEquals(List.of("a@example.com", "b@example.com"), sent.stream().map(WebpowerStandIn.Sent::to).toList());
        WebpowerStandIn.Sent mail = sent.get(0);
        // The mailing's HTML is the uploaded file's content, read back through fileUrl.
        assertEquals(html, mail.mailing().getEmailHtml());
        assertEquals("Welcome", mail.mailing().getSubject());
        assertEquals("ERP", mail.mailing().getFromName());
        assertEquals(1, mail.mailing().getSenderId());
        // The attachment urls are joined with commas, in their given order.
        assertEquals("file:/a.pdf,file:/b.pdf", mail.mailFileUrl());
        assertEquals(1, mail.groupId());
        assertEquals("cn", mail.lang());
        assertFalse(post(ticket, T + "findInfoTemplateById.do", "id", id).getBoolean("data"));
        // The template's mailing id links the log rows of all its sends.
        String mailing = sql("SELECT webpower_mailing_id FROM smerp_email_template_webpower WHERE template_id = " + id).get(0);
        assertEquals(List.of("1", "1"), sql("SELECT send_status FROM smerp_email_log WHERE webpower_mailing_id = " + mailing));
        // Each log remark ends with fixed text followed by the template's name.
        assertTrue(sql("SELECT remark FROM smerp_email_log WHERE webpower_mailing_id = " + mailing).get(0).endsWith("发送了" + name));

        // the mailing set up the first time is sent again; a refused address is logged as failed
        sendBatch(ticket, id, "nobody");
        sendBatch(ticket, id, "c@example.com");
        WebpowerStandIn.Sent again = WEBPOWER.sent().get(WEBPOWER.sent().size() - 1);
        // The later send reuses the very same mailing object, and it carries no attachments.
        assertSame(mail.mailing(), again.mailing());
        assertNull(again.mailFileUrl());
        // Ordered by id, the refused address "nobody" is logged as -1 and the next one as 1.
        assertEquals(List.of("-1", "1"), sql("SELECT send_status FROM smerp_email_log WHERE webpower_mailing_id = " + mailing
                + " AND reciever_email IN ('nobody', 'c@example.com') ORDER BY id"));
        // a blank address stops the batch; the mail sent before it is still logged
        sendBatch(ticket, id, "d@example.com", " ");
        assertEquals(List.of("1"), sql("SELECT send_status FROM smerp_email_log WHERE webpower_mailing_id = " + mailing
                + " AND reciever_email = 'd@example.com'"));
    }

    @Test
    void templatesThatCannotBeSent() throws Exception {
        String ticket = admin();
        // Neither content nor fileUrl is given, so there is nothing to send.
        Integer empty = create(ticket, "name", "empty" + System.nanoTime(), "subject", "Nothing", "fromName", "ERP", "type", 1);
        int before = WEBPOWER.sent().size();
        sendBatch(ticket, empty, "a@example.com");
        // 999999 is taken as an id with no template.
        sendBatch(ticket, 999999, "a@example.com");
        // Neither batch reaches WEBPOWER.
        assertEquals(before, WEBPOWER.sent().size());
        // This is still true, since nothing was sent.
        assertTrue(post(ticket, T + "findInfoTemplateById.do", "id", empty).getBoolean("data"));
        // Without an id the check answers 400.
        assertEquals("400", post(ticket, T + "findInfoTemplateById.do").getString("code"));
    }
}
