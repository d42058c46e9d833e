package com.melritra.erp.exhibitionArea.project.meeting;

import com.alibaba.fastjson.JSONObject;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.melritra.erp.ApiTestBase;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.dao.SmdmUserMapper;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;

/**
 * What the meeting-room sales rest on: a project, rooms with details, an exhibitor with a contact,
 * a sponsor and the approval chains; and reading back the PDFs the sales store.
 */
public abstract class MeetingTestBase extends ApiTestBase {

    @Autowired
    protected JdbcTemplate jdbc;

    @Autowired
    private SmdmUserMapper userMapper;

    protected int insert(String table, Object... columnsAndValues) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i + 1 < columnsAndValues.length; i += 2) {
            row.put((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        return new SimpleJdbcInsert(jdbc).withTableName(table).usingGeneratedKeyColumns("id").executeAndReturnKey(row).intValue();
    }

    /** A user of role 1 (every URL) with a mobile and a WeChat number of its own. */
    protected int newUser(String name) {
        SmdmUser user = SmdmUser.builder().username(name + System.nanoTime()).name(name).mobile("13900000001")
                .weixinNo("wx" + System.nanoTime()).departmentId(1).enable(1).build();
        userMapper.insertSelective(user);
        insert("smerp_user_role", "user_id", user.getId(), "role_id", 1);
        return user.getId();
    }

    protected int idOf(String table, String name) {
        return jdbc.queryForObject("select max(id) from " + table + " where name = ?", Integer.class, name);
    }

    /** A parent meeting project running until 2099, with the given users, through the job itself. */
    protected int project(String ticket, String name, Integer... userIds) {
        assertOk(postJson(ticket, "/smerpProjectMeeting/createProject.do", new JSONObject().fluentPut("name", name)
                .fluentPut("exhibitId", 9).fluentPut("exhibitName", "Expo").fluentPut("year", 2030).fluentPut("number", 7)
                .fluentPut("beginDate", "2030-01-01").fluentPut("endDate", "2099-12-31").fluentPut("userIds", List.of(userIds))));
        return idOf("smerp_project_meeting", name);
    }

    /** A room with one detail (price and minimum price in fen) for sale; gives the detail id. */
    protected int roomDetail(String ticket, String roomName, int price, int minPrice) {
        assertOk(postJson(ticket, "/smerpMeetingRoom/create.do", new JSONObject().fluentPut("name", roomName)));
        int roomId = idOf("smerp_meeting_room", roomName);
        assertOk(post(ticket, "/smerpMeetingRoomDetail/create.do", "roomId", roomId, "price", price, "minPrice", minPrice, "putStyle", "theatre"));
        return jdbc.queryForObject("select max(id) from smerp_meeting_room_detail where room_id = ?", Integer.class, roomId);
    }

    /** Sets the one-level approval chains (auditType 1 quotation, 2 contract) of both discount types. */
    protected void chain(String ticket, int projectId, int auditType, String ccIds, int... approverIds) {
        List<JSONObject> levels = new ArrayList<>();
        for (int i = 0; i < approverIds.length; i++) {
            levels.add(new JSONObject().fluentPut("auditLevel", i + 1).fluentPut("userId", approverIds[i]).fluentPut("userName", "u" + approverIds[i]));
        }
        List<JSONObject> discounts = List.of(
                new JSONObject().fluentPut("auditDiscountType", 1).fluentPut("isWriteApplyReason", false).fluentPut("auditLevelVOList", levels),
                new JSONObject().fluentPut("auditDiscountType", 2).fluentPut("isWriteApplyReason", true).fluentPut("auditLevelVOList", List.of(new JSONObject(levels.get(0)))));
        assertOk(postJson(ticket, "/smerpMeetingDiscountConfig/setConfig.do", new JSONObject().fluentPut("projectId", projectId)
                .fluentPut("auditType", auditType).fluentPut("ccIds", ccIds).fluentPut("discountVOList", discounts)));
    }

    /**
     * A sale of one room detail at the given price to a new exhibitor (with a contact) through a
     * new sponsor; paid in advance 30% and the rest later.
     */
    protected JSONObject sale(int projectId, String exhibitor, int detailId, int price, int discountPrice) {
        int exhibitorId = insert("smdm_exhibitor_baseinfo", "name", exhibitor, "short_name", "S" + exhibitor, "zipcode", "200120", "follow_up_aging_type", 1);
        int contactId = insert("smdm_exhibitor_contact", "exhibitor_id", exhibitorId, "name", "Li Lei", "mobile", "13911112222",
                "email", "li@example.test", "position", "Manager");
        int sponsorId = insert("smerp_sponsor_business_baseinfo", "name", "Sponsor Co", "address", "1 Expo Road", "bank", "Bank One", "accounts", "62220001");
        JSONObject detail = new JSONObject().fluentPut("id", detailId).fluentPut("roomName", "Hall " + detailId).fluentPut("price", price)
                .fluentPut("discountPrice", discountPrice).fluentPut("discount", discountPrice * 100 / price).fluentPut("total", 1)
                .fluentPut("totalPrice", discountPrice).fluentPut("putStyle", "theatre").fluentPut("baseConfig", "projector");
        return new JSONObject().fluentPut("projectId", projectId).fluentPut("exhibitorId", exhibitorId).fluentPut("exhibitorName", exhibitor)
                .fluentPut("agreementExhibitName", exhibitor).fluentPut("contactId", contactId).fluentPut("sponsorId", sponsorId)
                .fluentPut("productName", "Meeting room").fluentPut("amount", price).fluentPut("actualAmount", discountPrice)
                .fluentPut("discount", discountPrice * 100 / price).fluentPut("paymentType", 1).fluentPut("advanceAmount", discountPrice * 3 / 10)
                .fluentPut("advenceDate", "2030-03-01").fluentPut("surplusAmount", discountPrice - discountPrice * 3 / 10)
                .fluentPut("surplusDate", "2030-05-01").fluentPut("fileLastSubmitDate", "2030-04-01").fluentPut("details", List.of(detail));
    }

    protected int saleId(String exhibitor) {
        return jdbc.queryForObject("select max(id) from smerp_meeting_sale where exhibitor_name = ?", Integer.class, exhibitor);
    }

    protected Integer saleState(int saleId) {
        return jdbc.queryForObject("select service_states from smerp_meeting_sale where id = ?", Integer.class, saleId);
    }

    /** The text of a stored PDF, by its URL as the jobs answer it (perhaps behind the PDF reader). */
    protected static String pdfText(String url) throws IOException {
        PdfReader reader = new PdfReader(new URL(url.substring(url.indexOf("file:"))));
        StringBuilder text = new StringBuilder();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page));
        }
        return text.toString();
    }
}
