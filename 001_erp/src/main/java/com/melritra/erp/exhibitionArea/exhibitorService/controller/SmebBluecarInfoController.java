/*
 * Serves blue-plate car records: a paged search, an Excel export uploaded to object storage, a zip
 * export tracked by a download-log record, and a listing of those logs. The three search endpoints
 * share one scoping rule. A session at DATA_LEVEL_THREE is limited to the exhibitor ids returned
 * by listMyExhibitor and gets an empty success when it has none. Every other level passes an empty
 * id list to the remote query. Records come from one remote service and logs from another, and a
 * local service performs the zip download for a saved log.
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
import com.melritra.erp.exhibitionArea.exhibitorService.bean.SmebBluecarInfoDto;
import com.melritra.erp.exhibitionArea.exhibitorService.service.SmebBlueCarDownloadLogService;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.BluecarInfoVO;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.SmebBlueCarDownloadLogVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.excel.ExcelData;
import com.melritra.erp.utils.excel.ExcelUtil;
import com.melritra.exhibitor.bean.car.SmebBlueCarDownloadLog;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;
import com.melritra.exhibitor.export.SmebBlueCarDownloadLogServiceExport;
import com.melritra.exhibitor.export.SmebBluecarInfoServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 蓝牌车信息
 */
@RestController
@Api(tags = "蓝牌车信息")
public class SmebBluecarInfoController extends BaseController{

    /**
     * Remote service that runs the filtered searches for all three query endpoints.
     */
    @Reference
    private SmebBluecarInfoServiceExport bluecarInfoServiceExport;
    /**
     * Remote service that persists download logs and lists them.
     */
    @Reference
    private SmebBlueCarDownloadLogServiceExport blueCarDownloadLogServiceExport;
    /**
     * Local service that resolves which exhibitors the current session may see.
     */
    @Autowired
    private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;
    /**
     * Local service that receives the matched records together with the saved log to produce the
     * zip.
     */
    @Autowired
    private SmebBlueCarDownloadLogService smebBlueCarDownloadLogService;

    @PostMapping
    @ApiOperation(value = "获取蓝牌车信息-分页", notes = "获取蓝牌车信息-分页")
    public Resp<PageInfo<BluecarInfoVO>> findByBlueInfoList(@RequestBody SmebBluecarInfoDto bluecarInfoDto) {
        //当前用户可以查看的企业列表
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        // Only level-three sessions are narrowed to their own exhibitors. Returning early when
        // none are found keeps them from sending the same empty list that unrestricted levels
        // send.
        if(level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());

            if(ArrayUtil.isEmpty(exhibitorIds)){
                return RespBulider.success();
            }
        }
        // Passes the embedded record filter, exhibition name, number, year and the scoping ids;
        // the result is already one page.
        PageInfo<SmebBluecarInfo> page = bluecarInfoServiceExport.findBluecarInfoPage(bluecarInfoDto.getSmebBluecarInfo(), bluecarInfoDto.getExhibitName(), bluecarInfoDto.getNumber(), bluecarInfoDto.getYear(), exhibitorIds);

