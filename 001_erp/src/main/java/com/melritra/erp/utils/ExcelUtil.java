/*
 * Turns uploaded spreadsheets into Apache POI workbooks and cell text, and turns lists of Java
 * beans into styled .xls workbooks. Each export method builds a new HSSFWorkbook. It writes a
 * header row from the values of a title map, then one body row per bean, reading each column
 * through a getter chosen by the map's key. An optional numbered column can sit at a position the
 * caller picks. The workbook is serialized only after every row exists, then sent to a file, a
 * caller's stream, an HTTP response or OssUtil for upload; the other helpers read cell text, test
 * rows for blankness, build title maps from JSON and collect embedded pictures keyed by anchor
 * row.
 */
package com.melritra.erp.utils;

import com.melritra.common.utils.OssUtil;

import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.POIXMLDocumentPart;
import org.apache.poi.hssf.usermodel.DVConstraint;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFClientAnchor;
import org.apache.poi.hssf.usermodel.HSSFDataValidation;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFPatriarch;
import org.apache.poi.hssf.usermodel.HSSFPicture;
import org.apache.poi.hssf.usermodel.HSSFPictureData;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFShape;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddressList;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFPicture;
import org.apache.poi.xssf.usermodel.XSSFPictureData;
import org.apache.poi.xssf.usermodel.XSSFShape;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.CTMarker;
import org.springframework.beans.BeanUtils;
import org.springframework.web.multipart.MultipartFile;


/**
 * Every member is static and the only fields are the two extension constants, so calls share no
 * state; each call owns the workbook and streams it creates.
 */
public class ExcelUtil {

    /**
     * Matched with String.endsWith against the original file name, so the test is case-sensitive:
     * "a.XLS" matches neither constant.
     */
    private static final String EXTENSION_XLS = "xls";
    private static final String EXTENSION_XLSX = "xlsx";

    /**
     * Picks the POI implementation from the upload's original name: HSSF for the binary .xls
     * format, XSSF for .xlsx. The whole stream is parsed inside the workbook constructor.
     */
    public static Workbook getWorkbook(MultipartFile file) throws IOException {
        Workbook workbook = null;
        String fileName = file.getOriginalFilename();
        InputStream is = file.getInputStream();
        // "report.xlsx" does not end with "xls" (its last three characters are "lsx"), so this
        // test never catches an .xlsx name and the branch order does not matter.
        if (fileName.endsWith(EXTENSION_XLS)) {
            workbook = new HSSFWorkbook(is);
        } else if (fileName.endsWith(EXTENSION_XLSX)) {
            workbook = new XSSFWorkbook(is);
        }
        // Any other name, such as "data.csv" or an upper-case "DATA.XLS", leaves workbook null, so
        // callers must check the result before use.
        return workbook;
    }

    // 得到Excel的单元格内容
    public static String getStringCellValue(Cell cell) {
        // A null cell yields "", letting callers read sparse rows without checking each cell
        // first.
        if (cell == null) {
            return "";
        } else {
            String strCell = "";
            // Only string, numeric, blank and boolean cells are converted. Formula and error cells
            // reach the default branch and give "", even when a formula holds a cached result.
            switch (cell.getCellType()) {
                case Cell.CELL_TYPE_STRING:
                    strCell = cell.getStringCellValue();
                    break;
                case Cell.CELL_TYPE_NUMERIC:
                    // Excel stores dates as numbers, so the cell's number format decides whether
                    // the value is shown as a date or as a decimal.
                    boolean isDate = HSSFDateUtil.isCellDateFormatted(cell);
                    if (isDate) {
                        // Dates keep seconds and use 24-hour hours, and are formatted in the JVM's
                        // default time zone.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = cell.getDateCellValue();
                        strCell = sdf.format(date);

                    } else {
                        // Plain numbers always get exactly two decimals and no grouping: 3 becomes
                        // "3.00", 1234.567 becomes "1234.57" and 12345678 becomes "12345678.00".
                        DecimalFormat df = new DecimalFormat("#0.00");
                        String value = df.format(cell.getNumericCellValue());
                        strCell = value;
                    }
                    break;
                case Cell.CELL_TYPE_BLANK:
                    strCell = "";
                    break;
                case Cell.CELL_TYPE_BOOLEAN:
                    strCell = String.valueOf(cell.getBooleanCellValue());
                    break;
                default:
                    strCell = "";
                    break;
            }
            // Collapses an empty result to "", so every path returns a non-null string.
            if (strCell.equals("") || strCell == null) {
                return "";
            }
            return strCell;
        }
    }

    /**
     * 使用Excel导出数据
     *
     * @param SEQ_INDEX       序号索引从0开始,值不能大于TITLE_LIST的长度否则无法显示序号列,>=0则显示，否则不显示序号列
     * @param SEQ_START_INDEX 序号初始值
     * @param SEQ_STEP_LENGTH 序号增长值
     * @param CONTENT_LIST    存储实体（数据库中查询）的List集合，属性值为null时输出空白；
     */
    public static void exportExcel(String path, Map<String, String> titleList, List<?> CONTENT_LIST, String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH, String SHEET_NAME, String fileName) throws Exception {
        // path is treated as a directory and created along with any missing parents. The workbook
        // file is then created inside it under fileName.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The directory and name are joined with the platform separator: directory "out" and name
        // "a.xls" give "out/a.xls" on Unix. An existing file of that name is overwritten.
        OutputStream os = new FileOutputStream(file + File.separator + fileName);
        // The OutputStream overload writes, flushes and closes this stream itself.
        exportExcel(os, titleList, CONTENT_LIST, SEQ_TITLE, SEQ_INDEX, SEQ_START_INDEX, SEQ_STEP_LENGTH, SHEET_NAME);
    }

