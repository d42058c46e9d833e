/*
 * Builds the shared fixture for the booth sale tests by mixing direct MariaDB rows with HTTP calls
 * to the booth jobs. newProject is the entry point. It inserts the sponsor, exhibit, exhibitor and
 * contact rows. It then creates the project through the API and reads the ids back by unique name.
 * Next it adds the hall's price and advance-ratio rows under the sub-project and attaches five
 * templates from newTemplate to the parent. After that, approvers, sale and saleId act on the
 * returned Project. The JDBC helpers open a fresh connection per call.
 */
package com.melritra.erp.exhibitionArea.project.booth;

import com.alibaba.fastjson.JSON;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.melritra.erp.ApiTestBase;
import com.melritra.erp.utils.wechat.CompanyWechatUtil;
import com.melritra.erp.wechat.service.CompanyWechatManager;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * What the booth sale jobs stand on: an exhibit with its organiser company, an exhibitor with a
 * contact, a project with one sub-project and a hall, the hall's price and advance ratio (rows put
 * in MariaDB directly, as the configuration jobs would), the project's PDF templates and the
 * approvers (set through the jobs).
 */
public abstract class BoothTestBase extends ApiTestBase {

    /**
     * Used only by freshWechatToken to overwrite the cached token.
     */
    @Autowired
    private CompanyWechatManager wechatManager;

    /** A booth project made by {@link #newProject}: its parent, sub-project, hall and people. */
    protected static class Project {
        /**
         * Id of the top-level project; templates are set on it, and it is the parent_id of the
         * sub-project.
         */
        public int parentId;
        /**
         * Id of the single sub-project; the price, ratio and audit configs and every sale are
         * keyed to this id, not parentId.
         */
        public int projectId;
        public String hall;
        public int exhibitorId;
        public int contactId;
        /**
         * Generated id of the sponsor row, which carries the stamp image URLs.
         */
        public int sponsorId;
    }

    protected Project newProject(String ticket) throws Exception {
        Project p = new Project();
        // A random six-character hall name, so this project's per-hall configuration rows are kept
        // apart from those of other projects.
        p.hall = "H" + UUID.randomUUID().toString().substring(0, 6);
        // Writes a 20x20 all-black PNG to a temp file; its file: URI serves as both the Chinese
        // and English stamp URL.
        File stamp = File.createTempFile("stamp", ".png");
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", stamp);
        p.sponsorId = insert("insert into smerp_sponsor_business_baseinfo (name, stamp_url_cn, stamp_url_en) values (?, ?, ?)",
                "主办公司", stamp.toURI().toString(), stamp.toURI().toString());
        int exhibitId = insert("insert into smerp_exhibit (name, name_en, status, sponsor_id) values (?, ?, 1, ?)", "展会A", "Expo A", p.sponsorId);
        p.exhibitorId = insert("insert into smdm_exhibitor_baseinfo (name, status, follow_up_aging_type) values (?, 1, 1)", "展商一号");
        p.contactId = insert("insert into smdm_exhibitor_contact (exhibitor_id, name, mobile, email, status) values (?, ?, ?, ?, 1)",
                p.exhibitorId, "联系人", "13900000000", "c@example.com");
        // The nanoTime suffix makes the name unique, so the lookup by name returns this project's
        // row.
        String name = "P" + System.nanoTime();
        assertOk(postJson(ticket, "/smerpProjectBooth/createProject.do", JSON.parseObject("{\"name\":\"" + name + "\",\"exhibitId\":" + exhibitId
                + ",\"exhibitName\":\"展会A\",\"year\":2026,\"number\":3,\"beginDate\":\"2026-01-01\",\"endDate\":\"2099-12-31\",\"userIds\":[1],"
                + "\"projectTargets\":[{\"hall\":\"" + p.hall + "\",\"area\":100,\"money\":1000000}],\"subProjectBooths\":[{\"name\":\"" + name
                + "-S\",\"projectTargets\":[{\"hall\":\"" + p.hall + "\",\"area\":100,\"money\":1000000}]}]}")));
        p.parentId = queryInt("select id from smerp_project_booth where name = ?", name);
        // Exactly one sub-project is created, so the parent_id lookup finds it.
        p.projectId = queryInt("select id from smerp_project_booth where parent_id = ?", p.parentId);
        // The stall unit price is 200 per m2, so a 36 m2 booth costs 7200.00, which matches the
        // 720000 amount in sale, counted in hundredths.
        insert("insert into smerp_booth_price_config (project_id, hall, light_land_unit_price, stall_unit_price, light_land_managements_fees) values (?, ?, 100, 200, 10)",
                p.projectId, p.hall);
        // Advance ratio 30%: on sale's 648000 actual amount that gives the 194400 advance.
        insert("insert into smerp_booth_pay_ratio_config (project_id, hall, advance_ratio) values (?, ?, 30)", p.projectId, p.hall);
        StringBuilder templateIds = new StringBuilder();
        // Types 1 to 5 each get their own template; the ids are joined by commas, e.g.
        // "11,12,13,14,15".
        for (int type = 1; type <= 5; type++) {
            templateIds.append(type > 1 ? "," : "").append(newTemplate(ticket, type));
        }
        assertOk(post(ticket, "/smerpBoothTemplate/setBoothProjectTemplate.do", "projectId", p.parentId, "templateIds", templateIds));
        return p;
    }

