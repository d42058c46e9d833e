package com.melritra.erp.exhibitionArea.project.advert;

import com.alibaba.fastjson.JSONObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.melritra.erp.ApiTestBase;
import com.melritra.erp.utils.wechat.CompanyWechatUtil;
import com.melritra.erp.wechat.service.CompanyWechatService;

import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;

/**
 * What the advert sales tests share: an advert project, sold adverts, an exhibitor with a contract
 * contact, a sponsor, users with a WeChat number, and the reading of the PDFs and notices made.
 */
public abstract class AdvertTestBase extends ApiTestBase {

    @Autowired
    protected JdbcTemplate jdbc;

    @Autowired
    private CompanyWechatService wechat;

    /** Inserts a row and gives back its generated id. */
    protected int insert(String sql, Object... args) {
        // Parameters bind 1-based in the order given. The statement must produce exactly one
        // generated key, or getKey cannot yield the id.
        GeneratedKeyHolder keys = new GeneratedKeyHolder();
        jdbc.update(c -> {
            PreparedStatement ps = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            return ps;
        }, keys);
        return keys.getKey().intValue();
    }

    /**
     * Spring's queryForObject throws when the query finds no row or more than one, so every lookup
     * by name needs that name to be unique.
     */
    protected Integer intOf(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    protected String unique(String prefix) {
        // The nanoTime suffix keeps names from separate calls apart, so the lookups by name below
        // each find one row.
        return prefix + System.nanoTime();
    }

    /** A project of exhibit 1, year 2026, number 5, shown 2027-03-05 to 03-08, with the users given. */
    protected int project(String ticket, String name, Integer... userIds) {
        assertOk(postJson(ticket, "/smerpProjectAdvert/createProject.do", new JSONObject().fluentPut("name", name)
                .fluentPut("exhibitId", 1).fluentPut("exhibitName", "国际广告展").fluentPut("year", 2026)
                .fluentPut("number", 5).fluentPut("totalTarget", 1000000).fluentPut("beginDate", "2026-01-01")
                .fluentPut("endDate", "2099-12-31").fluentPut("exhibitBeginDate", "2027-03-05")
                .fluentPut("exhibitEndDate", "2027-03-08").fluentPut("userIds", List.of(userIds))));
        // The project is found again by name, so callers pass a name made by unique().
        return intOf("select id from smerp_project_advert where name = ?", name);
    }

    /** An advert for sale: price and lowest price in fen, and how many there are. */
    protected int advert(String ticket, String name, int price, int minPrice, int count) {
        assertOk(post(ticket, "/smerpAdvertDetail/create.do", "name", name, "price", price, "minPrice", minPrice,
                "totalCount", count, "unit", "块"));
        return intOf("select id from smerp_advert_detail where name = ?", name);
    }

    protected int remain(int advertId) {
        return intOf("select remain_count from smerp_advert_detail where id = ?", advertId);
    }

    /** A user of role 1 (every URL) in department 1 with a mobile and a WeChat number; gives back the id. */
    protected int user(String ticket, String weixinNo) {
        String username = unique("u");
        assertOk(post(ticket, "/smdmUser/createUser.do", "username", username, "name", "用户" + username,
                "departmentId", 1, "roleId", 1, "mobile", "13912345678", "weixinNo", weixinNo));
        return intOf("select id from smdm_user where username = ?", username);
    }

    /** One approver of a project: audit type 1 quotation / 2 contract, discount type 1 normal / 2 special. */
    protected void approver(int projectId, int auditType, int discountType, int level, int userId, String ccIds) {
        // Only special discounts (type 2) require an apply reason, so is_write_apply_reason is
        // true exactly when discountType is 2.
        insert("insert into smerp_advert_audit_config (project_id, audit_type, audit_discount_type, audit_level, user_id,"
                + " user_name, is_write_apply_reason, cc_ids) values (?, ?, ?, ?, ?, ?, ?, ?)",
                projectId, auditType, discountType, level, userId, "审批人" + userId, discountType == 2, ccIds);
    }

    /**
     * A sale of the project to a new exhibitor with a full company name (with its contract contact and a sponsor): count adverts
     * at 90% of the price, paid 30% ahead.
     */
    protected JSONObject sale(int projectId, int advertId, int price, int count) {
        // The unique name lets saleId() find this sale's exhibitor by name alone.
        int exhibitor = insert("insert into smdm_exhibitor_baseinfo (name, short_name, zipcode) values (?, ?, ?)",
                unique("深圳市光速传媒科技有限公司"), "甲", "200000");
        String name = jdbc.queryForObject("select name from smdm_exhibitor_baseinfo where id = ?", String.class, exhibitor);
        int contact = insert("insert into smdm_exhibitor_contact (exhibitor_id, name, mobile, email, tel, position)"
                + " values (?, '张三', '13900000001', 'zhang@example.com', '021-1', '经理')", exhibitor);
        int sponsor = insert("insert into smerp_sponsor_business_baseinfo (name, address, bank, accounts)"
                + " values ('主办方公司', '上海路1号', '工商银行', '6222000011112222')");
        // Integer arithmetic multiplies before dividing, so 90% is cut down to whole fen: price
        // 1001 and count 1 give 900, not 900.9.
        int actual = price * count * 9 / 10;
        // The unit discountPrice is rounded on its own, so it can differ from totalPrice / count:
        // price 1001 and count 10 give 900 each, but 9009 in total.
        JSONObject line = new JSONObject().fluentPut("id", advertId).fluentPut("total", count).fluentPut("price", price)
                .fluentPut("discountPrice", price * 9 / 10).fluentPut("totalPrice", actual).fluentPut("discount", 90)
                .fluentPut("remark", "东门");
        return new JSONObject().fluentPut("projectId", projectId).fluentPut("exhibitorId", exhibitor)
                .fluentPut("exhibitorName", name).fluentPut("agreementExhibitName", name).fluentPut("contactId", contact)
                .fluentPut("sponsorId", sponsor).fluentPut("productName", "广告×" + count).fluentPut("amount", price * count)
                .fluentPut("actualAmount", actual).fluentPut("discount", 90).fluentPut("paymentType", 1)
                .fluentPut("advanceAmount", actual * 3 / 10).fluentPut("advenceDate", "2027-01-10")
                .fluentPut("surplusAmount", actual - actual * 3 / 10).fluentPut("surplusDate", "2027-02-10")
                .fluentPut("fileLastSubmitDate", "2027-02-20").fluentPut("address", "北京路2号")
                .fluentPut("details", List.of(line));
    }

    /** The id of the newest sale of the exhibitor named in the sale. */
    protected int saleId(JSONObject sale) {
        // max(id) picks the newest of the sales to that exhibitor.
        return intOf("select max(id) from smerp_advert_sale where exhibitor_name = ?", sale.getString("exhibitorName"));
    }

    protected int saleState(int saleId) {
        return intOf("select service_states from smerp_advert_sale where id = ?", saleId);
    }

    /** The text of the PDF behind a stored URL (or a reader link to it). */
    protected String pdfText(String url) throws IOException {
        // "?file=" is 6 characters, so everything after it is used as the PDF's URL. It is not
        // URL-decoded here.
        String file = url.contains("?file=") ? url.substring(url.indexOf("?file=") + 6) : url;
        PdfReader reader = new PdfReader(new URL(file));
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1, and the loop includes the last page.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page));
        }
        return text.toString();
    }

    /**
     * Caches a token of this run's WeChat stand-in, in place of one that another run (sharing Redis)
     * may have left there.
     */
    protected void freshWechatToken() {
        wechat.setToken(CompanyWechatUtil.getToken());
    }

    /** The titles of the WeChat notices sent to a WeChat number so far. */
    protected List<String> notices(String weixinNo) {
        // Messages with another or no touser are skipped. Each message kept must carry a textcard,
        // or reading its title fails.
        return WECHAT.messages().stream().filter(m -> weixinNo.equals(m.getString("touser")))
                .map(m -> m.getJSONObject("textcard").getString("title")).collect(Collectors.toList());
    }

    protected static String decoded(String url) {
        // This is form decoding, so '+' becomes a space as well as %XX sequences being decoded.
        return URLDecoder.decode(url, StandardCharsets.UTF_8);
    }
}
