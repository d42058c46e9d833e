/*
 * Serves a paged list and an Excel export of small-exhibit express records, both filtered by the
 * request DTO's entity, exhibit name, number and year. Before querying, each endpoint checks the
 * session's data level: at DATA_LEVEL_THREE it collects the ids of the user's own exhibitors and
 * passes them to the remote service, and returns early with an empty result when there are none.
 * The list endpoint converts records to SmallExhibitorExpressVO and rebuilds the page; the export
 * endpoint lays the records out as rows under a fixed header, uploads the workbook and returns its
 * URL.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitorService.bean.SmebSmallExhibitorExpressDto;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.SmallExhibitorExpressVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.excel.ExcelData;
import com.melritra.erp.utils.excel.ExcelUtil;
import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpress;
import com.melritra.exhibitor.export.SmebSmallExhibitorExpressServiceExport;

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
* @description: 小件展品快递
*/
@RestController
@Api(tags = "小件展品快递")
public class SmebSmallExhibitorExpressController extends BaseController{
    /**
     * Remote Dubbo service that runs the record queries.
     */
    @Reference
    private SmebSmallExhibitorExpressServiceExport service;
    /**
     * Local Spring bean used only to resolve which exhibitors belong to the session user.
     */
    @Autowired
    private SmdmExhibitorBaseInfoService  exhibitorBaseInfoService;

    @PostMapping
    @ApiOperation(value = "分页集合",httpMethod = "POST",notes = "分页集合")
    public Resp<PageInfo> smallExhibitorExpressList(@RequestBody SmebSmallExhibitorExpressDto smallExhibitorExpressDto){


        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        // The null check comes first so equals is never called on a missing level; any other level
        // keeps exhibitorIds as the empty list created above.
        if(level!=null&&level.equals(ErpConstant.DATA_LEVEL_THREE)){//非公司级别用户
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            // E.g. exhibitors with ids 7 and 9 give [7, 9], which the service receives as the
            // exhibitor filter.
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            if(ArrayUtil.isEmpty(exhibitorIds)){
                // Returns an empty page without calling the service, built through the same
                // PageInfoUtil.conversion path as a normal result.
                PageInfo pageInfo = PageInfoUtil.conversion(new PageInfo(new ArrayList<>()), new PageInfo(), new ArrayList<>());
                return RespBulider.success(pageInfo);
            }
        }

        PageInfo<SmebSmallExhibitorExpress> page = service.findSmallExhibitorExpressPage(smallExhibitorExpressDto.getSmebSmallExhibitorExpress(),smallExhibitorExpressDto.getExhibitName(),smallExhibitorExpressDto.getNumber(),smallExhibitorExpressDto.getYear(),exhibitorIds);

        List<SmallExhibitorExpressVO> vos = new ArrayList<>();
        for (SmebSmallExhibitorExpress info:page.getList()){
            SmallExhibitorExpressVO  vo = new SmallExhibitorExpressVO();
            vo.conversion(info);
            vos.add(vo);
        }
        // The response page is built from the source page and the converted VOs.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);

        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "导出excel",httpMethod = "POST",notes = "导出excel")
    public Resp export(@RequestBody SmebSmallExhibitorExpressDto smallExhibitorExpressDto) {
        // Same level-based exhibitor scoping as the list endpoint, so exports match what the user
        // can list.
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        if(level!=null&&level.equals(ErpConstant.DATA_LEVEL_THREE)){//非公司级别用户
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            if(ArrayUtil.isEmpty(exhibitorIds)){
                // With no exhibitors, responds with success carrying no URL and skips the query
                // and upload.
                return RespBulider.success();
            }
        }

        // Unpaged query with the same filters as the list, so the export holds every matching
        // record.
        List<SmebSmallExhibitorExpress> list = service.findSmallExhibitorExpress(smallExhibitorExpressDto.getSmebSmallExhibitorExpress(),smallExhibitorExpressDto.getExhibitName(),smallExhibitorExpressDto.getNumber(),smallExhibitorExpressDto.getYear(),exhibitorIds);
        UserSession session = getSession();
        try {
            String date = DateUtil.toDateShort(new Date());
            ExcelData data = new ExcelData();

            data.setName("小件展品快递信息");
            List<String> titles = new ArrayList();
            // Ten headers; their order must match the ten values each row adds below.
            titles.add("展商名称");titles.add("物品名称");titles.add("长(厘米)");titles.add("宽(厘米)");titles.add("高(厘米)");titles.add("重(公斤)");titles.add("寄件联系人");titles.add("寄件联系电话");titles.add("添加时间");titles.add("备注");
            data.setTitles(titles);

            List<List<Object>> rows = new ArrayList();
            // One row per record with columns in header order; adding a column means changing both
            // the header list and this loop.
            for (SmebSmallExhibitorExpress info:list){
                List<Object> row = new ArrayList();
                row.add(info.getBusinessName());
                row.add(info.getItemName());
                row.add(info.getLength());
                row.add(info.getWidth());
                row.add(info.getHeight());
                row.add(info.getWeight());
                row.add(info.getSendName());
                row.add(info.getSendMobile());
                // The creation time is formatted as a short date; every other value goes in as
                // returned.
                row.add(DateUtil.toDateShort(info.getCreateTime()));
                row.add(info.getRemark());
                rows.add(row);
            }
            data.setRows(rows);
            // currentTimeMillis in the name gives each export its own path under
            // erp/smallExhibitorExpress/.
            String fileSavePath = "erp/smallExhibitorExpress/小件展品快递" + System.currentTimeMillis() + ".xls";
            // The workbook is uploaded to the bucket named by the "bucketName" config key, and the
            // returned URL becomes the response payload.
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