    /** A PDF template of the type (its file holds the placeholders the sale PDFs fill); gives its id. */
    protected int newTemplate(String ticket, int type) throws Exception {
        // The unique name is how the new template's id is found, because the create call's reply
        // is not read for it.
        String name = "tpl" + System.nanoTime();
        assertOk(post(ticket, "/smerpBoothTemplate/createBoothTemplate.do", "name", name, "templateType", type));
        // Looks up the new row by its unique name.
        int id = queryInt("select id from smerp_booth_template where name = ?", name);
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // Builds a one-page PDF in memory with iText, one placeholder per paragraph, and uploads
        // it as the template's Chinese file.
        Document document = new Document();
        PdfWriter.getInstance(document, pdf);
        document.open();
        for (String field : new String[]{"${exhibitionName}", "${businessName}", "${quotationNo}", "${agreementNo}", "${actualAmount}", "${advanceAmount}"}) {
            document.add(new Paragraph(field));
        }
        document.close();
        assertOk(JSON.parseObject(uploadBody(ticket, "/smerpBoothTemplate/modifyBoothTemplate.do", "cnFile", name + ".pdf", pdf.toByteArray(),
                "id", id, "name", name)));
        return id;
    }

    /** One approver per level (user ids in order) for quotations (1), agreements (2) or agent bookings (3). */
    protected void approvers(String ticket, Project p, int auditType, int... userIds) {
        // Ids 5 and 7, for example, give {"auditLevel":1,"userId":5},{"auditLevel":2,"userId":7}.
        StringBuilder levels = new StringBuilder();
        for (int i = 0; i < userIds.length; i++) {
            levels.append(i > 0 ? "," : "").append("{\"auditLevel\":").append(i + 1).append(",\"userId\":").append(userIds[i]).append("}");
        }
        // Agent bookings (type 3) take the levels directly; the other types wrap them in a single
        // discount band from 0 to 100 for booth type 0 that asks for an apply reason.
        String body = "{\"projectId\":" + p.projectId + ",\"hall\":\"" + p.hall + "\",\"auditType\":" + auditType + (auditType == 3
                ? ",\"bookAuditLevelVOList\":[" + levels + "]}"
                : ",\"discountVOList\":[{\"boothType\":0,\"minDiscount\":0,\"maxDiscount\":100,\"writeApplyReason\":true,\"auditLevelVOList\":[" + levels + "]}]}");
        assertOk(postJson(ticket, "/smerpBoothDiscountConfig/setBoothAuditConfig.do", JSON.parseObject(body)));
    }

