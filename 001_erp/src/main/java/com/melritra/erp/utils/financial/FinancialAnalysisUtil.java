/*
 * Turns the first sheet of an uploaded .xls or .xlsx workbook into payment detail records.
 * readExcel walks every row and keeps only rows whose first cell holds a yyyy-MM-dd date, so
 * header and summary rows are skipped without error. Each kept row is read from fixed column
 * positions, must have a positive amount and a payer name, and is then filled with shared fields
 * through SupplementBasicUtil and stamped with the current year.
 */
package com.melritra.erp.utils.financial;

import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.financial.payment.bean.SmerpPaymentDetail;
import com.melritra.erp.utils.ExcelUtil;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.util.StringUtils;

public class FinancialAnalysisUtil {

	/**
	 * The extension must match ".xls" or ".xlsx" exactly and case-sensitively, or the method
	 * returns null. A bad amount or a missing payer name on any kept row throws and discards the
	 * rows already read.
	 */
	public static List<SmerpPaymentDetail> readExcel(InputStream inputStream, String Extension, UserSession session) throws Exception{

		Workbook workbook = null;
		if (Extension.equals(".xls")) {
			workbook = new HSSFWorkbook(inputStream);
		} else if (Extension.equals(".xlsx")) {
			workbook = new XSSFWorkbook(inputStream);
		}else {
			return null;
		}
		
		Sheet sheet = workbook.getSheetAt(0);
		if(sheet==null){
			throw new Exception("第一个sheet为空");
		}
		
		String str = "";
		
		List<SmerpPaymentDetail> list = new ArrayList<>();
		
		for (int j = sheet.getFirstRowNum(); j <= sheet.getLastRowNum(); j++) {
			// 遍历每一行
			Row row = sheet.getRow(j);
			if (null != row) {
				// 判断列中是否有数据 第一列有数据 就不能为空
				Cell cellName = row.getCell(0);
				if (null != cellName) {
					str = ExcelUtil.getStringCellValue(cellName);
					// This date check filters rows: a blank or non-date first cell means the row
					// is skipped without error.
					if(null != str && StringUtils.hasLength(str.trim()) && DateUtil.isValidDate(str.trim(), "yyyy-MM-dd")) {
						SmerpPaymentDetail paymentDetail = new SmerpPaymentDetail();
						
						cellName = row.getCell(5);// 付款金额
						str = ExcelUtil.getStringCellValue(cellName);
						// Non-numeric text makes Float.valueOf throw NumberFormatException, while
						// zero or negative amounts reach the explicit exception below.
						if (StringUtils.hasLength(str.trim()) && Float.valueOf(str.trim()) > 0) {
							// 金额以分为单位保存
							BigDecimal payMoney = new BigDecimal(str.trim());
							// The value is scaled by 100 and then intValue drops any fraction of a
							// cent, so "12.345" becomes 1234.5 and is stored as 1234. The same
							// value also seeds the amount waiting for confirmation.
							payMoney = payMoney.multiply(new BigDecimal(100));
							paymentDetail.setPayMoney(payMoney.intValue());
							paymentDetail.setWaitConfirmMoney(payMoney.intValue());
						}else {
							throw new Exception("格式有问题-付款金额");
						}
						
						
						cellName = row.getCell(7);// 付款单位名称  
						str = ExcelUtil.getStringCellValue(cellName);
						if (StringUtils.hasLength(str.trim())) {
							paymentDetail.setPayBusinessName(str.trim());
						}else {
							throw new Exception("格式有问题-付款公司");
						}
						
						
						cellName = row.getCell(1);// 付款时间
						str = ExcelUtil.getStringCellValue(cellName);
						if (StringUtils.hasLength(str.trim())) {
							// This column is parsed with a date-and-time pattern, unlike the
							// date-only check on the first column.
							paymentDetail.setPayTime(DateUtil.parseDate(str.trim(), "yyyy-MM-dd HH:mm:ss"));
						}
						
						cellName = row.getCell(8);// 付款人账号  --  付款流水票号
						str = ExcelUtil.getStringCellValue(cellName);
						if (StringUtils.hasLength(str.trim())) {
							paymentDetail.setPayNo(str.trim());
						}
						
						cellName = row.getCell(10);// 来款摘要
						str = ExcelUtil.getStringCellValue(cellName);
						if (StringUtils.hasLength(str.trim())) {
							paymentDetail.setPayRemark(str.trim());
						}
						
						cellName = row.getCell(11);// 网银流水号
						str = ExcelUtil.getStringCellValue(cellName);
						if (StringUtils.hasLength(str.trim())) {
							paymentDetail.setSerialNo(str.trim());
						}
						
						cellName = row.getCell(13);// 本方账号
						str = ExcelUtil.getStringCellValue(cellName);
						if (StringUtils.hasLength(str.trim())) {
							paymentDetail.setSelfNo(str.trim());
						}
						
						cellName = row.getCell(14);// 本方名称
						str = ExcelUtil.getStringCellValue(cellName);
						if (StringUtils.hasLength(str.trim())) {
							paymentDetail.setSelfBusinessName(str.trim());
						}
						
						SupplementBasicUtil.supplementBasic(paymentDetail, session);
						
						// The year comes from today's date, not from the payment date in the row.
						paymentDetail.setYear(Integer.parseInt(DateUtil.getCurrentNumberByFourDigits()));
						
						list.add(paymentDetail);
					}
				}
			}
			
			
		}
		
		workbook = null;
		return list;
	}

}
