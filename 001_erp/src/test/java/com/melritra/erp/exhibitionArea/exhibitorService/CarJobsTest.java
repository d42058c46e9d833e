/*
 * Checks exhibitors' car registrations through the admin HTTP API. Blue cars are filtered by show,
 * exported to a sheet and packed into a zip that is built in the background. Temporary permits for
 * blue and yellow plates are imported from a workbook generated here. Rows are written straight
 * into the store with STORE.save, so HTTP drives only the listing, export and import paths. PNG is
 * made once and serves three uses: a car picture, the QR picture in each permit workbook, and the
 * expected bytes read back from zips and from stored QR URLs.
 */
package com.melritra.erp.exhibitionArea.exhibitorService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * The cars exhibitors register (blue and yellow plates), their exports, the permit package, and
 * the import of the temporary permits from the workbook template.
 */
class CarJobsTest extends SelfServiceTestBase {

    /**
     * A 4×4 RGB picture encoded at class load. Every byte-equal comparison below compares against
     * this one array.
     */
    private static final byte[] PNG = png();

    @Test
    void blueCarsListedExportedAndPacked() throws Exception {
        String ticket = admin();
        String show = unique("展");
        SmebExhibitorInfo exhibitor = exhibitor(unique("甲"), null, show, 1, 2024);
        blueCar(exhibitor, "粤B10001", imageUrl());
        // Same number and year, but the show name has an extra "x", so the exact show filter must
        // leave this car out.
        blueCar(exhibitor(unique("乙"), null, show + "x", 1, 2024), "粤B10002", null);
        JSONObject query = json("smebBluecarInfo", json("pageNum", 1), "exhibitName", List.of(show), "number", 1, "year", 2024);
        JSONArray list = postJson(ticket, "/smebBluecarInfo/findByBlueInfoList.do", query).getJSONObject("data").getJSONArray("list");
        assertEquals(1, list.size());
        assertEquals("粤B10001", list.getJSONObject(0).getString("carNo"));

        Sheet sheet = sheet(postJson(ticket, "/smebBluecarInfo/exportBluecarInfo.do", query).getString("data"));
        assertEquals("粤B10001", sheet.getRow(1).getCell(2).getStringCellValue());
        // The missing second data row shows that the sheet holds only the one matching car.
        assertNull(sheet.getRow(2));

        // the package is made on the side; its log tells when it is done
        assertOk(postJson(ticket, "/smebBluecarInfo/export.do", query));
        JSONObject log = null;
        // Polls at most 50 times, 200 ms apart, until the newest log row's status is no longer 0.
        // A status still at 0 after that fails the assertion that follows.
        for (int i = 0; i < 50 && (log == null || log.getIntValue("status") == 0); i++) {
            Thread.sleep(200);
            log = post(ticket, "/smebBluecarInfo/listAll.do").getJSONArray("data").getJSONObject(0);
        }
        assertEquals(1, log.getIntValue("status"));
        Map<String, byte[]> zip = zip(log.getString("url"));
        // The car picture written by imageUrl comes back unchanged inside a numbered folder of the
        // zip.
        assertArrayEquals(PNG, zip.get("1/1.jpeg"));
        Sheet form = new HSSFWorkbook(new ByteArrayInputStream(zip.get("2020非深圳号牌车辆临时通行证申请表P.xls"))).getSheetAt(0);
        assertEquals("粤B10001", form.getRow(2).getCell(2).getStringCellValue());
    }

    /** A permit goes to the registered car of its plate; the wrong kind of file is refused. */
    @Test
    void blueTemporaryPermitsImported() throws Exception {
        String ticket = admin();
        // The template's second header cell must be the plate column, which the permit cells fill
        // first.
        Row header = WorkbookFactory.create(new ByteArrayInputStream(download(ticket, "/smebBlueTemporary/download.do"))).getSheetAt(0).getRow(0);
        assertEquals("车牌号", header.getCell(1).getStringCellValue());
        String plate = unique("粤B");
        blueCar(exhibitor(unique("丙"), null, unique("展"), 1, 2024), plate, null);
        byte[] filled = permits(plate, "T-" + plate, "2024-05-01 08:00:00", "2024-05-01", "2024-05-05", "夜间");
        // The xlsx bytes under an .xls name are refused with "500".
        assertEquals("500", upload(ticket, "/smebBlueTemporary/importBlueTemporary.do", "permits.xls", filled).getString("code"));
        // A start-date cell that is not a yyyy-MM-dd date makes the whole import answer "500".
        assertEquals("500", upload(ticket, "/smebBlueTemporary/importBlueTemporary.do", "permits.xlsx",
                permits(plate, "T-" + plate, "2024-05-01 08:00:00", "五月一日", "2024-05-05", "夜间")).getString("code"));
        assertOk(upload(ticket, "/smebBlueTemporary/importBlueTemporary.do", "permits.xlsx", filled));
        JSONObject permit = postJson(ticket, "/smebBlueTemporary/findByBluecarInfoList.do", json("licenseNo", plate))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("2024-05-01 08:00:00", permit.getString("certificateTime"));
        assertEquals("2024-05-05", permit.getString("effectiveEndTime"));
        // The plate matches the car saved above, so the permit is marked matched, and its number
        // and start date are copied onto that car.
        assertEquals(1, permit.getIntValue("matchStatus"));
        // The QR picture embedded in the workbook comes back byte for byte from the stored URL.
        assertArrayEquals(PNG, new URL(permit.getString("qrUrl")).openStream().readAllBytes());
        JSONObject car = postJson(ticket, "/smebBluecarInfo/findByBlueInfoList.do", json("smebBluecarInfo", json("carNo", plate)))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("T-" + plate, car.getString("temporaryNo"));
        assertEquals("2024-05-01", car.getString("effectiveStartTime"));
    }

