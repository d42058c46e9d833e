/*
 * Turns an ExcelData into a one-sheet .xls workbook held in memory and uploads its bytes through
 * OssUtil, returning what the upload gives back.
 */
package com.melritra.erp.utils.excel;

import com.melritra.common.utils.OssUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Exports an ExcelData as an .xls workbook into the object storage.
 */
public class ExcelUtil {

    /**
     * Writes one sheet (bold header row of titles, then the rows; a null value leaves its cell
     * empty) and uploads it; gives back the file's URL.
     */
    public static String exportExcel(ExcelData data, String fileSavePath, String bucketName) throws IOException {
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            // A null name lets POI give the sheet its default name.
            Sheet sheet = data.getName() == null ? workbook.createSheet() : workbook.createSheet(data.getName());
            Font bold = workbook.createFont();
            bold.setBold(true);
            CellStyle titleStyle = workbook.createCellStyle();
            titleStyle.setFont(bold);
            Row titleRow = sheet.createRow(0);
            List<String> titles = data.getTitles();
            // Null titles leave the header row empty; each titled column is set 20 characters
            // wide, since POI counts widths in 1/256 of a character.
            for (int i = 0; titles != null && i < titles.size(); i++) {
                titleRow.createCell(i).setCellValue(titles.get(i));
                titleRow.getCell(i).setCellStyle(titleStyle);
                sheet.setColumnWidth(i, 20 * 256);
            }
            List<List<Object>> rows = data.getRows();
            for (int r = 0; rows != null && r < rows.size(); r++) {
                // Data rows start at row 1, below the header, however many titles there are.
                Row row = sheet.createRow(r + 1);
                List<Object> values = rows.get(r);
                // A null row leaves an empty row in its place.
                for (int c = 0; values != null && c < values.size(); c++) {
                    Object value = values.get(c);
                    // Numbers become numeric cells through doubleValue; any other non-null value
                    // becomes its toString text.
                    if (value instanceof Number) {
                        row.createCell(c).setCellValue(((Number) value).doubleValue());
                    } else if (value != null) {
                        row.createCell(c).setCellValue(value.toString());
                    }
                }
            }
            // The whole workbook is written to memory before the upload; it is closed when the try
            // block ends.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            workbook.write(out);
            return OssUtil.uploadObject(new ByteArrayInputStream(out.toByteArray()), fileSavePath, bucketName);
        }
    }
}
