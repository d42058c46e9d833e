/*
 * Endpoints for temporary pass records: a paged listing, a download of the Excel import template,
 * and an Excel import. The import reads the first sheet of an .xlsx upload row by row, skipping
 * the header row and empty rows. Each row's cells fill one record; a picture anchored to the same
 * row is uploaded to object storage and its URL stored on the record. All parsed records are
 * inserted in a single batch call at the end.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.YellowTemporaryVO;
import com.melritra.erp.utils.ExcelUtil;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.exhibitor.bean.car.SmebYellowTemporary;
import com.melritra.exhibitor.export.SmebYellowTemporaryServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFPictureData;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 黄牌车临时通行证
 */
@RestController
@Api(tags = "黄牌车临时通行证")
public class SmebYellowTemporaryController extends BaseController {

	/**
	 * Dubbo remote reference used for both paging and batch insert.
	 */
	@Reference
	private SmebYellowTemporaryServiceExport yellowTemporaryServiceExport;

	@PostMapping
	@ApiOperation(value = "黄牌车临时通行证-分页", notes = "黄牌车临时通行证-分页")
	public Resp<PageInfo<YellowTemporaryVO>> findByYellowcarInfoList(@RequestBody SmebYellowTemporary smebYellowTemporary) {

		PageInfo<SmebYellowTemporary> page = yellowTemporaryServiceExport.yellowTemporaryPage(smebYellowTemporary);
		List<YellowTemporaryVO> vos = new ArrayList<>();
		for (SmebYellowTemporary info : page.getList()) {
			YellowTemporaryVO vo = new YellowTemporaryVO();
			vo.conversion(info);
			// Certificate time uses the longer date format and the effective dates the short one,
			// matching how the import parses those columns.
			vo.setCertificateTime(DateUtil.toDate(info.getCertificateTime()));
			vo.setEffectiveStartTime(DateUtil.toDateShort(info.getEffectiveStartTime()));
			vo.setEffectiveEndTime(DateUtil.toDateShort(info.getEffectiveEndTime()));
			vos.add(vo);
		}
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
		return RespBulider.success(pageInfo);
	}


	@ExculdeSecurity
	@GetMapping
	@ApiOperation(value = "下载临时通行证excel导入模板", httpMethod = "GET", notes = "下载临时通行证excel导入模板")
	public Resp download() {
		// The template is loaded from the classpath under static/template.
		InputStream inputStream = getClass().getClassLoader().getResourceAsStream("static/template/临时通行证.xlsx");
		response.setContentType("application/zip");
		try {
			OutputStream out = response.getOutputStream();
			String fileName = "临时通行证.xlsx";
			// The UTF-8 bytes of the name are reread as ISO-8859-1, so the non-ASCII file name
			// reaches the header as raw UTF-8 bytes.
			response.setHeader("Content-Disposition","attachment;fileName=" + new String(fileName.getBytes("UTF-8"), "iso-8859-1"));
			int b = 0;
			// Reads chunks of up to the buffer size and writes exactly the b bytes read each time,
			// stopping once read returns -1.
			byte[] buffer = new byte[1000000];
			while (b != -1) {
				b = inputStream.read(buffer);
				if (b != -1) out.write(buffer, 0, b);
			}
			inputStream.close();
			out.close();
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The file has already been written to the response body; an IOException is only printed
		// and still ends in success.
		return RespBulider.success();
	}


	@PostMapping
	@ApiOperation(value = "导入excel", httpMethod = "POST", notes = "导入excel")
	public Resp importYellowTemporary(@ApiParam(required = true, value = "上传文件") MultipartFile file) {
		// A case-sensitive suffix check: "pass.xlsx" is accepted, while "pass.XLSX" and "pass.xls"
		// are rejected.
		if (!file.getOriginalFilename().endsWith("xlsx")) {
			return RespBulider.failure("500", "文件格式不正确");
		}
		List<SmebYellowTemporary> list = new ArrayList<>();
		try {
			Workbook workbook = ExcelUtil.getWorkbook(file);
			Sheet sheet = workbook.getSheetAt(0);
			if (sheet == null) {
				return RespBulider.failure("500", "上传失败");
			}
			// The cast depends on the .xlsx check above; pictures are looked up below by the row
			// index written as a string.
			Map<String, XSSFPictureData> pictures = ExcelUtil.getPictures((XSSFSheet) sheet);
			int rowNum = sheet.getLastRowNum();
			SmebYellowTemporary info;
			Row currentRow;
			// Starts at 1 to skip the header; getLastRowNum is zero-based and inclusive, so
			// lastRowNum 3 reads rows 1, 2 and 3.
			for (int i = 1; i <= rowNum; i++) {
				currentRow = sheet.getRow(i);
				if (null == currentRow || ExcelUtil.isRowEmpty(currentRow)) continue;
				info = new SmebYellowTemporary();
				XSSFPictureData xssfPictureData = pictures.get(String.valueOf(i));
				buildInfo(info, currentRow);
				// A row with no picture keeps an unset URL and is still added.
				buildPicture(info, xssfPictureData);
				list.add(info);
			}
			// Runs only after every row parsed, so an exception while parsing any row means
			// nothing from this upload is inserted.
			yellowTemporaryServiceExport.batchInsert(list);
			return RespBulider.success();
		} catch (IOException e) {
			e.printStackTrace();
			return RespBulider.failure("500", "导入失败,请确认模板是否正确或稍后重试!");
		} catch (Exception e) {
			e.printStackTrace();
			return RespBulider.failure("500", "导入失败,请确认模板是否正确或稍后重试!");
		}
	}


	private void buildPicture(SmebYellowTemporary info, XSSFPictureData xssfPictureData) {
		if (xssfPictureData != null) {
			byte[] data = xssfPictureData.getData();
			InputStream is = new ByteArrayInputStream(data);
			System.currentTimeMillis();
			// The path is distinguished by the current millisecond; the object is always named
			// yellow.png, whatever the image format.
			String fileSavePath = "erp/smebCar/yellow/" + System.currentTimeMillis() + "/yellow.png";
			String bucketName = YmlConfigUtil.getConfigByKey("bucketName");
			try {
				String url = OssUtil.uploadObject(is, fileSavePath, bucketName);
				info.setQrUrl(url);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	private void buildInfo(SmebYellowTemporary info, Row row) {
		// Reads the first seven cells; columns 0 and 1 are read but ignored, 2 is the traffic
		// number, 3 the certificate time in long format, 4 and 5 the effective dates, 6 the
		// remark.
		int cellCount = 7;
		Cell cell;
		String value;
		for (int currCell = 0; currCell < cellCount; currCell++) {
			cell = row.getCell(currCell);
			value = ExcelUtil.getStringCellValue(cell);
			switch (currCell) {
				case 2:
					info.setTrafficNo(value);
					break;
				case 3:
					info.setCertificateTime(DateUtil.stringToDateLong(value));
					break;
				case 4:
					info.setEffectiveStartTime(DateUtil.stringToDate(value));
					break;
				case 5:
					info.setEffectiveEndTime(DateUtil.stringToDate(value));
					break;
				case 6:
					info.setRemark(value);
					break;
				default:
					break;
			}

		}
	}

}
