/*
 * Provides a paged list and an Excel export of exhibit customs filing records, filtered by the
 * request DTO's record, exhibit name, number and year. Both endpoints first check the session's
 * data level, and at DATA_LEVEL_THREE they limit the query to the ids of the user's own
 * exhibitors, returning an empty result early if the user has none. The list endpoint maps records
 * to TwexhibitRecordVO and rebuilds the page; the export writes six columns per record, uploads
 * the workbook and returns its URL.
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
import com.melritra.erp.exhibitionArea.exhibitorService.bean.SmebTwexhibitRecordDto;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.TwexhibitRecordVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.excel.ExcelData;
import com.melritra.erp.utils.excel.ExcelUtil;
import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;
import com.melritra.exhibitor.export.SmebTwexhibitRecordServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
* @description: 展品报关备案
*/
@RestController
@Api(tags = "展品报关备案")
public class SmebTwexhibitRecordController extends BaseController {

    /**
     * Remote Dubbo service that runs the filing queries.
     */
    @Reference
    private SmebTwexhibitRecordServiceExport service;
    /**
     * Local Spring bean that resolves the session user's exhibitors for scoping.
     */
    @Autowired
    private SmdmExhibitorBaseInfoService  exhibitorBaseInfoService;

    @PostMapping
    @ApiOperation(value = "分页集合",httpMethod = "POST",notes = "分页集合")
    public Resp<PageInfo> twexhibitRecordList(@RequestBody SmebTwexhibitRecordDto smebTwexhibitRecordDto){

        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        // Level is null-checked before equals; at any other level the empty exhibitorIds list is
        // passed on.
        if(level!=null&&level.equals(ErpConstant.DATA_LEVEL_THREE)){//非公司级别用户
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            // E.g. exhibitors with ids 3 and 4 give [3, 4] as the exhibitor filter.
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            if(ArrayUtil.isEmpty(exhibitorIds)){
                // Responds with an empty page and skips the service call when the user has no
                // exhibitors.
                PageInfo pageInfo = PageInfoUtil.conversion(new PageInfo(new ArrayList<>()), new PageInfo(), new ArrayList<>());
                return RespBulider.success(pageInfo);
            }
        }

        PageInfo<SmebTwexhibitRecord> page = service.findTwexhibitRecordPage(smebTwexhibitRecordDto.getSmebTwexhibitRecord(),smebTwexhibitRecordDto.getExhibitName(),smebTwexhibitRecordDto.getNumber(),smebTwexhibitRecordDto.getYear(),exhibitorIds);

        List<TwexhibitRecordVO> vos = new ArrayList<>();
        for (SmebTwexhibitRecord info:page.getList()){
            TwexhibitRecordVO vo = new TwexhibitRecordVO();
            vo.conversion(info);

            vos.add(vo);
        }
        // The response page is assembled from the source page and the converted VOs.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);

        return RespBulider.success(pageInfo);
    }
    @PostMapping
    @ApiOperation(value = "导出excel",httpMethod = "POST",notes = "导出excel")
    public Resp export(@RequestBody SmebTwexhibitRecordDto smebTwexhibitRecordDto) {

        // Same scoping as the list endpoint, so an export covers only records the user could list.
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        if(level!=null&&level.equals(ErpConstant.DATA_LEVEL_THREE)){//非公司级别用户
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            if(ArrayUtil.isEmpty(exhibitorIds)){
                // No exhibitors: success with no URL, no query and no upload.
                return RespBulider.success();
            }
        }

        // Unpaged query with the list's filters, so every matching record is exported.
        List<SmebTwexhibitRecord> list = service.findTwexhibitRecord(smebTwexhibitRecordDto.getSmebTwexhibitRecord(), smebTwexhibitRecordDto.getExhibitName(), smebTwexhibitRecordDto.getNumber(), smebTwexhibitRecordDto.getYear(),exhibitorIds);
        try {
            // Formatted once up front and used only in the file name; rows format each record's
            // own creation time.
            String date = DateUtil.toDateShort(new Date());
            ExcelData data = new ExcelData();

            data.setName("展品报关备案");
            List<String> titles = new ArrayList();
            // Six headers; each row below must add its values in this same order.
            titles.add("公司名称");titles.add("展位号");titles.add("展品");titles.add("联系人");titles.add("联系电话");titles.add("创建时间");
            data.setTitles(titles);

            List<List<Object>> rows = new ArrayList();
            // One row per record in header order; a new column needs a matching header and row
            // value.
            for (SmebTwexhibitRecord info:list){
                List<Object> row = new ArrayList();
                row.add(info.getComFullName());
                row.add(info.getBoothNo());
                row.add(info.getExhibit());
                row.add(info.getContactName());
                row.add(info.getContactMobile());
                row.add(DateUtil.toDateShort(info.getCreateTime()));
                rows.add(row);
            }
            data.setRows(rows);
            // The file name carries the short date plus a random suffix, so each export gets its own
            // path.
            String fileSavePath = "erp/twexhibitRecord/台湾展品报关备案" + date + "_" + UUID.randomUUID().toString() + ".xls";
            // Uploads to the bucket named by the "bucketName" config key and returns the resulting
            // URL as the payload.
            String url = ExcelUtil.exportExcel(data, fileSavePath, YmlConfigUtil.getConfigByKey("bucketName"));
            return RespBulider.success(url);
        } catch (IOException e) {
            e.printStackTrace();
            return RespBulider.failure("500", "导入失败,请确认模板是否正确或稍后重试!");
        } catch (Exception e) {
            e.printStackTrace();
            return RespBulider.success();
        }
    }
}
