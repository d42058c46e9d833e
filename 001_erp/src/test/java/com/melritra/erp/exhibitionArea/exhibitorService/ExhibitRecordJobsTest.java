/*
 * Covers the records exhibitors declare. Each kind is saved straight into the store against an
 * exhibitor on a unique show, then listed and exported over HTTP with an exhibitName filter. An
 * export answers with a URL, which sheet or zip then opens and reads. The last test logs in as a
 * data-level-3 user: the same listing narrows to exhibitors tied to that user, while the admin
 * sees all of them. forklift is shared by the lifting test and that last test; it saves a lifting
 * record with a fixed exhibit and weight.
 */
package com.melritra.erp.exhibitionArea.exhibitorService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.basic.SmebFeedback;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitation;
import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;
import com.melritra.exhibitor.bean.exhibits.SmebForklift;
import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpress;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;
import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucher;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * What exhibitors declare in the self-service system, listed and exported by show: electric box
 * drawings, booth builds, lifting, small exhibits by courier, customs records, payment vouchers,
 * invitations and feedback; and the data level that limits a user to the exhibitors he follows.
 */
class ExhibitRecordJobsTest extends SelfServiceTestBase {

    @Test
    void electricBoxDrawingsZipped() throws Exception {
        String ticket = admin();
        String show = unique("展");
        String uniqueId = exhibitor(unique("甲"), null, show, 1, 2024).getUniqueId();
        File drawing = File.createTempFile("box", ".pdf");
        // The stored file: URI lets the export read the drawing and pack it under the temp file's
        // own name.
        Files.writeString(drawing.toPath(), "drawing");
        SmebElectricboxImg img = new SmebElectricboxImg();
        img.setExhibitorUniqueId(uniqueId);
        img.setBoothNo("1A01");
        img.setFileUrl(drawing.toURI().toString());
        STORE.save(img);
        JSONObject query = json("exhibitName", List.of(show));
        assertEquals("1A01", postJson(ticket, "/smebElectricboxImg/findElectricboxImgList.do", query)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("boothNo"));
        Map<String, byte[]> zip = zip(postJson(ticket, "/smebElectricboxImg/exportElectricbox.do", query).getString("data"));
        assertEquals("drawing", new String(zip.get(drawing.getName())));

        // test uploads the package left in the zip folder
        File left = new File(System.getProperty("java.io.tmpdir"), "电箱位置图.zip");
        // The file is placed directly in java.io.tmpdir, and test.do returns a URL whose content
        // must be this file's. It is deleted afterwards so that later runs start without it.
        Files.writeString(left.toPath(), "package");
        assertEquals("package", new String(new URL(post(ticket, "/smebElectricboxImg/test.do").getString("data")).openStream().readAllBytes()));
        Files.delete(left.toPath());
    }

    @Test
    void boothBuildsExported() {
        String ticket = admin();
        String show = unique("展");
        SmebExhibitionBuild build = new SmebExhibitionBuild();
        build.setExhibitorUniqueId(exhibitor(unique("乙"), null, show, 3, 2024).getUniqueId());
        build.setCompanyName("乙公司");
        build.setCompanyEname("B Co");
        build.setTemplate(2);
        STORE.save(build);
        // Filters on template, show and number. The same show with number 4 finds nothing.
        JSONObject query = json("smebExhibitionBuild", json("template", 2), "exhibitName", List.of(show), "number", 3);
        assertEquals(1, postJson(ticket, "/smebExhibitionBuild/findByExhibitionBulidList.do", query).getJSONObject("data").getIntValue("total"));
        assertEquals(0, postJson(ticket, "/smebExhibitionBuild/findByExhibitionBulidList.do", json("exhibitName", List.of(show), "number", 4))
                .getJSONObject("data").getIntValue("total"));
        Row row = sheet(postJson(ticket, "/smebExhibitionBuild/exportExhibitionBulid.do", query).getString("data")).getRow(1);
        assertEquals("乙公司", row.getCell(0).getStringCellValue());
        // The template is written as a number in column 3 and read back as 2.
        assertEquals(2, (int) row.getCell(3).getNumericCellValue());
    }

