/*
 * Endpoints for a paged listing and an Excel export of yellow-car records, both filtered through
 * the same request DTO. When the session's level equals DATA_LEVEL_THREE, both limit the query to
 * the ids of the user's own exhibitors and return early with no data if there are none. Other
 * levels pass an empty id list to the service. The export writes six columns per record and
 * returns the URL of the uploaded file.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitorService.bean.SmebYellowcarInfoDto;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.YellowcarInfoVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.excel.ExcelData;
import com.melritra.erp.utils.excel.ExcelUtil;
import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;
import com.melritra.exhibitor.export.SmebYellowcarInfoServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "黄牌车信息")
public class SmebYellowcarInfoController extends BaseController {

	/**
	 * Remote Dubbo service for yellow-car data, while the exhibitor lookup below is a local Spring
	 * bean.
	 */
	@Reference
	private SmebYellowcarInfoServiceExport yellowcarInfoServiceExport;

	@Autowired
	private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;

	@PostMapping
	@ApiOperation(value = "获取黄牌车信息-分页", notes = "获取黄牌车信息-分页")
	public Resp<PageInfo<YellowcarInfoVO>> findByYellowcarInfoList(@RequestBody SmebYellowcarInfoDto yellowcarInfoDto) {
		Integer level = getSession().getLevel();
		List<Integer> exhibitorIds = new ArrayList<>();
		// Only this level collects exhibitor ids; for any other level exhibitorIds stays an empty
		// list.
		if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
			List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
			exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
			if (ArrayUtil.isEmpty(exhibitorIds)) {
				// Without exhibitors an empty page is returned and the service is never called, so
				// this branch never sends it an empty list.
				PageInfo pageInfo = PageInfoUtil.conversion(new PageInfo<>(new ArrayList<>()), new PageInfo(), new ArrayList<>());
				return RespBulider.success(pageInfo);
			}
		}
		// The DTO carries the filter bean together with exhibition name, number and year, all
		// passed through unchanged.
		PageInfo<SmebYellowcarInfo> page = yellowcarInfoServiceExport.findYellowcarInfoPage(yellowcarInfoDto.getSmebYellowcarInfo(), yellowcarInfoDto.getExhibitName(), yellowcarInfoDto.getNumber(), yellowcarInfoDto.getYear(), exhibitorIds);
		List<YellowcarInfoVO> vos = new ArrayList<>();
		for (SmebYellowcarInfo info : page.getList()) {
			YellowcarInfoVO vo = new YellowcarInfoVO();
			vo.conversion(info);
			vo.setEffectiveStartTime(DateUtil.toDateShort(info.getEffectiveStartTime()));
			vo.setEffectiveEndTime(DateUtil.toDateShort(info.getEffectiveEndTime()));
			vos.add(vo);
		}
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
		return RespBulider.success(pageInfo);
	}

	@PostMapping
	@ApiOperation(value = "导出excel", httpMethod = "POST", notes = "导出excel")
	public Resp exportyellowcarInfo(@RequestBody SmebYellowcarInfoDto yellowcarInfoDto) {
		Integer level = getSession().getLevel();
		List<Integer> exhibitorIds = new ArrayList<>();
		if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
			List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
			exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
			// Export answers success with no URL when the user has no exhibitors.
			if (ArrayUtil.isEmpty(exhibitorIds)) {
				return RespBulider.success();
			}
		}
		List<SmebYellowcarInfo> list = yellowcarInfoServiceExport.findYellowcarInfo(yellowcarInfoDto.getSmebYellowcarInfo(), yellowcarInfoDto.getExhibitName(), yellowcarInfoDto.getNumber(), yellowcarInfoDto.getYear(), exhibitorIds);
		getSession();
		try {
			//生成excel
			ExcelData data = new ExcelData();
			data.setName("黄牌车导出信息");
			// Title order must match the order cells are added to each row below.
			List<String> titles = new ArrayList();
			titles.add("公司名称");
			titles.add("展位号");
			titles.add("车牌号");
			titles.add("司机姓名");
			titles.add("司机电话");
			titles.add("提交日期");
			data.setTitles(titles);
			List<List<Object>> rows = new ArrayList();
			//填充excel行数据
			for (SmebYellowcarInfo info : list) {
				List<Object> row = new ArrayList();
				row.add(info.getComFullName());
				row.add(info.getBoothNo());
				row.add(info.getCarNo());
				row.add(info.getDriverName());
				row.add(info.getDriverPhone());
				// The record's creation time fills the submission-date column, short-formatted.
				row.add(DateUtil.toDateShort(info.getCreateTime()));
				rows.add(row);
			}
			data.setRows(rows);
			// A millisecond timestamp in the storage path makes each export's file name distinct;
			// the upload's URL is returned to the client.
			String fileSavePath = "erp/yellowcarInfo/黄牌车信息" + System.currentTimeMillis() + ".xls";
			String url = ExcelUtil.exportExcel(data, fileSavePath, YmlConfigUtil.getConfigByKey("bucketName"));
			return RespBulider.success(url);
		} catch (IOException e) {
			e.printStackTrace();
			// Both catch blocks return the same message text.
			return RespBulider.failure("500", "导入失败,请确认模板是否正确或稍后重试!");
		} catch (Exception e) {
			e.printStackTrace();
			return RespBulider.failure("500", "导入失败,请确认模板是否正确或稍后重试!");
		}
	}
}