    /** The form of a sale of a 6x6 standard booth in the project's hall: 7200.00 less 10%, under a full company name. */
    protected Object[] sale(Project p, String booth, Object... more) {
        // Money is in hundredths: 720000 × 90% = 648000 actual, split into 194400 advance (30%)
        // and 453600 surplus; area 36 = 6 × 6.
        Object[] form = {"projectId", p.projectId, "exhibitorId", p.exhibitorId, "exhibitorName", "展商一号", "agreementExhibitName",
                "深圳市光速传媒科技有限公司", "contactId", p.contactId, "sponsorId", p.sponsorId, "hall", p.hall, "booth", booth, "boothType", 1,
                "boothArea", 36, "high", 6, "wide", 6, "amount", 720000, "actualAmount", 648000, "discount", 90, "paymentType", 1,
                "advanceAmount", 194400, "surplusAmount", 453600, "advenceDate", "2026-06-01", "surplusDate", "2026-12-01", "agreementType", "cn"};
        // The extra name/value pairs in more go after the defaults, as with the taskId that
        // ProjectJobsTest adds.
        Object[] all = new Object[form.length + more.length];
        System.arraycopy(form, 0, all, 0, form.length);
        System.arraycopy(more, 0, all, form.length, more.length);
        return all;
    }

    protected int saleId(Project p, String booth) throws Exception {
        // Several sales may exist for one booth; max(id) picks the newest, and if there are none
        // the NULL reads as 0 through queryInt.
        return queryInt("select max(id) from smerp_booth_sale where project_id = ? and booth = ?", p.projectId, booth);
    }

    /** The text of a stored PDF, from its file: URL (as given, or after the reader's "?file="). */
    protected static String pdfText(String url) throws Exception {
        // Cuts the string at its first "file:", so a viewer URL with ?file=file:/... works; a
        // string without "file:" makes substring(-1) throw.
        PdfReader reader = new PdfReader(Files.readAllBytes(Paths.get(URI.create(url.substring(url.indexOf("file:"))))));
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page));
        }
        return text.toString();
    }

    /**
     * The WeChat Work token is cached in Redis, where another run's stand-in may have left one that
     * ours refuses: cache one of ours before a step that sends notices.
     */
    protected void freshWechatToken() {
        wechatManager.setToken(CompanyWechatUtil.getToken());
    }
    /**
     * Runs a statement on its own auto-committing connection and returns the first generated key,
     * or 0 when there is none, as for the UPDATE statements the tests also pass here.
     */
    protected static int insert(String sql, Object... params) throws Exception {
        try (Connection db = db(); PreparedStatement st = db.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {
            bind(st, params).executeUpdate();
            ResultSet keys = st.getGeneratedKeys();
            return keys.next() ? keys.getInt(1) : 0;
        }
    }

    /**
     * Fails the test, with the SQL as message, when no row comes back; a NULL first column reads
     * as 0.
     */
    protected static int queryInt(String sql, Object... params) throws Exception {
        try (Connection db = db(); PreparedStatement st = db.prepareStatement(sql)) {
            ResultSet rs = bind(st, params).executeQuery();
            assertEquals(true, rs.next(), sql);
            return rs.getInt(1);
        }
    }

    /**
     * Returns null when there is no row, which lets callers assert that rows have been deleted.
     */
    protected static String queryString(String sql, Object... params) throws Exception {
        try (Connection db = db(); PreparedStatement st = db.prepareStatement(sql)) {
            ResultSet rs = bind(st, params).executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    private static Connection db() throws Exception {
        // Connects as root with an empty password to the local MariaDB database named by DB.
        return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + DB, "root", "");
    }

    /**
     * Binds params in order to the 1-based JDBC placeholders.
     */
    private static PreparedStatement bind(PreparedStatement st, Object... params) throws Exception {
        for (int i = 0; i < params.length; i++) {
            st.setObject(i + 1, params[i]);
        }
        return st;
    }
}