        List<BluecarInfoVO> vos = new ArrayList<>();
        for (SmebBluecarInfo info : page.getList()) {
            BluecarInfoVO vo = new BluecarInfoVO();
            vo.conversion(info);
            vo.setEffectiveStartTime(DateUtil.toDateShort(info.getEffectiveStartTime()));
            vo.setEffectiveEndTime(DateUtil.toDateShort(info.getEffectiveEndTime()));

            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 导出excel
     * @param bluecarInfoDto
     * @return
     */
    @PostMapping
    @ApiOperation(value = "导出excel", httpMethod = "POST", notes = "导出excel")
    public Resp exportBluecarInfo(@RequestBody SmebBluecarInfoDto bluecarInfoDto){
        // Same scoping rule as the paged search, repeated so the export never covers more rows
        // than the listing would show.
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        if(level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            if(ArrayUtil.isEmpty(exhibitorIds)){
                return RespBulider.success();
            }
        }
        // Unlike the paged search, this call returns every matching row, so the export is not
        // limited to one page.
        List<SmebBluecarInfo> list = bluecarInfoServiceExport.findBluecarInfo(bluecarInfoDto.getSmebBluecarInfo(), bluecarInfoDto.getExhibitName(), bluecarInfoDto.getNumber(), bluecarInfoDto.getYear(), exhibitorIds);

        getSession();
        try {
            ExcelData data = new ExcelData();
            data.setName("蓝牌车导出信息");
            // The header order must match the order of values added to each row below, since
            // columns are matched by position.
            List<String> titles = new ArrayList();
            titles.add("公司名称");
            titles.add("展位号");
            titles.add("车牌号");
            titles.add("车牌所有人");
            titles.add("司机姓名");
            titles.add("司机电话");
            titles.add("提交日期");

            data.setTitles(titles);

            List<List<Object>> rows = new ArrayList<>();
            for (SmebBluecarInfo info : list) {
                List<Object> row = new ArrayList<>();
                row.add(info.getComFullName());
                row.add(info.getBoothNo());
                row.add(info.getCarNo());
                row.add(info.getCarOwner());
                row.add(info.getContactName());
                row.add(info.getContactMobile());
                row.add(DateUtil.toDateShort(info.getCreateTime()));
                rows.add(row);
            }
            data.setRows(rows);
            //excel to file and upload object to oss
            String fileSavePath = "erp/bluecarInfo/蓝牌车信息"+System.currentTimeMillis()+".xls";
            String url = ExcelUtil.exportExcel(data, fileSavePath, YmlConfigUtil.getConfigByKey("bucketName"));
            return new Resp().success(url);
        } catch (IOException e) {
            e.printStackTrace();
            return RespBulider.failure("500","导入失败,请确认模板是否正确或稍后重试!");
        } catch (Exception e) {
            e.printStackTrace();
            return RespBulider.failure("500","导入失败,请确认模板是否正确或稍后重试!");
        }
    }

    /**
     * 导出zip
     * @param bluecarInfoDto
     * @return
     */
    @PostMapping
    @ApiOperation(value = "导出zip", httpMethod = "POST", notes = "导出zip")
    public Resp export(@RequestBody SmebBluecarInfoDto bluecarInfoDto){
        // Same scoping rule and early return as the other query endpoints.
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        if(level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            if(ArrayUtil.isEmpty(exhibitorIds)){
                return RespBulider.success();
            }
        }

        List<SmebBluecarInfo> list = bluecarInfoServiceExport.findBluecarInfo(bluecarInfoDto.getSmebBluecarInfo(), bluecarInfoDto.getExhibitName(), bluecarInfoDto.getNumber(), bluecarInfoDto.getYear(), exhibitorIds);
        // An empty result returns success without creating any download log.
        if (ArrayUtil.isEmpty(list)) {
            return RespBulider.success();
        }

        // The log is named with the current timestamp and starts with status 0; supplementBasic
        // fills its base fields from the session.
        SmebBlueCarDownloadLog log = new SmebBlueCarDownloadLog();
        log.setName(DateUtil.toTimeStamp(new Date()));
        log.setStatus((byte) 0);
        SupplementBasicUtil.supplementBasic(log, getSession());

        // The log is saved first so the download service receives the persisted copy returned by
        // save, not the unsaved object.
        SmebBlueCarDownloadLog downloadLog = blueCarDownloadLogServiceExport.save(log);
        smebBlueCarDownloadLogService.download(list, downloadLog);
        // Success depends only on the saved log having received an id, not on the outcome of the
        // download call.
        return (downloadLog.getId() != null) ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "获取下载列表", httpMethod = "POST", notes = "获取下载列表")
    public Resp listAll(){
        // listAll takes no session or filter arguments, so every returned log is converted and
        // sent back.
        List<SmebBlueCarDownloadLog> smebBlueCarDownloadLogs = blueCarDownloadLogServiceExport.listAll();
        List<SmebBlueCarDownloadLogVO> vos = new ArrayList<>();
        for (SmebBlueCarDownloadLog info : smebBlueCarDownloadLogs) {
            SmebBlueCarDownloadLogVO vo = new SmebBlueCarDownloadLogVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }
}