    @Test
    void liftingExported() {
        String ticket = admin();
        String show = unique("展");
        SmebForklift forklift = forklift(exhibitor(unique("丙"), null, show, 1, 2024));
        JSONObject query = json("smebForklift", json("exhibit", "机床"), "exhibitName", List.of(show));
        // The weight is stored and listed as the string "5".
        assertEquals("5", postJson(ticket, "/smebForklift/forkliftList.do", query).getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("weight"));
        Row row = sheet(postJson(ticket, "/smebForklift/export.do", query).getString("data")).getRow(1);
        assertEquals(forklift.getComFullName(), row.getCell(0).getStringCellValue());
        // In the export, the company name is in column 0 and the weight in column 9.
        assertEquals("5", row.getCell(9).getStringCellValue());
    }

    @Test
    void smallExhibitsExported() {
        String ticket = admin();
        String show = unique("展");
        SmebSmallExhibitorExpress express = new SmebSmallExhibitorExpress();
        express.setExhibitorUniqueId(exhibitor(unique("丁"), null, show, 1, 2024).getUniqueId());
        express.setItemName("样品箱");
        express.setSendName("赵六");
        STORE.save(express);
        JSONObject query = json("exhibitName", List.of(show));
        assertEquals("样品箱", postJson(ticket, "/smebSmallExhibitorExpress/smallExhibitorExpressList.do", query)
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("itemName"));
        // The sender's name lands in column 6 of the export sheet.
        assertEquals("赵六", sheet(postJson(ticket, "/smebSmallExhibitorExpress/export.do", query).getString("data")).getRow(1).getCell(6).getStringCellValue());
    }

    @Test
    void customsRecordsExported() {
        String ticket = admin();
        String show = unique("展");
        SmebTwexhibitRecord record = new SmebTwexhibitRecord();
        record.setExhibitorUniqueId(exhibitor(unique("戊"), null, show, 1, 2024).getUniqueId());
        record.setExhibit("刀具");
        STORE.save(record);
        JSONObject query = json("exhibitName", List.of(show));
        assertEquals(1, postJson(ticket, "/smebTwexhibitRecord/twexhibitRecordList.do", query).getJSONObject("data").getIntValue("total"));
        // Only the URL is kept here; the sheet is opened after the second export has run.
        String url = postJson(ticket, "/smebTwexhibitRecord/export.do", query).getString("data");
        // a later export of other records the same day leaves this file as it was
        postJson(ticket, "/smebTwexhibitRecord/export.do", json("exhibitName", List.of(unique("展"))));
        assertEquals("刀具", sheet(url).getRow(1).getCell(2).getStringCellValue());
    }

    @Test
    void paymentVouchers() {
        String ticket = admin();
        String show = unique("展");
        SmebPaymentVoucher voucher = new SmebPaymentVoucher();
        voucher.setExhibitorUniqueId(exhibitor(unique("己"), null, show, 1, 2024).getUniqueId());
        voucher.setFileUrl("file:/voucher.jpg");
        STORE.save(voucher);
        JSONArray list = postJson(ticket, "/smebPaymentVoucher/paymentVoucherList.do", json("exhibitName", List.of(show)))
                .getJSONObject("data").getJSONArray("list");
        assertEquals("file:/voucher.jpg", list.getJSONObject(0).getString("fileUrl"));
    }