    /**
     * 使用Excel导出数据
     *
     * @param os                要将Excel写入的输出流，既可以是SERVLET响应输出流，也可以是文件输出流，还可以是ByteArrayOutputStream将数据缓存到内存中；
     * @param titleList         通过TITLE_LIST自由控制哪些属性要放到Excel中，每一个字段的对应关系为key：存储实体的属性名
     * @param SEQ_TITLE         序号列的标题（0） ep:第一列的名称
     * @param SEQ_INDEX         序号索引从0开始,值不能大于TITLE_LIST的长度否则无法显示序号列,>=0则显示，否则不显示序号列
     * @param SEQ_START_INDEX   序号初始值
     * @param SEQ_STEP_LENGTH   序号增长值
     * @param CONTENT_LIST      存储实体（数据库中查询）的List集合，属性值为null时输出空白；
     * @param SHEET_NAME        Sheet的名称,为空则为第一页；
     */
    public static void exportExcel(OutputStream os, Map<String, String> titleList, List<?> CONTENT_LIST, String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH, String SHEET_NAME) throws Exception{
        // Builds a single sheet where row 0 is the header and row i (i ≥ 1) holds
        // CONTENT_LIST.get(i - 1), so an empty list gives a header-only sheet. Column order
        // follows titleList.keySet() iteration; a LinkedHashMap such as the one excelTitle returns
        // keeps insertion order. The .xls format holds at most 65,536 rows, so at most 65,535
        // entities fit under the header.
        HSSFSheet sheet = null;
        HSSFWorkbook hssfWorkBook = new HSSFWorkbook();
        sheet = hssfWorkBook.createSheet();
        // A null or blank sheet name falls back to "第一页".
        if (StringUtils.isBlank(SHEET_NAME)) {
            SHEET_NAME = "第一页";
        }
        hssfWorkBook.setSheetName(0, SHEET_NAME);

        final int TITLE_LIST_SIZE = titleList.size();
        // A non-negative SEQ_INDEX reserves one extra column for the sequence number. Three titles
        // with SEQ_INDEX 0 give four columns: the number in column 0 and titles in columns 1 to 3.
        // SEQ_INDEX -1 gives three columns. With SEQ_INDEX 5 there are still four columns, but no
        // k equals 5, so titles fill columns 0 to 2 and column 3 stays blank.
        final int COLUMN_COUNT = SEQ_INDEX >= 0 ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
        // POI measures column width in 1/256 of a character, so 5632 makes every column 22
        // characters wide.
        final short COLUMN_WIDTH = 5632;
        for (int i = 0, index = 0; i < COLUMN_COUNT; i++, index++) {
            sheet.setColumnWidth((short) index, COLUMN_WIDTH);// 设置列宽
        }

        final short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9, FIRST_ROW_BORDER_COLOR_INDEX = 10;// 9号浅绿色，10号深绿色
        final short OTHER_ROW_BACKGROUND_COLOR_INDEX = 11, OTHER_ROW_BORDER_COLOR_INDEX = 12;// 11号白色，12号灰色
        HSSFPalette palette = hssfWorkBook.getCustomPalette();
        // Palette entries 9 to 12 are overwritten workbook-wide with these RGB values. The styles
        // below refer to colors by these indices, not by RGB.
        palette.setColorAtIndex(FIRST_ROW_BACKGROUND_COLOR_INDEX, (byte) 230, (byte) 245, (byte) 238);
        palette.setColorAtIndex(FIRST_ROW_BORDER_COLOR_INDEX, (byte) 0, (byte) 153, (byte) 102);
        palette.setColorAtIndex(OTHER_ROW_BACKGROUND_COLOR_INDEX, (byte) 255, (byte) 255, (byte) 255);
        palette.setColorAtIndex(OTHER_ROW_BORDER_COLOR_INDEX, (byte) 153, (byte) 153, (byte) 153);

        // sequence runs across all body rows: start 1 with step 1 gives 1, 2, 3, and start 10 with
        // step 5 gives 10, 15, 20.
        int sequence = SEQ_START_INDEX, j = CONTENT_LIST.size();
        // Only two styles exist for the whole sheet: one shared by every header cell and one by
        // every body cell. The workbook's style count therefore stays fixed however many rows are
        // written.
        HSSFCellStyle headerStyle = hssfWorkBook.createCellStyle();
        HSSFCellStyle bodyStyle = hssfWorkBook.createCellStyle();
        // Runs j + 1 times, one header pass plus one per entity, so three entities produce rows 0
        // to 3.
        for (int i = 0; i < j + 1; i++) {
            HSSFRow row = sheet.createRow(i);

            int colIndex = 0;
            List<HSSFCell> cellList = new ArrayList<HSSFCell>();
            // cellStyle is the shared object, so the setters below also affect cells that were
            // assigned it earlier. Body rows set the same values again on each pass, and the
            // header style ends with the overrides applied under the 0 == i branch.
            HSSFCellStyle cellStyle = 0 == i ? headerStyle : bodyStyle;
            cellStyle.setWrapText(true);
            cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
            cellStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
            cellStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
            for (int k = 0; k < COLUMN_COUNT; k++) {
                // A cell is created for every column, including columns left without a title, so
                // each row has COLUMN_COUNT bordered cells.
                HSSFCell cell = row.createCell((short) colIndex++);
                cell.setCellStyle(cellStyle);
                cellList.add(cell);

                cellStyle.setBorderTop(HSSFCellStyle.BORDER_THIN); //上边框
                cellStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN); //左边框
                cellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN); //右边框
                cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);//下边框

