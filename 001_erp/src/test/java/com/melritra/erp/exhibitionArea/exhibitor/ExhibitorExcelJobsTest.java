/*
 * Drives the exhibitor Excel endpoints over real HTTP. It first downloads the import template and
 * compares it byte for byte with the classpath copy. It then makes a role limited to one new
 * exhibition that holds only the import authority, creates a user with that role and logs the user
 * in. Under that login it uploads a workbook built from the template, with one good row and three
 * failing ones. The answer points to an error workbook whose rows and messages are checked, the
 * stored exhibitor and contact are read back as admin, and a second upload of the good row is
 * reported as a duplicate.
 */
package com.melritra.erp.exhibitionArea.exhibitor;

import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * SmdmExhibitorBaseInfoExcelController: the import template, and the import of a filled one by a
 * user whose role holds the exhibition; rows that fail come back in a copy of the template.
 */
class ExhibitorExcelJobsTest extends ApiTestBase {

    /**
     * Classpath path of the file the download must match; workbook() also fills copies of it, so
     * uploads carry the template's own heading rows.
     */
    private static final String TEMPLATE = "static/template/ERP展商数据模板.xls";

    @Test
    void templateAndImport() throws Exception {
        String admin = admin();
        // Sent with HttpClient rather than the JSON helpers because the body is binary; the admin
        // ticket goes as a cookie.
        HttpResponse<byte[]> download = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(
                "http://127.0.0.1:" + port + "/smdmExhibitorBaseInfoExcel/downloadTemplateExhibitorBaseInfo.do"))
                .header("Cookie", "ticket=" + admin).build(), HttpResponse.BodyHandlers.ofByteArray());
        byte[] template;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(TEMPLATE)) {
            template = in.readAllBytes();
        }
        assertArrayEquals(template, download.body());

        // a user whose role holds one exhibition and the import
        String show = "机床展" + System.nanoTime();
        // The nanoTime suffix keeps the exhibition name unique, so the filter below finds only
        // this run's record.
        assertOk(post(admin, "/smerpExhibit/createExhibit.do", "name", show));
        Integer exhibit = get(admin, "/smerpExhibit/exhibitAll.do").getJSONArray("data").stream().map(o -> (JSONObject) o)
                .filter(o -> show.equals(o.getString("name"))).findFirst().get().getInteger("id");
        // The role is bound to this one exhibition, so any row naming another show is refused for
        // users holding it.
        assertOk(post(admin, "/smerpRole/createRole.do", "name", show, "departmentId", 1, "level", 1, "exhibitionIds", exhibit));
        Integer role = post(admin, "/smerpRole/roleAll.do", "name", show).getJSONArray("data").getJSONObject(0).getInteger("id");
        Integer importAuth = get(admin, "/smerpAuth/findAuthAll.do").getJSONArray("data").stream().map(o -> (JSONObject) o)
                .filter(o -> "/smdmExhibitorBaseInfoExcel/importExhibitorBaseInfo.do".equals(o.getString("url")))
                .findFirst().get().getInteger("id");
        // The role is given only the import authority, found by its URL among all authorities.
        assertOk(post(admin, "/smerpRole/updateAuth.do", "roleId", role, "authIds", importAuth));
        String username = "imp" + System.nanoTime();
        assertOk(post(admin, "/smdmUser/createUser.do", "username", username, "name", "导入员", "departmentId", 1, "roleId", role));
        Integer user = get(admin, "/smdmUser/userList.do", "username", username).getJSONObject("data").getJSONArray("list")
                .getJSONObject(0).getInteger("id");
        // Uploads go out under this ticket, so the exhibition check runs against the new role.
        String ticket = login(user);

        String company = "导入" + System.nanoTime();
        // A full row of 32 columns, 0 to 31. Column 3 is the company, 10 the city and 23 the
        // mobile; the error workbook puts its message in column 32, just after the data.
        String[] good = {"A1", show, "激光", company, "二级", "导", "简介", "产品", "中国", "广东省", "深圳市", "南山区", "科技园",
            "Import Co", "518000", "www.x.com", "Nanshan", "0755-1", "0755-2", "钱", "国内", "男", "+86", "13800138000", "采购部门",
            "总监", "", "0755-3", "q@x.com", "", "", ""};
        // A short row whose show in column 1 is outside the role.
        String[] otherShow = {"A1", "别的展会", "激光", company + "乙"};
        // Each failing row gets its own company name in column 3, so the rows can be told apart.
        String[] badMobile = good.clone();
        badMobile[3] = company + "丙";
        badMobile[23] = "12345";
        String[] unknownCity = good.clone();
        unknownCity[3] = company + "丁";
        // The expected message for an unknown city is the one for a blank place field.
        unknownCity[10] = "无此市";
        JSONObject answer = upload(ticket, "/smdmExhibitorBaseInfoExcel/importExhibitorBaseInfo.do",
                "e.xls", workbook(template, good, otherShow, badMobile, unknownCity));
        assertOk(answer);
        // data holds a URL to the error workbook, which is read straight from it.
        try (HSSFWorkbook errors = new HSSFWorkbook(new URL(answer.getString("data")).openStream())) {
            Sheet sheet = errors.getSheetAt(0);
            // Rows 0 and 1 are headings and rows 2 to 4 are the three failing rows in upload
            // order, so the last index is 4; the good row is absent.
            assertEquals(4, sheet.getLastRowNum());
            assertEquals(company + "乙", sheet.getRow(2).getCell(3).getStringCellValue());
            assertEquals("该展会不属于你拥有角色下的展会名", sheet.getRow(2).getCell(32).getStringCellValue());
            assertEquals("公司联络人手机号码格式不正确", sheet.getRow(3).getCell(32).getStringCellValue());
            assertEquals("国家省市区县都不能为空", sheet.getRow(4).getCell(32).getStringCellValue());
        }
        // The good row was stored. Its text level in column 4 is saved as 2, and the follow-up
        // name is the importing user's name.
        JSONObject stored = post(admin, "/smdmExhibitorBaseInfo/exhibitorAll.do", "name", company).getJSONArray("data").getJSONObject(0);
        assertEquals(2, stored.getIntValue("companyLevel"));
        assertEquals(4, stored.getIntValue("areaId"));
        assertEquals(3, stored.getIntValue("cityId"));
        assertEquals("导入员", stored.getString("followUpName"));
        JSONObject contact = post(admin, "/smdmExhibitorContact/findContactByExhibitorIds.do", "exhibitorIds", stored.getInteger("id"))
                .getJSONArray("data").getJSONObject(0);
        // The contact comes from the same row; column 20 (domestic) is saved as abroad 0.
        assertEquals(1, contact.getIntValue("contactLevel"));
        assertEquals(0, contact.getIntValue("abroad"));
        assertEquals("13800138000", contact.getString("mobile"));

        // a company that is there already is not imported twice
        answer = upload(ticket, "/smdmExhibitorBaseInfoExcel/importExhibitorBaseInfo.do",
                "e.xls", workbook(template, good));
        // In the second upload the good row alone sits at row 2, now marked as already existing.
        try (HSSFWorkbook errors = new HSSFWorkbook(new URL(answer.getString("data")).openStream())) {
            assertEquals("该展商已存在", errors.getSheetAt(0).getRow(2).getCell(32).getStringCellValue());
        }
    }

    /** The template with the rows below its two heading rows. */
    private static byte[] workbook(byte[] template, String[]... rows) throws Exception {
        // Every cell is written as a string, so figures such as the postcode and phone numbers
        // reach the import as text.
        try (HSSFWorkbook workbook = new HSSFWorkbook(new java.io.ByteArrayInputStream(template));
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int r = 0; r < rows.length; r++) {
                Row row = workbook.getSheetAt(0).createRow(2 + r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
            return out.toByteArray();
        }
    }
}