    @Test
    void invitations() {
        String ticket = admin();
        String show = unique("展");
        SmebExhibitorInfo exhibitor = exhibitor(unique("庚"), null, show, 1, 2024);
        SmebExhibitorInfoExhibit exhibit = new SmebExhibitorInfoExhibit();
        exhibit.setName("五轴机床");
        // The exhibit's id, assigned on save, is what page.exhibits lists as text.
        STORE.save(exhibit);
        SmebExhibitorInfoInvitation page = new SmebExhibitorInfoInvitation();
        page.setUniqueId(exhibitor.getUniqueId());
        page.setExhibits(exhibit.getId() + "");
        // The id of this saved page is what links the invitation to it.
        STORE.save(page);
        SmebInvitation invitation = new SmebInvitation();
        invitation.setUniqueId(exhibitor.getUniqueId());
        invitation.setAgreementName("庚公司");
        invitation.setQrCodeUrl("file:/qr.png");
        invitation.setExhibitorInfoInvitationId(page.getId());
        STORE.save(invitation);
        JSONObject query = json("exhibitName", List.of(show));
        JSONObject row = postJson(ticket, "/smebInvitation/invitationList.do", query).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // Fetched by GET with the page id taken from the listed row. The detail turns the stored
        // exhibit ids into exhibit rows.
        JSONObject detail = get(ticket, "/smebInvitation/findByInvitationId.do", "exhibitorInfoInvitationId", row.getInteger("exhibitorInfoInvitationId")).getJSONObject("data");
        assertEquals("五轴机床", detail.getJSONArray("exhibitList").getJSONObject(0).getString("name"));
        // The export writes the QR URL in column 3.
        assertEquals("file:/qr.png", sheet(postJson(ticket, "/smebInvitation/exportInvitation.do", query).getString("data")).getRow(1).getCell(3).getStringCellValue());
    }

    @Test
    void feedback() {
        String ticket = admin();
        String company = unique("辛");
        SmebFeedback feedback = new SmebFeedback();
        feedback.setComFullName(company);
        feedback.setContent("展位灯不亮");
        feedback.setFlag(0);
        // The flag starts at 0. updateFlag sets it to 1, so the flag filter then counts this row.
        STORE.save(feedback);
        JSONObject row = postJson(ticket, "/smebFeedback/findByBlueInfoList.do", json("comFullName", company)).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("展位灯不亮", row.getString("content"));
        assertOk(post(ticket, "/smebFeedback/updateFlag.do", "id", row.getInteger("id"), "updateFlag", 1));
        assertEquals(1, postJson(ticket, "/smebFeedback/findByBlueInfoList.do", json("comFullName", company, "flag", 1)).getJSONObject("data").getIntValue("total"));
    }

    /** A data-level-3 user sees the records of the exhibitors he follows; following none, nothing. */
    @Test
    void levelThreeUsersSeeTheirOwnExhibitorsOnly() {
        // levelThreeUser receives the two listing paths used below; the export path is not among
        // them.
        int user = levelThreeUser("/smebForklift/forkliftList.do", "/smebElectricboxImg/findElectricboxImgList.do");
        String ticket = login(user);
        String show = unique("展");
        JSONObject query = json("exhibitName", List.of(show));
        // Before any exhibitor is tied to the user, the lifting list returns no data at all, and
        // the drawings list a total of 0.
        assertNull(postJson(ticket, "/smebForklift/forkliftList.do", query).get("data"));
        assertEquals(0, postJson(ticket, "/smebElectricboxImg/findElectricboxImgList.do", query).getJSONObject("data").getIntValue("total"));
        // erpExhibitor ties this record's exhibitor to the logged-in user, and the next one's to
        // user id 1.
        forklift(exhibitor(unique("我"), erpExhibitor(unique("我的"), user), show, 1, 2024));
        forklift(exhibitor(unique("他"), erpExhibitor(unique("他的"), 1), show, 1, 2024));
        JSONArray mine = postJson(ticket, "/smebForklift/forkliftList.do", query).getJSONObject("data").getJSONArray("list");
        assertEquals(1, mine.size());
        // The admin's listing of the same show counts both records.
        assertEquals(2, postJson(admin(), "/smebForklift/forkliftList.do", query).getJSONObject("data").getIntValue("total"));
        // The export path, which was not passed to levelThreeUser, answers "403" to this user.
        assertEquals("403", postJson(ticket, "/smebForklift/export.do", query).getString("code"));
    }

    /**
     * Saves a lifting record with exhibit "机床", weight "5" and the exhibitor's business name,
     * which the filters above match. Returns whatever STORE.save returns.
     */
    private static SmebForklift forklift(SmebExhibitorInfo exhibitor) {
        SmebForklift forklift = new SmebForklift();
        forklift.setExhibitorUniqueId(exhibitor.getUniqueId());
        forklift.setComFullName(exhibitor.getBusinessName());
        forklift.setExhibit("机床");
        forklift.setWeight("5");
        return STORE.save(forklift);
    }
}