                cellStyle.setTopBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 顶部的颜色
                cellStyle.setLeftBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 左部颜色
                cellStyle.setRightBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 右部颜色
                cellStyle.setBottomBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 底部颜色
                cellStyle.setFillForegroundColor(OTHER_ROW_BACKGROUND_COLOR_INDEX);// 背景颜色
            }

            // Replaces the gray border and white fill just set with the green pair, but only on
            // the header style. Row height is in twentieths of a point, so 600 makes the header 30
            // points tall.
            if (0 == i) {// 单元格的样式
                row.setHeight((short)600);
                cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);// 设置背景色
                cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                // Each row gets a fresh iterator, which restarts the key order and keeps header
                // and body columns aligned. The sequence column is skipped without consuming a
                // key.
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();

                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(SEQ_TITLE);
                    } else if (itTitleProperty.hasNext()) {
                        cellList.get(k).setCellValue(titleList.get(itTitleProperty.next()));
                    }
                    cellList.get(k).setCellStyle(cellStyle);
                }
            } else {
                // Each key is resolved as a JavaBeans property name, so the key "userName" is read
                // through getUserName(). If a key has no readable property, the descriptor or its
                // read method is null and the export stops with an exception.
                Object dto = CONTENT_LIST.get(i - 1);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        // An int argument stores a numeric cell, so the sequence column sorts as
                        // numbers while the bean columns below are text.
                        cellList.get(k).setCellValue(sequence);
                        sequence += SEQ_STEP_LENGTH;
                    } else if (itTitleProperty.hasNext()) {
                        String key = itTitleProperty.next();
                        PropertyDescriptor sourcePd = BeanUtils.getPropertyDescriptor(dto.getClass(), key);
                        Method readMethod = sourcePd.getReadMethod();
                        Object obj = null;
                        // If the getter throws or cannot be accessed, the error is printed and obj
                        // stays null. The cell then gets the null placeholder and the row
                        // continues.
                        try {
                            obj = readMethod.invoke(dto);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        // Values become text in this order. A Date uses the minute pattern
                        // "yyyy-MM-dd HH:mm". An ArrayList puts each element on its own line with
                        // a trailing break, so ["A","B"] gives "A\r\nB\r\n". Null gives a single
                        // space. Anything else, numbers included, goes through toString(), so
                        // numbers land as text cells.
                        if (obj instanceof Date) {
                            cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(((Date) obj)));
                        } else if (obj instanceof ArrayList) {
                            // The instanceof test matches ArrayList and its subclasses only; other
                            // List types fall through to toString(). Elements are read as String,
                            // so a list of any other element type throws ClassCastException here.
                            List<String> item = (List<String>) obj;
                            StringBuffer registNoBuffer = new StringBuffer("");
                            for (String str : item) {
                                registNoBuffer.append(str + "\r\n");
                            }
                            cellList.get(k).setCellValue(registNoBuffer.toString());
                        } else if (null == obj) {
                            cellList.get(k).setCellValue(" ");
                        } else {
                            cellList.get(k).setCellValue(obj.toString());
                        }
                    }
                }
            }
        }
        // Serialization happens once all rows exist, so the stream receives one complete workbook.
        // The stream is closed here, so the caller cannot write to it afterward.
        hssfWorkBook.write(os);
        os.flush();
        os.close();
    }


    /**
     * 使用Excel导出数据
     *
     * @param response          将Excel写入的SERVLET响应
     * @param titleList         通过TITLE_LIST自由控制哪些属性要放到Excel中，每一个字段的对应关系为key：存储实体的属性名
     * @param SEQ_TITLE         序号列的标题（0） ep:第一列的名称
     * @param SEQ_INDEX         序号索引从0开始,值不能大于TITLE_LIST的长度否则无法显示序号列,>=0则显示，否则不显示序号列
     * @param SEQ_START_INDEX   序号初始值
     * @param SEQ_STEP_LENGTH   序号增长值
     * @param CONTENT_LIST      存储实体（数据库中查询）的List集合，属性值为null时输出空白；
     * @param SHEET_NAME        Sheet的名称,为空则为第一页；
     */
    public static void exportExcel(HttpServletResponse response, Map<String, String> titleList, List<?> CONTENT_LIST, String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH, String SHEET_NAME, String fileName) throws Exception{
        // Builds exactly the same sheet as the OutputStream overload of exportExcel, then sends it
        // as a download in the HTTP response.
        HSSFSheet sheet = null;
        HSSFWorkbook hssfWorkBook = new HSSFWorkbook();
        sheet = hssfWorkBook.createSheet();
        if (StringUtils.isBlank(SHEET_NAME)) {
            SHEET_NAME = "第一页";
        }
        hssfWorkBook.setSheetName(0, SHEET_NAME);

        final int TITLE_LIST_SIZE = titleList.size();
        final int COLUMN_COUNT = SEQ_INDEX >= 0 ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
        final short COLUMN_WIDTH = 5632;
        for (int i = 0, index = 0; i < COLUMN_COUNT; i++, index++) {
            sheet.setColumnWidth((short) index, COLUMN_WIDTH);// 设置列宽
        }

        final short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9, FIRST_ROW_BORDER_COLOR_INDEX = 10;// 9号浅绿色，10号深绿色
        final short OTHER_ROW_BACKGROUND_COLOR_INDEX = 11, OTHER_ROW_BORDER_COLOR_INDEX = 12;// 11号白色，12号灰色
        HSSFPalette palette = hssfWorkBook.getCustomPalette();
        palette.setColorAtIndex(FIRST_ROW_BACKGROUND_COLOR_INDEX, (byte) 230, (byte) 245, (byte) 238);
        palette.setColorAtIndex(FIRST_ROW_BORDER_COLOR_INDEX, (byte) 0, (byte) 153, (byte) 102);
        palette.setColorAtIndex(OTHER_ROW_BACKGROUND_COLOR_INDEX, (byte) 255, (byte) 255, (byte) 255);
        palette.setColorAtIndex(OTHER_ROW_BORDER_COLOR_INDEX, (byte) 153, (byte) 153, (byte) 153);

        int sequence = SEQ_START_INDEX, j = CONTENT_LIST.size();
        HSSFCellStyle headerStyle = hssfWorkBook.createCellStyle();
        HSSFCellStyle bodyStyle = hssfWorkBook.createCellStyle();
        // Row building is identical to the OutputStream overload, including the shared header and
        // body styles and the null placeholder of a single space.
        for (int i = 0; i < j + 1; i++) {
            HSSFRow row = sheet.createRow(i);

            int colIndex = 0;
            List<HSSFCell> cellList = new ArrayList<HSSFCell>();
            HSSFCellStyle cellStyle = 0 == i ? headerStyle : bodyStyle;
            cellStyle.setWrapText(true);
            cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
            cellStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
            cellStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
            for (int k = 0; k < COLUMN_COUNT; k++) {
                HSSFCell cell = row.createCell((short) colIndex++);
                cell.setCellStyle(cellStyle);
                cellList.add(cell);

                cellStyle.setBorderTop(HSSFCellStyle.BORDER_THIN); //上边框
                cellStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN); //左边框
                cellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN); //右边框
                cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);//下边框

                cellStyle.setTopBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 顶部的颜色
                cellStyle.setLeftBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 左部颜色
                cellStyle.setRightBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 右部颜色
                cellStyle.setBottomBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 底部颜色
                cellStyle.setFillForegroundColor(OTHER_ROW_BACKGROUND_COLOR_INDEX);// 背景颜色
            }

            if (0 == i) {// 单元格的样式
                row.setHeight((short)600);
                cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);// 设置背景色
                cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();

                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(SEQ_TITLE);
                    } else if (itTitleProperty.hasNext()) {
                        cellList.get(k).setCellValue(titleList.get(itTitleProperty.next()));
                    }
                    cellList.get(k).setCellStyle(cellStyle);
                }
            } else {
                Object dto = CONTENT_LIST.get(i - 1);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(sequence);
                        sequence += SEQ_STEP_LENGTH;
                    } else if (itTitleProperty.hasNext()) {
                        String key = itTitleProperty.next();
                        PropertyDescriptor sourcePd = BeanUtils.getPropertyDescriptor(dto.getClass(), key);
                        Method readMethod = sourcePd.getReadMethod();
                        Object obj = null;
                        try {
                            obj = readMethod.invoke(dto);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        if (obj instanceof Date) {
                            cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(((Date) obj)));
                        } else if (obj instanceof ArrayList) {
                            List<String> item = (List<String>) obj;
                            StringBuffer registNoBuffer = new StringBuffer("");
                            for (String str : item) {
                                registNoBuffer.append(str + "\r\n");
                            }
                            cellList.get(k).setCellValue(registNoBuffer.toString());
                        } else if (null == obj) {
                            cellList.get(k).setCellValue(" ");
                        } else {
                            cellList.get(k).setCellValue(obj.toString());
                        }
                    }
                }
            }
        }
        // The content type and disposition header are set before any byte is written to this
        // stream, because headers cannot change once the response is committed.
        OutputStream os = response.getOutputStream();
        // A generic download type makes browsers save the bytes instead of displaying them.
        response.setContentType("application/x-download");
        response.setCharacterEncoding("utf-8");
        // The UTF-8 bytes of the name are re-read as ISO-8859-1 so a non-ASCII name survives the
        // header byte for byte. ".xls" is appended to the given name.
        response.setHeader("Content-disposition", "attachment;" + "filename=" + new String(fileName.getBytes("utf-8"), "iso8859-1") + ".xls");
        hssfWorkBook.write(os);
        os.flush();
        os.close();
    }

    /**
     * 导出Excel到Oss上
     *
     * @param SEQ_INDEX       序号索引从0开始,值不能大于TITLE_LIST的长度否则无法显示序号列,>=0则显示，否则不显示序号列
     * @param SEQ_START_INDEX 序号初始值
     * @param SEQ_STEP_LENGTH 序号增长值
     * @param CONTENT_LIST    存储实体（数据库中查询）的List集合，属性值为null时输出空白；
     */
    public static String exportExcelOss(Map<String, String> titleList, List<?> CONTENT_LIST, String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH, String SHEET_NAME, String filePath) throws Exception{
        // Uses the same sheet layout as the OutputStream overload of exportExcel, but serializes
        // into memory and uploads the bytes to object storage under filePath instead of writing to
        // a caller's stream.
        HSSFSheet sheet = null;
        HSSFWorkbook hssfWorkBook = new HSSFWorkbook();
        sheet = hssfWorkBook.createSheet();
        if (StringUtils.isBlank(SHEET_NAME)) {
            SHEET_NAME = "第一页";
        }
        hssfWorkBook.setSheetName(0, SHEET_NAME);

        final int TITLE_LIST_SIZE = titleList.size();
        final int COLUMN_COUNT = SEQ_INDEX >= 0 ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
        final short COLUMN_WIDTH = 5632;
        for (int i = 0, index = 0; i < COLUMN_COUNT; i++, index++) {
            sheet.setColumnWidth((short) index, COLUMN_WIDTH);// 设置列宽
        }

        final short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9, FIRST_ROW_BORDER_COLOR_INDEX = 10;// 9号浅绿色，10号深绿色
        final short OTHER_ROW_BACKGROUND_COLOR_INDEX = 11, OTHER_ROW_BORDER_COLOR_INDEX = 12;// 11号白色，12号灰色
        HSSFPalette palette = hssfWorkBook.getCustomPalette();
        palette.setColorAtIndex(FIRST_ROW_BACKGROUND_COLOR_INDEX, (byte) 230, (byte) 245, (byte) 238);
        palette.setColorAtIndex(FIRST_ROW_BORDER_COLOR_INDEX, (byte) 0, (byte) 153, (byte) 102);
        palette.setColorAtIndex(OTHER_ROW_BACKGROUND_COLOR_INDEX, (byte) 255, (byte) 255, (byte) 255);
        palette.setColorAtIndex(OTHER_ROW_BORDER_COLOR_INDEX, (byte) 153, (byte) 153, (byte) 153);

        int sequence = SEQ_START_INDEX, j = CONTENT_LIST.size();
        HSSFCellStyle headerStyle = hssfWorkBook.createCellStyle();
        HSSFCellStyle bodyStyle = hssfWorkBook.createCellStyle();
        for (int i = 0; i < j + 1; i++) {
            HSSFRow row = sheet.createRow(i);

            int colIndex = 0;
            List<HSSFCell> cellList = new ArrayList<HSSFCell>();
            HSSFCellStyle cellStyle = 0 == i ? headerStyle : bodyStyle;
            cellStyle.setWrapText(true);
            cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
            cellStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
            cellStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
            for (int k = 0; k < COLUMN_COUNT; k++) {
                HSSFCell cell = row.createCell((short) colIndex++);
                cell.setCellStyle(cellStyle);
                cellList.add(cell);

                cellStyle.setBorderTop(HSSFCellStyle.BORDER_THIN); //上边框
                cellStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN); //左边框
                cellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN); //右边框
                cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);//下边框

                cellStyle.setTopBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 顶部的颜色
                cellStyle.setLeftBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 左部颜色
                cellStyle.setRightBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 右部颜色
                cellStyle.setBottomBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 底部颜色
                cellStyle.setFillForegroundColor(OTHER_ROW_BACKGROUND_COLOR_INDEX);// 背景颜色
            }

            if (0 == i) {// 单元格的样式
                row.setHeight((short)600);
                cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);// 设置背景色
                cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();

                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(SEQ_TITLE);
                    } else if (itTitleProperty.hasNext()) {
                        cellList.get(k).setCellValue(titleList.get(itTitleProperty.next()));
                    }
                    cellList.get(k).setCellStyle(cellStyle);
                }
            } else {
                Object dto = CONTENT_LIST.get(i - 1);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(sequence);
                        sequence += SEQ_STEP_LENGTH;
                    } else if (itTitleProperty.hasNext()) {
                        String key = itTitleProperty.next();
                        PropertyDescriptor sourcePd = BeanUtils.getPropertyDescriptor(dto.getClass(), key);
                        Method readMethod = sourcePd.getReadMethod();
                        Object obj = null;
                        try {
                            obj = readMethod.invoke(dto);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        if (obj instanceof Date) {
                            cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(((Date) obj)));
                        } else if (obj instanceof ArrayList) {
                            List<String> item = (List<String>) obj;
                            StringBuffer registNoBuffer = new StringBuffer("");
                            for (String str : item) {
                                registNoBuffer.append(str + "\r\n");
                            }
                            cellList.get(k).setCellValue(registNoBuffer.toString());
                        } else if (null == obj) {
                            cellList.get(k).setCellValue(" ");
                        } else {
                            cellList.get(k).setCellValue(obj.toString());
                        }
                    }
                }
            }
        }
        // The whole workbook is buffered in memory, so memory use grows with the sheet size. The
        // upload reads from a copy of the buffer.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        hssfWorkBook.write(os);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(os.toByteArray());
        // The bucket name comes from the configuration key "bucketName". Whatever string
        // OssUtil.uploadObject returns is passed back unchanged.
        String url = OssUtil.uploadObject(byteArrayInputStream, filePath, YmlConfigUtil.getConfigByKey("bucketName"));
        os.flush();
        os.close();
        return url;
    }

    /**
     * 导出Excel到OSS上
     *
     * @param SEQ_INDEX       序号索引从0开始,值不能大于TITLE_LIST的长度否则无法显示序号列,>=0则显示，否则不显示序号列
     * @param SEQ_START_INDEX 序号初始值
     * @param SEQ_STEP_LENGTH 序号增长值
     * @param CONTENT_LISTS   每个sheet的存储实体（数据库中查询）List集合
     * @throws Exception
     */
    public static String exportExcel(List<Map<String, String>> titleList, List<List<?>> CONTENT_LISTS, String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH, List<String> SHEET_NAMES, String filePath) throws Exception{
        // Builds one sheet per entry of CONTENT_LISTS, using the entries at the same index in
        // titleList and SHEET_NAMES, so both lists need at least as many entries as CONTENT_LISTS.
        // A null or empty CONTENT_LISTS returns null without building or uploading anything.
        if (null != CONTENT_LISTS && CONTENT_LISTS.size() >= 1) {
            HSSFWorkbook hssfWorkBook = new HSSFWorkbook();
            String SHEET_NAME = "";
            for (int s = 0; s < CONTENT_LISTS.size(); s++) {
                HSSFSheet sheet = hssfWorkBook.createSheet();
                // Sheets are created in loop order, so the sheet just made sits at index s and
                // setSheetName(s, ...) names it.
                SHEET_NAME = SHEET_NAMES.get(s);
                if (StringUtils.isBlank(SHEET_NAME)) {
                    SHEET_NAME = "第一页";
                }
                // Prints each sheet name and its index to standard output.
                System.out.println(SHEET_NAME + "---" + s);
                hssfWorkBook.setSheetName(s, SHEET_NAME);

                final int TITLE_LIST_SIZE = titleList.get(s).size();
                final int COLUMN_COUNT = SEQ_INDEX >= 0 ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
                final short COLUMN_WIDTH = 5632;
                for (int i = 0, index = 0; i < COLUMN_COUNT; i++, index++) {
                    sheet.setColumnWidth((short) index, COLUMN_WIDTH);// 设置列宽
                }

                final short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9, FIRST_ROW_BORDER_COLOR_INDEX = 10;// 9号浅绿色，10号深绿色
                final short OTHER_ROW_BACKGROUND_COLOR_INDEX = 11, OTHER_ROW_BORDER_COLOR_INDEX = 12;// 11号白色，12号灰色
                // The palette belongs to the workbook, not the sheet, so each pass writes the same
                // four colors again.
                HSSFPalette palette = hssfWorkBook.getCustomPalette();
                palette.setColorAtIndex(FIRST_ROW_BACKGROUND_COLOR_INDEX, (byte) 230, (byte) 245, (byte) 238);
                palette.setColorAtIndex(FIRST_ROW_BORDER_COLOR_INDEX, (byte) 0, (byte) 153, (byte) 102);
                palette.setColorAtIndex(OTHER_ROW_BACKGROUND_COLOR_INDEX, (byte) 255, (byte) 255, (byte) 255);
                palette.setColorAtIndex(OTHER_ROW_BORDER_COLOR_INDEX, (byte) 153, (byte) 153, (byte) 153);

                // sequence restarts at SEQ_START_INDEX on every sheet, and each sheet gets its own
                // header and body style.
                int sequence = SEQ_START_INDEX, j = CONTENT_LISTS.get(s).size();
                HSSFCellStyle headerStyle = hssfWorkBook.createCellStyle();
                HSSFCellStyle bodyStyle = hssfWorkBook.createCellStyle();
                for (int i = 0; i < j + 1; i++) {
                    HSSFRow row = sheet.createRow(i);

                    int colIndex = 0;
                    List<HSSFCell> cellList = new ArrayList<HSSFCell>();
                    HSSFCellStyle cellStyle = 0 == i ? headerStyle : bodyStyle;
                    cellStyle.setWrapText(true);
                    cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
                    cellStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
                    cellStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
                    for (int k = 0; k < COLUMN_COUNT; k++) {
                        HSSFCell cell = row.createCell((short) colIndex++);
                        cell.setCellStyle(cellStyle);
                        cellList.add(cell);

                        cellStyle.setBorderTop(HSSFCellStyle.BORDER_THIN); //上边框
                        cellStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN); //左边框
                        cellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN); //右边框
                        cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);//下边框

                        cellStyle.setTopBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 顶部的颜色
                        cellStyle.setLeftBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 左部颜色
                        cellStyle.setRightBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 右部颜色
                        cellStyle.setBottomBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 底部颜色
                        cellStyle.setFillForegroundColor(OTHER_ROW_BACKGROUND_COLOR_INDEX);// 背景颜色
                    }

                    if (0 == i) {// 单元格的样式
                        row.setHeight((short)600);
                        cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);// 设置背景色
                        cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                        cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                        cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                        cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                        Set<String> titlePropertySet = titleList.get(s).keySet();
                        Iterator<String> itTitleProperty = titlePropertySet.iterator();

                        for (int k = 0; k < COLUMN_COUNT; k++) {
                            if (SEQ_INDEX == k) {
                                cellList.get(k).setCellValue(SEQ_TITLE);

                            } else if (itTitleProperty.hasNext()) {
                                cellList.get(k).setCellValue(titleList.get(s).get(itTitleProperty.next()));
                            }

                            cellList.get(k).setCellStyle(cellStyle);
                        }
                    } else {
                        // Body rows of sheet s read CONTENT_LISTS.get(s) at i - 1, and their
                        // columns follow the key order of titleList.get(s).
                        Object dto = CONTENT_LISTS.get(s).get(i - 1);
                        Set<String> titlePropertySet = titleList.get(s).keySet();
                        Iterator<String> itTitleProperty = titlePropertySet.iterator();

                        for (int k = 0; k < COLUMN_COUNT; k++) {


                            if (SEQ_INDEX == k) {
                                cellList.get(k).setCellValue(sequence);
                                sequence += SEQ_STEP_LENGTH;
                            } else if (itTitleProperty.hasNext()) {
                                String key = itTitleProperty.next();
                                // Unlike the single-sheet exports, the getter name is "get" plus
                                // the key unchanged, so keys must already be capitalized: "Name"
                                // calls getName(), while "name" looks up getname(). A missing or
                                // throwing getter ends the whole export with that exception, since
                                // nothing is caught here.
                                Object obj = dto.getClass().getMethod("get" + key).invoke(dto);
                                // Checked first, so numbers are written as numeric cells through
                                // doubleValue() and stay summable in Excel. A null obj fails every
                                // instanceof test and reaches the single-space branch.
                                if (obj instanceof Number) {
                                    cellList.get(k).setCellValue(((Number) obj).doubleValue());

                                } else if (obj instanceof Date) {
                                    cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(((Date) obj)));
                                } else if (obj instanceof ArrayList) {
                                    List<String> item = (List<String>) obj;
                                    StringBuffer registNoBuffer = new StringBuffer("");
                                    for (String str : item) {
                                        registNoBuffer.append(str + "\r\n");
                                    }
                                    cellList.get(k).setCellValue(registNoBuffer.toString());
                                } else if (null == obj) {
                                    cellList.get(k).setCellValue(" ");
                                } else {
                                    cellList.get(k).setCellValue(obj.toString());
                                }
                            }
                        }
                    }
                }
            }
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            hssfWorkBook.write(os);
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(os.toByteArray());
            // Uploaded to filePath in the configured bucket, with the uploader's return value
            // handed back as is.
            String url = OssUtil.uploadObject(byteArrayInputStream, filePath, YmlConfigUtil.getConfigByKey("bucketName"));
            os.flush();
            os.close();
            return url;
        }
        return null;
    }


    public static boolean isRowEmpty(Row row) {
        // getLastCellNum is one past the last cell, so the upper bound is exclusive. A row with no
        // cells reports -1 for both bounds, the loop is skipped and the result is true. row must
        // not be null. A formula cell, or a string cell holding "", counts as content.
        for (int c = row.getFirstCellNum(); c < row.getLastCellNum(); c++) {
            Cell cell = row.getCell(c);
            if (cell != null && cell.getCellType() != Cell.CELL_TYPE_BLANK)
                return false;
        }
        return true;
    }

    /**
     * @param list
     * @param fileSavePath
     * @return 将已存在的导出模板填充数据后上传到OSS，返回文件地址
     */
    public static String exportOrignTemplate(InputStream inputStream, List<String> listTitle, List<?> list, String fileSavePath) {
        try {
            // The template stream must hold a binary .xls, since it is opened with HSSF, and only
            // its first sheet is filled.
            Workbook workbook = new HSSFWorkbook(inputStream);
            Sheet sheet = workbook.getSheetAt(0);
            // One style with its own font is created per call and applied only to the Remark
            // column. The font uses color index 10, a 12-point size and the face 宋体.
            CellStyle style = workbook.createCellStyle();
            Font font = workbook.createFont();
            font.setColor((short)10);
            font.setFontHeightInPoints((short) 12);
            font.setFontName("宋体");
            style.setFont(font);
            // Data starts on the row after the template's last row, so a template whose last row
            // has index 1 gets its first entity on row 2. getLastRowNum also gives 0 for a sheet
            // with no rows, so row 0 stays empty there and data starts at row 1.
            int rowNum = sheet.getLastRowNum();
            Row row = null;
            for (int i = 0; i < list.size(); i++) {
                row = sheet.createRow(i + rowNum + 1);
                Object dto = list.get(i);
                // listTitle fixes the column order directly: its k-th name fills column k of every
                // appended row.
                for (int k = 0; k < listTitle.size(); k++) {
                    String key = listTitle.get(k);
                    // Only the first letter is raised, so "remark" becomes "Remark" and calls
                    // getRemark(). An empty name fails inside substring with a
                    // StringIndexOutOfBoundsException, which the catch blocks below do not handle.
                    key = key.substring(0, 1).toUpperCase() + key.substring(1, key.length());
                    Object obj = dto.getClass().getMethod("get" + key).invoke(dto);
                    String value = objToString(obj);
                    Cell cell = row.createCell(k);
                    cell.setCellValue(value);
                    // Compared after capitalization, so "remark" and "Remark" in listTitle both
                    // receive the style.
                    if (key.equals("Remark")) {
                        cell.setCellStyle(style);

                    }
                }
            }
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            workbook.write(os);
            InputStream is = new ByteArrayInputStream(os.toByteArray());

            String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
            // Uploaded to fileSavePath in the bucket named by the "bucketName" configuration key.
            String url = OssUtil.uploadObject(is, fileSavePath, bucketName);
            return url;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Reached only after one of the caught I/O or reflection exceptions was printed, so
        // callers get null instead of an exception in those cases.
        return null;
    }

    /**
     * 描述: 转成字符串
     *
     * @param obj
     * @return
     */
    private static String objToString(Object obj) {
        // Applies the same rules as the inline conversions in the export methods, except that null
        // becomes an empty string instead of a single space.
        String value;
        if (obj instanceof Date) {
            value = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(((Date) obj));
        } else if (obj instanceof ArrayList) {
            List<String> item = (List<String>) obj;
            StringBuffer registNoBuffer = new StringBuffer("");
            for (String str : item) {
                registNoBuffer.append(str + "\r\n");
            }
            value = registNoBuffer.toString();
        } else if (null == obj) {
            value = "";
        } else {
            value = obj.toString();
        }
        return value;
    }

    /**
     * 导出展商信息
     * 使用Excel导出数据
     *
     * @param SEQ_INDEX       序号索引从0开始,值不能大于TITLE_LIST的长度否则无法显示序号列,>=0则显示，否则不显示序号列
     * @param SEQ_START_INDEX 序号初始值
     * @param SEQ_STEP_LENGTH 序号增长值
     * @param CONTENT_LIST    存储实体（数据库中查询）的List集合，属性值为null时输出空字符串；
     */
    public static String exportExhibitor(Map<String, String> titleList, List<?> CONTENT_LIST, String SEQ_TITLE,
                                         int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH, String SHEET_NAME,
                                         List<String[]> downData, String[] downRows) throws Exception {
        // Uses the same layout as the OutputStream overload of exportExcel, but getters are named
        // as in exportOrignTemplate, no palette, fill pattern or borders are set, and drop-down
        // lists are added to chosen columns. The result is always uploaded to one fixed object
        // path.
        HSSFSheet sheet = null;
        HSSFWorkbook hssfWorkBook = new HSSFWorkbook();
        sheet = hssfWorkBook.createSheet();
        if (StringUtils.isBlank(SHEET_NAME)) {
            SHEET_NAME = "第一页";
        }
        hssfWorkBook.setSheetName(0, SHEET_NAME);
        final int TITLE_LIST_SIZE = titleList.size();
        final int COLUMN_COUNT = SEQ_INDEX >= 0 ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
        final short COLUMN_WIDTH = 5632;
        for (int i = 0, index = 0; i < COLUMN_COUNT; i++, index++) {
            sheet.setColumnWidth((short) index, COLUMN_WIDTH);// 设置列宽
        }
        // The header style still refers to indices 9 and 10, but this method sets no palette
        // entries and no fill pattern.
        final short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9, FIRST_ROW_BORDER_COLOR_INDEX = 10;
        int sequence = SEQ_START_INDEX, j = CONTENT_LIST.size();
        HSSFCellStyle headerStyle = hssfWorkBook.createCellStyle();
        HSSFCellStyle bodyStyle = hssfWorkBook.createCellStyle();
        for (int i = 0; i < j + 1; i++) {
            HSSFRow row = sheet.createRow(i);

            int colIndex = 0;
            List<HSSFCell> cellList = new ArrayList<HSSFCell>();
            HSSFCellStyle cellStyle = 0 == i ? headerStyle : bodyStyle;
            cellStyle.setWrapText(true);
            cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
            cellStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
            for (int k = 0; k < COLUMN_COUNT; k++) {
                HSSFCell cell = row.createCell((short) colIndex++);
                cell.setCellStyle(cellStyle);
                cellList.add(cell);

            }

            if (0 == i) {// 单元格的样式
                row.setHeight((short)600);
                cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);// 设置背景色
                cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();

                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(SEQ_TITLE);
                    } else if (itTitleProperty.hasNext()) {
                        cellList.get(k).setCellValue(titleList.get(itTitleProperty.next()));
                    }
                    cellList.get(k).setCellStyle(cellStyle);
                }
            } else {
                Object dto = CONTENT_LIST.get(i - 1);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(sequence);
                        sequence += SEQ_STEP_LENGTH;
                    } else if (itTitleProperty.hasNext()) {
                        String key = itTitleProperty.next();
                        // Only the first letter is raised: "companyName" calls getCompanyName(). A
                        // missing getter propagates NoSuchMethodException to the caller.
                        key = key.substring(0, 1).toUpperCase() + key.substring(1, key.length());
                        Object obj = dto.getClass().getMethod("get" + key).invoke(dto);
                        if (obj instanceof Date) {
                            cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(((Date) obj)));
                        } else if (obj instanceof ArrayList) {
                            List<String> item = (List<String>) obj;
                            StringBuffer registNoBuffer = new StringBuffer("");
                            for (String str : item) {
                                registNoBuffer.append(str + "\r\n");
                            }
                            cellList.get(k).setCellValue(registNoBuffer.toString());
                        } else if (null == obj) {
                            // Null becomes an empty string here, not the single space the other
                            // exports write.
                            cellList.get(k).setCellValue("");
                        } else {
                            cellList.get(k).setCellValue(obj.toString());
                        }
                    }
                }
            }
        }

        // 为指定列的前1001行添加下拉选项
        for (int idx = 0; idx < downRows.length; idx++) {
            // downRows[idx] is a column index written as decimal text, and downData.get(idx) holds
            // that column's options. For example, {"2"} with [{"Yes","No"}] restricts column C to
            // Yes or No. The range begins at row 0, so the header cell is included. downData needs
            // at least downRows.length entries, and non-numeric text throws NumberFormatException.
            String downRow = downRows[idx];
            String[] strs = downData.get(idx);
            CellRangeAddressList regions = new CellRangeAddressList(0, 1000,
                    Integer.valueOf(downRow), Integer.valueOf(downRow));
            DVConstraint constraint = DVConstraint
                    .createExplicitListConstraint(strs);
            HSSFDataValidation dataValidation = new HSSFDataValidation(regions,
                    constraint);
            sheet.addValidationData(dataValidation);
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        hssfWorkBook.write(os);
        InputStream is = new ByteArrayInputStream(os.toByteArray());
        // Every call uses this one fixed object path and the configured bucket.
        String fileSavePath = "erp/noCompleteExcel/exhibitor/ERP错误展商数据.xls";
        String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
        String url = OssUtil.uploadObject(is, fileSavePath, bucketName);
        return url;
    }

    public static void exportPassTicketExcel(HttpServletResponse response, Map<String, String> titleList, List<?> CONTENT_LIST,
                                             String SEQ_TITLE, int SEQ_INDEX, int SEQ_START_INDEX, int SEQ_STEP_LENGTH,
                                             String SHEET_NAME, String filePath) throws Exception {
        // Builds the same sheet as the OutputStream overload of exportExcel, but writes it to a
        // local file at filePath rather than to the response.
        HSSFSheet sheet = null;
        HSSFWorkbook hssfWorkBook = new HSSFWorkbook();
        sheet = hssfWorkBook.createSheet();
        if (StringUtils.isBlank(SHEET_NAME)) {
            SHEET_NAME = "第一页";
        }
        hssfWorkBook.setSheetName(0, SHEET_NAME);
        final int TITLE_LIST_SIZE = titleList.size();
        final int COLUMN_COUNT = SEQ_INDEX >= 0 ? TITLE_LIST_SIZE + 1 : TITLE_LIST_SIZE;
        final short COLUMN_WIDTH = 5632;
        for (int i = 0, index = 0; i < COLUMN_COUNT; i++, index++) {
            sheet.setColumnWidth((short) index, COLUMN_WIDTH);// 设置列宽
        }

        final short FIRST_ROW_BACKGROUND_COLOR_INDEX = 9, FIRST_ROW_BORDER_COLOR_INDEX = 10;// 9号浅绿色，10号深绿色
        final short OTHER_ROW_BACKGROUND_COLOR_INDEX = 11, OTHER_ROW_BORDER_COLOR_INDEX = 12;// 11号白色，12号灰色
        HSSFPalette palette = hssfWorkBook.getCustomPalette();
        palette.setColorAtIndex(FIRST_ROW_BACKGROUND_COLOR_INDEX, (byte) 230, (byte) 245, (byte) 238);
        palette.setColorAtIndex(FIRST_ROW_BORDER_COLOR_INDEX, (byte) 0, (byte) 153, (byte) 102);
        palette.setColorAtIndex(OTHER_ROW_BACKGROUND_COLOR_INDEX, (byte) 255, (byte) 255, (byte) 255);
        palette.setColorAtIndex(OTHER_ROW_BORDER_COLOR_INDEX, (byte) 153, (byte) 153, (byte) 153);

        int sequence = SEQ_START_INDEX, j = CONTENT_LIST.size();
        HSSFCellStyle headerStyle = hssfWorkBook.createCellStyle();
        HSSFCellStyle bodyStyle = hssfWorkBook.createCellStyle();
        for (int i = 0; i < j + 1; i++) {
            HSSFRow row = sheet.createRow(i);

            int colIndex = 0;
            List<HSSFCell> cellList = new ArrayList<HSSFCell>();
            HSSFCellStyle cellStyle = 0 == i ? headerStyle : bodyStyle;
            cellStyle.setWrapText(true);
            cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
            cellStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
            cellStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
            for (int k = 0; k < COLUMN_COUNT; k++) {
                HSSFCell cell = row.createCell((short) colIndex++);
                cell.setCellStyle(cellStyle);
                cellList.add(cell);

                cellStyle.setBorderTop(HSSFCellStyle.BORDER_THIN); //上边框
                cellStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN); //左边框
                cellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN); //右边框
                cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);//下边框

                cellStyle.setTopBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 顶部的颜色
                cellStyle.setLeftBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 左部颜色
                cellStyle.setRightBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 右部颜色
                cellStyle.setBottomBorderColor(OTHER_ROW_BORDER_COLOR_INDEX);// 底部颜色
                cellStyle.setFillForegroundColor(OTHER_ROW_BACKGROUND_COLOR_INDEX);// 背景颜色
            }

            if (0 == i) {// 单元格的样式
                row.setHeight((short)600);
                cellStyle.setFillForegroundColor(FIRST_ROW_BACKGROUND_COLOR_INDEX);// 设置背景色
                cellStyle.setTopBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setLeftBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setRightBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                cellStyle.setBottomBorderColor(FIRST_ROW_BORDER_COLOR_INDEX);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();

                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(SEQ_TITLE);
                    } else if (itTitleProperty.hasNext()) {
                        cellList.get(k).setCellValue(titleList.get(itTitleProperty.next()));
                    }
                    cellList.get(k).setCellStyle(cellStyle);
                }
            } else {
                Object dto = CONTENT_LIST.get(i - 1);
                Set<String> titlePropertySet = titleList.keySet();
                Iterator<String> itTitleProperty = titlePropertySet.iterator();
                for (int k = 0; k < COLUMN_COUNT; k++) {
                    if (SEQ_INDEX == k) {
                        cellList.get(k).setCellValue(sequence);
                        sequence += SEQ_STEP_LENGTH;
                    } else if (itTitleProperty.hasNext()) {
                        String key = itTitleProperty.next();
                        PropertyDescriptor sourcePd = BeanUtils.getPropertyDescriptor(dto.getClass(), key);
                        Method readMethod = sourcePd.getReadMethod();
                        Object obj = null;
                        try {
                            obj = readMethod.invoke(dto);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }
                        if (obj instanceof Date) {
                            cellList.get(k).setCellValue(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(((Date) obj)));
                        } else if (obj instanceof ArrayList) {
                            List<String> item = (List<String>) obj;
                            StringBuffer registNoBuffer = new StringBuffer("");
                            for (String str : item) {
                                registNoBuffer.append(str + "\r\n");
                            }
                            cellList.get(k).setCellValue(registNoBuffer.toString());
                        } else if (null == obj) {
                            cellList.get(k).setCellValue(" ");
                        } else {
                            cellList.get(k).setCellValue(obj.toString());
                        }
                    }
                }
            }
        }
        // filePath names the file itself. Unlike the path-based exportExcel, no parent directories
        // are created here, so the directory must already exist.
        FileOutputStream fileOutputStream = new FileOutputStream(filePath);
        hssfWorkBook.write(fileOutputStream);
        fileOutputStream.flush();
        fileOutputStream.close();

    }

    public static Map<String, String> excelTitle(JSONArray json) {
        // Maps each item's "value" to its "name". The export methods read map keys as bean
        // property names and map values as header text, so "value" must hold the property name.
        // LinkedHashMap keeps array order, which becomes column order. A repeated value keeps its
        // first position but takes the later name. Both fields must be strings, or the cast
        // throws.
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (int i = 0; i < json.size(); i++) {
            JSONObject job = json.getJSONObject(i);
            String name = (String) job.get("name");
            String value = (String) job.get("value");
            map.put(value, name);
        }
        return map;
    }

    public static Map<String, HSSFPictureData> getPictures(HSSFSheet sheet) throws IOException {
        // Pictures are keyed by the 0-based row of their top-left anchor, as text, so an image
        // anchored in the fourth row is stored under "3". When two pictures start in the same row,
        // only the last one visited remains.
        Map<String, HSSFPictureData> map = new HashMap<String, HSSFPictureData>();
        HSSFPatriarch patriarch = sheet.getDrawingPatriarch();
        // 没有绘图层的sheet不含图片
        if (patriarch == null) {
            return map;
        }
        // Only direct children of the drawing are examined. A group shape is not an HSSFPicture,
        // so pictures nested inside a group are not collected.
        List<HSSFShape> list = patriarch.getChildren();
        for (HSSFShape shape : list) {
            if (shape instanceof HSSFPicture) {
                HSSFPicture picture = (HSSFPicture) shape;
                HSSFClientAnchor cAnchor = picture.getClientAnchor();
                HSSFPictureData pdata = picture.getPictureData();
                String key = cAnchor.getRow1() + "";
                map.put(key, pdata);
            }
        }
        return map;
    }

    public static Map<String, XSSFPictureData> getPictures(XSSFSheet sheet) throws IOException {
        // An .xlsx sheet keeps its pictures in drawing parts linked from the sheet, so the sheet's
        // relations are scanned for XSSFDrawing parts. Keys are 0-based row numbers as text, and
        // later pictures in the same row replace earlier ones.
        Map<String, XSSFPictureData> map = new HashMap<String, XSSFPictureData>();
        List<POIXMLDocumentPart> list = sheet.getRelations();
        for (POIXMLDocumentPart part : list) {
            if (part instanceof XSSFDrawing) {
                XSSFDrawing drawing = (XSSFDrawing) part;
                List<XSSFShape> shapes = drawing.getShapes();
                for (XSSFShape shape : shapes) {
                    if (!(shape instanceof XSSFPicture)) {
                        continue;
                    }
                    XSSFPicture picture = (XSSFPicture) shape;
                    // The row of the from marker of this anchor, counted from 0, becomes the map
                    // key.
                    XSSFClientAnchor anchor = picture.getPreferredSize();
                    CTMarker marker = anchor.getFrom();
                    String key = marker.getRow() + "";
                    map.put(key, picture.getPictureData());
                }
            }
        }
        return map;
    }
}
