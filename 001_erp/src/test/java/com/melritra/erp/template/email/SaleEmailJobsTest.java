package com.melritra.erp.template.email;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;
import com.melritra.stub.publicservice.WebpowerStandIn;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The sales jobs' mails (booth, advert, meeting) and the exhibitor's single mail: the template and its
 * project link are set through their jobs, the sale and its files are rows (made by the sales jobs);
 * the mail is what the Webpower stand-in received.
 */
class SaleEmailJobsTest extends ApiTestBase {

    /** Runs one statement; gives back the generated id of an insert, or the first column of a query. */
    private static Object sql(String statement, Object... values) throws Exception {
        // A fresh connection per call means each statement runs under JDBC's default auto-commit,
        // so the row is visible to the application before the next request.
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + DB, "root", "");
             PreparedStatement ps = db.prepareStatement(statement, Statement.RETURN_GENERATED_KEYS)) {
            // JDBC parameters are 1-based, so values[0] binds to the first placeholder.
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            // execute() is true only when the statement yields a result set, as a select does; for
            // an insert it is false and the generated keys are read instead. So an insert gives
            // the new id and a count(*) query gives its Long.
            ResultSet rs = ps.execute() ? ps.getResultSet() : ps.getGeneratedKeys();
            // A query with no rows, or a statement that generates no key, gives null.
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    /**
     * Casting through Number accepts whatever integer type the driver returns for a key; a null
     * result would throw here, so callers pass only inserts with an auto id or queries that return
     * a row.
     */
    private static int insert(String statement, Object... values) throws Exception {
        return ((Number) sql(statement, values)).intValue();
    }

    /** An exhibitor with two contacts that have an address and one without; gives {exhibitor, first, second, no address}. */
    private static int[] exhibitor(String name) throws Exception {
        int id = insert("insert into smdm_exhibitor_baseinfo (name, status) values (?, 1)", name);
        String contact = "insert into smdm_exhibitor_contact (exhibitor_id, name, email, master, status) values (?, ?, ?, ?, 1)";
        // Only the first contact is master (1); the third has a null email, which the send tests
        // expect to be skipped.
        return new int[] {id, insert(contact, id, "甲", name + "@a.com", 1), insert(contact, id, "乙", name + "@b.com", 0),
                insert(contact, id, "丙", null, 0)};
    }

    /** A template with one attachment, linked (unless projectId is 0) to the project for a template type in Chinese; gives its id. */
    private int template(String ticket, int projectType, int projectId, int templateType) throws Exception {
        // The unique name lets the select by name below find exactly this template, since the
        // create call's response is not used for the id.
        String name = "sale" + System.nanoTime();
        // The subject becomes "主题" + name and the one attachment is file:/<name>.pdf; the tests
        // later match these by the prefix "主题sale" and the regex file:/sale\d+\.pdf.
        assertOk(post(ticket, "/smerpEmailTemplate/createEmailTemplate.do", "name", name, "subject", "主题" + name, "fromName", "ERP",
                "type", 1, "content", "<p>" + name + "</p>", "attachment", "[{\"url\":\"file:/" + name + ".pdf\"}]"));
        int id = ((Number) sql("select id from smerp_email_template where name = ?", name)).intValue();
        if (projectId != 0) {
            // The link is sent as a JSON body with language "cn"; callers pass projectType 1 for
            // booth, 2 for advert and 3 for meeting projects.
            assertOk(postJson(ticket, "/smerpEmailTemplateProject/setEmailTemplate.do", Map.of("projectId", projectId, "projectType", projectType,
                    "templateProjectList", List.of(Map.of("templateId", id, "templateType", templateType, "languageType", "cn")))));
        }
        return id;
    }

    private static List<WebpowerStandIn.Sent> sentSince(int before) {
        return WEBPOWER.sent().subList(before, WEBPOWER.sent().size());
    }

    private static List<String> to(List<WebpowerStandIn.Sent> sent) {
        return sent.stream().map(WebpowerStandIn.Sent::to).toList();
    }

    @Test
    void boothSaleMails() throws Exception {
        String ticket = admin();
        String name = "booth" + System.nanoTime();
        int[] ex = exhibitor(name);
        int parent = insert("insert into smerp_project_booth (name, year) values (?, 2099)", name);
        int project = insert("insert into smerp_project_booth (name, parent_id) values (?, ?)", name + "-A", parent);
        // contact_id is ex[2], the second contact, which the lookup is then expected to flag as
        // agreementContact.
        int sale = insert("insert into smerp_booth_sale (project_id, exhibitor_id, exhibitor_name, contact_id, booth, agreement_type, create_by_id,"
                + " exhibition_letter_url) values (?, ?, ?, ?, 'A01', 'cn', 1, 'file:/letter.pdf')", project, ex[0], name, ex[2]);
        // The quotation starts in state 5; the quotation send moves it to 7, as checked further
        // on.
        int quotation = insert("insert into smerp_booth_quotation (sale_id, file_url, service_states, status) values (?, 'file:/q.pdf', 5, 1)", sale);
        int agreement = insert("insert into smerp_booth_agreement (sale_id, file_url, back_file_url, service_states, status)"
                + " values (?, 'file:/a.pdf', 'file:/back.pdf', 5, 1)", sale);
        // the booth sale looks its templates up under the parent project
        int quoteTemplate = template(ticket, 1, parent, 1);

        String info = "/smerpBoothSale/findEmailInfoByParams.do";
        JSONObject found = get(ticket, info, "type", 1, "saleId", sale).getJSONObject("data");
        assertEquals(quoteTemplate, found.getIntValue("templateId"));
        assertTrue(found.getString("templateSubject").startsWith("主题sale"));
        JSONArray contacts = found.getJSONArray("contactVOList");
        // The lookup lists all three contacts, including the one with no address.
        assertEquals(3, contacts.size());
        assertEquals(ex[2], contacts.stream().map(c -> (JSONObject) c).filter(c -> c.getBooleanValue("agreementContact")).findFirst()
                .orElseThrow().getIntValue("id"));
        // No template is linked for type 2, so the lookup answers with a message instead of data.
        assertEquals("当前项目没有对应的邮件模版", get(ticket, info, "type", 2, "saleId", sale).getString("message"));
        assertEquals("5104", get(ticket, info, "type", 1, "saleId", 0).getString("code"));

        // the quotation to two contacts (the one without an address is passed over); it is marked sent
        int before = WEBPOWER.sent().size();
        JSONObject resp = post(ticket, "/smerpBoothSale/sendFileEmailForSale.do", "contactIds", ex[1] + "," + ex[2] + "," + ex[3],
                "type", 1, "templateId", quoteTemplate, "saleId", sale);
        assertOk(resp);
        assertEquals(2, resp.getJSONArray("data").size());
        List<WebpowerStandIn.Sent> sent = sentSince(before);
        assertEquals(List.of(name + "@a.com", name + "@b.com"), to(sent));
        WebpowerStandIn.Sent mail = sent.get(0);
        assertTrue(mail.mailing().getSubject().startsWith("主题sale"));
        // refileUrl carries the sale's file for the type, here the quotation, while mailFileUrl
        // carries the template's own attachment.
        assertEquals("file:/q.pdf", mail.refileUrl());
        assertTrue(mail.mailFileUrl().matches("file:/sale\\d+\\.pdf"), mail.mailFileUrl());
        assertEquals(name, mail.field().getExhibitorName());
        assertEquals("A01", mail.field().getBoothNo());
        // The sponsor fields are those of user 1, the create_by_id of the sale.
        assertEquals("管理员", mail.field().getSponsorName());
        assertEquals("13800000000", mail.field().getSponsorPhone());
        assertEquals(7, ((Number) sql("select service_states from smerp_booth_quotation where id = ?", quotation)).intValue());
        // One log row with send_status 1 per mail; the exhibitor is unique to this test, so the
        // count is exact.
        assertEquals(2L, sql("select count(*) from smerp_email_log where exhibitor_id = ? and send_status = 1", ex[0]));

        // the contract mail of the agreement job and the letter of the quotation job, through the same template
        before = WEBPOWER.sent().size();
        // Both endpoints take the template by id, so the type-1 template also serves type 2
        // (agreement file) and type 5 (exhibition letter).
        assertOk(post(ticket, "/smerpBoothAgreement/sendAgreementEmail.do", "contactIds", ex[1], "type", 2, "templateId", quoteTemplate, "saleId", sale));
        assertOk(post(ticket, "/smerpBoothQuotation/sendQuotationEmail.do", "contactIds", ex[1], "type", 5, "templateId", quoteTemplate, "saleId", sale));
        sent = sentSince(before);
        assertEquals(List.of("file:/a.pdf", "file:/letter.pdf"), sent.stream().map(WebpowerStandIn.Sent::refileUrl).toList());
        // the template's attachments go with the first mailing only
        assertNull(sent.get(0).mailFileUrl());
        // The agreement send moves the agreement from state 5 to 6.
        assertEquals(6, ((Number) sql("select service_states from smerp_booth_agreement where id = ?", agreement)).intValue());

        // a file the sale lacks sends nothing; neither does a missing field
        before = WEBPOWER.sent().size();
        resp = post(ticket, "/smerpBoothSale/sendFileEmailForSale.do", "contactIds", ex[1], "type", 3, "templateId", quoteTemplate, "saleId", sale);
        assertEquals("未找到该付款通知函，发送失败", resp.getString("message"));
        // Without contactIds the answer is code 500; on the next line, without templateId it is
        // 400.
        assertEquals("500", post(ticket, "/smerpBoothSale/sendFileEmailForSale.do", "type", 1, "templateId", quoteTemplate, "saleId", sale).getString("code"));
        assertEquals("400", post(ticket, "/smerpBoothAgreement/sendAgreementEmail.do", "contactIds", ex[1], "type", 2, "saleId", sale).getString("code"));
        assertEquals(before, WEBPOWER.sent().size());
    }

    @Test
    void advertSaleMails() throws Exception {
        String ticket = admin();
        String name = "advert" + System.nanoTime();
        int[] ex = exhibitor(name);
        // Unlike booth, the advert project has no parent, and the template is linked to it
        // directly.
        int project = insert("insert into smerp_project_advert (name, year) values (?, 2099)", name);
        int sale = insert("insert into smerp_advert_sale (project_id, exhibitor_id, exhibitor_name, contact_id, agreement_type, create_by_id)"
                + " values (?, ?, ?, ?, 'cn', 1)", project, ex[0], name, ex[1]);
        // Type 7 sends back_file_url and payment_notify_url joined by a comma, while type 2 sends
        // file_url, as the refileUrl check below shows.
        int agreement = insert("insert into smerp_advert_agreement (sale_id, file_url, back_file_url, payment_notify_url, service_states, status)"
                + " values (?, 'file:/a.pdf', 'file:/back.pdf', 'file:/pay.pdf', 5, 1)", sale);
        int id = template(ticket, 2, project, 7);

        // its template lookup is served as the GET form of sendFileEmailForSale
        String path = "/smerpAdvertSale/sendFileEmailForSale.do";
        JSONObject found = get(ticket, path, "type", 7, "saleId", sale).getJSONObject("data");
        assertEquals(id, found.getIntValue("templateId"));
        assertEquals(7, found.getIntValue("type"));
        // Without type the GET answers 400.
        assertEquals("400", get(ticket, path, "saleId", sale).getString("code"));

        int before = WEBPOWER.sent().size();
        assertOk(post(ticket, path, "contactIds", ex[1], "type", 7, "templateId", id, "saleId", sale));
        assertOk(post(ticket, path, "contactIds", ex[2], "type", 2, "templateId", id, "saleId", sale));
        List<WebpowerStandIn.Sent> sent = sentSince(before);
        assertEquals(List.of(name + "@a.com", name + "@b.com"), to(sent));
        assertEquals(List.of("file:/back.pdf,file:/pay.pdf", "file:/a.pdf"), sent.stream().map(WebpowerStandIn.Sent::refileUrl).toList());
        assertEquals(name, sent.get(0).field().getExhibitorName());
        // An advert sale has no booth, so the booth merge field stays null.
        assertNull(sent.get(0).field().getBoothNo());
        assertEquals(6, ((Number) sql("select service_states from smerp_advert_agreement where id = ?", agreement)).intValue());
        assertEquals("400", post(ticket, path, "contactIds", ex[1], "type", 2, "saleId", sale).getString("code"));
        // A contact id of 0 matches no contact and gives this message.
        assertEquals("联系人信息不存在！", post(ticket, path, "contactIds", 0, "type", 2, "templateId", id, "saleId", sale).getString("message"));
    }

    @Test
    void meetingSaleMails() throws Exception {
        String ticket = admin();
        String name = "meeting" + System.nanoTime();
        int[] ex = exhibitor(name);
        int project = insert("insert into smerp_project_meeting (name, year) values (?, 2099)", name);
        // No contact_id is set, so no contact is flagged as agreementContact.
        int sale = insert("insert into smerp_meeting_sale (project_id, exhibitor_id, exhibitor_name, agreement_type, create_by_id)"
                + " values (?, ?, ?, 'cn', 1)", project, ex[0], name);
        int quotation = insert("insert into smerp_meeting_quotation (sale_id, file_url, service_states, status) values (?, 'file:/mq.pdf', 1, 1)", sale);
        int id = template(ticket, 3, project, 1);

        JSONObject found = get(ticket, "/smerpMeetingSale/findEmailInfoByParams.do", "type", 1, "saleId", sale).getJSONObject("data");
        assertEquals(id, found.getIntValue("templateId"));
        // a sale without a contract contact marks none
        assertTrue(found.getJSONArray("contactVOList").stream().noneMatch(c -> ((JSONObject) c).getBooleanValue("agreementContact")));

        int before = WEBPOWER.sent().size();
        assertOk(post(ticket, "/smerpMeetingSale/sendFileEmailForSale.do", "contactIds", ex[1], "type", 1, "templateId", id, "saleId", sale));
        List<WebpowerStandIn.Sent> sent = sentSince(before);
        assertEquals(List.of(name + "@a.com"), to(sent));
        assertEquals("file:/mq.pdf", sent.get(0).refileUrl());
        // The HTML body is the template content <p>sale…</p>.
        assertTrue(sent.get(0).mailing().getEmailHtml().contains("sale"));
        // the meeting job sets its quotation to 5 (approved) on sending, as written (the booth job: 7, sent)
        assertEquals(5, ((Number) sql("select service_states from smerp_meeting_quotation where id = ?", quotation)).intValue());
        assertEquals("5104", get(ticket, "/smerpMeetingSale/findEmailInfoByParams.do", "type", 1, "saleId", 0).getString("code"));
    }

    @Test
    void exhibitorMail() throws Exception {
        String ticket = admin();
        String name = "exhibitor" + System.nanoTime();
        int[] ex = exhibitor(name);
        // projectId 0 skips the project link; the exhibitor mail takes the template by id.
        int id = template(ticket, 1, 0, 1);
        int before = WEBPOWER.sent().size();
        // only an address among the exhibitor's contacts is mailed
        assertOk(post(ticket, "/smdmExhibitorBaseInfo/sendEmail.do", "recieverEmails", name + "@b.com,stranger@c.com",
                "templateId", id, "exhibitorId", ex[0]));
        List<WebpowerStandIn.Sent> sent = sentSince(before);
        assertEquals(List.of(name + "@b.com"), to(sent));
        // The exhibitor mail carries no merge field, no sale file and the language cn.
        assertNull(sent.get(0).field());
        assertNull(sent.get(0).refileUrl());
        assertEquals("cn", sent.get(0).lang());
        // The log names the contact whose address was matched, the second one.
        assertEquals("乙", sql("select reciever_name from smerp_email_log where exhibitor_id = ?", ex[0]));
    }
}