    @Test
    void yellowCarsListedAndExported() {
        String ticket = admin();
        String show = unique("展");
        SmebYellowcarInfo car = new SmebYellowcarInfo();
        car.setExhibitorUniqueId(exhibitor(unique("丁"), null, show, 2, 2025).getUniqueId());
        car.setCarNo("粤C20001");
        car.setDriverName("王师傅");
        STORE.save(car);
        // The driver filter holds only the first character of "王师傅", so the listing must match on
        // part of the name.
        JSONObject query = json("smebYellowcarInfo", json("driverName", "王"), "exhibitName", List.of(show), "year", 2025);
        JSONArray list = postJson(ticket, "/smebYellowcarInfo/findByYellowcarInfoList.do", query).getJSONObject("data").getJSONArray("list");
        assertEquals(1, list.size());
        Sheet sheet = sheet(postJson(ticket, "/smebYellowcarInfo/exportyellowcarInfo.do", query).getString("data"));
        assertEquals("粤C20001", sheet.getRow(1).getCell(2).getStringCellValue());
        assertEquals("王师傅", sheet.getRow(1).getCell(3).getStringCellValue());
    }

    /** The yellow import reads the same template, remark column included. */
    @Test
    void yellowTemporaryPermitsImported() throws Exception {
        String ticket = admin();
        // getLastCellNum is one past the last index, so 8 means columns 0 to 7. The row number
        // sits in column 0, the permit cells in 1 to 6, and column 7 is where the picture is
        // anchored.
        assertEquals(8, WorkbookFactory.create(new ByteArrayInputStream(download(ticket, "/smebYellowTemporary/download.do")))
                .getSheetAt(0).getRow(0).getLastCellNum());
        String number = unique("Y-");
        // Both uploads use an empty plate and differ only in the start-date cell, so that cell
        // alone is what fails the first one.
        assertEquals("500", upload(ticket, "/smebYellowTemporary/importYellowTemporary.do", "permits.xlsx",
                permits("", number, "2024-05-02 09:30:00", "五月二日", "2024-05-06", "限白天")).getString("code"));
        assertOk(upload(ticket, "/smebYellowTemporary/importYellowTemporary.do", "permits.xlsx",
                permits("", number, "2024-05-02 09:30:00", "2024-05-02", "2024-05-06", "限白天")));
        JSONObject permit = postJson(ticket, "/smebYellowTemporary/findByYellowcarInfoList.do", json("trafficNo", number))
                .getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("2024-05-02 09:30:00", permit.getString("certificateTime"));
        assertEquals("2024-05-06", permit.getString("effectiveEndTime"));
        assertEquals("限白天", permit.getString("remark"));
        assertArrayEquals(PNG, new URL(permit.getString("qrUrl")).openStream().readAllBytes());
    }

    /**
     * Saves a blue car owned by the given exhibitor. A null image leaves the car without a picture
     * to pack.
     */
    private static void blueCar(SmebExhibitorInfo exhibitor, String plate, String image) {
        SmebBluecarInfo car = new SmebBluecarInfo();
        car.setExhibitorUniqueId(exhibitor.getUniqueId());
        car.setComFullName(exhibitor.getBusinessName());
        car.setCarNo(plate);
        car.setCarOwner("李四");
        car.setSynthesisFileUrl(image);
        STORE.save(car);
    }

    /** The template filled in: one permit row (plate, number, times, remark) with its QR picture. */
    private static byte[] permits(String... cells) throws Exception {
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            XSSFSheet sheet = workbook.createSheet();
            sheet.createRow(0).createCell(0).setCellValue("序号");
            Row row = sheet.createRow(1);
            row.createCell(0).setCellValue("1");
            // Column 0 holds the row number, so the cells start at column 1. The six cells used
            // here (plate, number, certificate time, start, end, remark) end in column 6.
            for (int i = 0; i < cells.length; i++) {
                row.createCell(i + 1).setCellValue(cells[i]);
            }
            XSSFClientAnchor anchor = new XSSFClientAnchor();
            // Anchors the picture at column 7 of the data row, the cell right after the permit
            // cells.
            anchor.setCol1(7);
            anchor.setRow1(1);
            sheet.createDrawingPatriarch().createPicture(anchor, workbook.addPicture(PNG, Workbook.PICTURE_TYPE_PNG));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            workbook.write(out);
            return out.toByteArray();
        }
    }

    private static String imageUrl() throws Exception {
        // The temp file is left on disk, because the package step reads the picture through its
        // file: URI.
        File file = File.createTempFile("car", ".png");
        Files.write(file.toPath(), PNG);
        return file.toURI().toString();
    }

    private static byte[] png() {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
