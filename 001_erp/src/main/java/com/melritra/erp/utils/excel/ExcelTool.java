package com.melritra.erp.utils.excel;

import com.melritra.common.utils.OssUtil;
import com.melritra.erp.statistics.booth.vo.BoothDayStatisticsExcelVO;
import com.melritra.erp.utils.YmlConfigUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.cglib.beans.BeanMap;

/**
 * Report workbooks with a title, a two-row merged header, data rows and a totals row.
 */
public class ExcelTool {

    /**
     * One sheet per VO, named by its sheetName: row 0 is the title across all columns; row 1 holds
     * head0 and row 2 holds head1 under the last head1.length columns, with the header cells merged
     * as headnum0 says ("firstRow,lastRow,firstCol,lastCol" each); the first header cell names the
     * sheet's own grouping (its sheetName). Then one row per map of the VO's list (column 0 from
     * the key fieldName, column i from colName[i]) and last its total. The .xls is uploaded to
     * filePath in the bucket and its URL given back.
     */
    public static String reportMergeXls(List<BoothDayStatisticsExcelVO> vos, String sheetTitle, String[] head0,
                                        String[] headnum0, String[] head1, String[] colName, String filePath)
            throws IOException {
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            CellStyle headStyle = workbook.createCellStyle();
            Font bold = workbook.createFont();
            bold.setBold(true);
            headStyle.setFont(bold);
            headStyle.setAlignment(HorizontalAlignment.CENTER);
            headStyle.setVerticalAlignment(VerticalAlignment.CENTER);
            for (BoothDayStatisticsExcelVO vo : vos) {
                Sheet sheet = workbook.createSheet(vo.getSheetName());
                Row title = sheet.createRow(0);
                title.createCell(0).setCellValue(sheetTitle);
                title.getCell(0).setCellStyle(headStyle);
                // The title merge spans as many columns as colName has.
                sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, colName.length - 1));
                Row row1 = sheet.createRow(1);
                Row row2 = sheet.createRow(2);
                for (int i = 0; i < head0.length; i++) {
                    row1.createCell(i).setCellValue(i == 0 ? vo.getSheetName() : head0[i]);
                    row1.getCell(i).setCellStyle(headStyle);
                    // Row-2 cells are created here so the head1 loop below can getCell them. head1
                    // must not be longer than head0.
                    row2.createCell(i).setCellStyle(headStyle);
                    // Width is in 1/256 of a character, so this is 14 characters.
                    sheet.setColumnWidth(i, 14 * 256);
                }
                for (int i = 0; i < head1.length; i++) {
                    // head1 is right-aligned under head0. With 6 head0 and 4 head1 titles,
                    // head1[0] lands in column 2.
                    row2.getCell(head0.length - head1.length + i).setCellValue(head1[i]);
                }
                // Indices are 0-based. "1,2,0,0" merges the two header rows of the first column,
                // and spaces around the numbers are allowed.
                for (String merge : headnum0) {
                    String[] n = merge.split(",");
                    sheet.addMergedRegion(new CellRangeAddress(Integer.parseInt(n[0].trim()),
                            Integer.parseInt(n[1].trim()), Integer.parseInt(n[2].trim()), Integer.parseInt(n[3].trim())));
                }
                // Data starts below the title row and the two header rows.
                int rowNum = 3;
                for (Map<String, Object> data : vo.getList()) {
                    Row row = sheet.createRow(rowNum++);
                    for (int i = 0; i < colName.length; i++) {
                        // Column 0 reads the VO's own key, so colName[0] is never looked up and
                        // serves only in the column count.
                        Object value = data.get(i == 0 ? vo.getFieldName() : colName[i]);
                        // Every data cell is written as text, numbers included.
                        row.createCell(i).setCellValue(value == null ? "" : value.toString());
                    }
                }
                // The totals row is created even when total is null, leaving an empty row.
                Row total = sheet.createRow(rowNum);
                for (int i = 0; vo.getTotal() != null && i < vo.getTotal().length; i++) {
                    total.createCell(i).setCellValue(vo.getTotal()[i] == null ? "" : vo.getTotal()[i]);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            workbook.write(out);
            return OssUtil.uploadObject(new ByteArrayInputStream(out.toByteArray()), filePath,
                    YmlConfigUtil.getConfigByKey("bucketName"));
        }
    }

    /**
     * The bean's readable properties by name.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> objectToMap(Object bean) {
        // The copy detaches the result from the bean, so changing the map does not write back to
        // it.
        return new HashMap<String, Object>(BeanMap.create(bean));
    }

    /**
     * Drops trailing zeros of a decimal text and a dot left bare: "36.0" gives "36", "2.50" gives
     * "2.5".
     */
    public static String subZeroAndDot(String s) {
        // indexOf > 0 needs a dot after the first character, so "300" keeps its zeros and ".50" is
        // left as it is.
        if (s != null && s.indexOf('.') > 0) {
            s = s.replaceAll("0+$", "").replaceAll("\\.$", "");
        }
        return s;
    }

    /**
     * A yuan amount with thousands separators and two decimals: 1234.5 gives "1,234.50".
     */
    public static String formatString(double amount) {
        // A new instance per call, since DecimalFormat is not thread-safe. It rounds half-even by
        // default: 0.125 gives "0.12".
        return new DecimalFormat("#,##0.00").format(amount);
    }
}
