/*
 * Serves booth-build declaration records through two endpoints: a paged listing mapped to view
 * objects, and an Excel export that is uploaded to object storage and returns the file's URL. Both
 * endpoints limit the query to the session's own exhibitors when its level is DATA_LEVEL_THREE,
 * and return early when that set is empty. The export reads its rows through findPassTicket with
 * the same five filters the listing uses, writes one sheet row per record under a fixed header,
 * and hands the workbook to ExcelUtil for upload.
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
import com.melritra.erp.exhibitionArea.exhibitorService.bean.SmebExhibitionBuildDto;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ExhibitionBuildVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.excel.ExcelData;
import com.melritra.erp.utils.excel.ExcelUtil;
import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;
import com.melritra.exhibitor.export.SmebExhibitionBuildServiceExport;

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

@RestController
@Api(tags = "展位搭建申报信息")
public class SmebExhibitionBuildController extends BaseController {

    /**
     * Remote service reference; the listing calls findExhibitionBulidPage and the export calls
     * findPassTicket, both with identical arguments.
     */
    @Reference
    private SmebExhibitionBuildServiceExport exhibitionBuildServiceExport;

    @Autowired
    private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;

    @PostMapping
    @ApiOperation(value = "获取标摊展位申报信息-分页", notes = "获取标摊展位申报信息-分页")
    public Resp<PageInfo<ExhibitionBuildVO>> findByExhibitionBulidList(@RequestBody SmebExhibitionBuildDto exhibitionBuildDto) {
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        // As in the export below, only a DATA_LEVEL_THREE session is narrowed; every other level
        // passes an empty id list.
        if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            // Owning no exhibitors yields an empty page without querying the service.
            if (ArrayUtil.isEmpty(exhibitorIds)) {
                PageInfo pageInfo = PageInfoUtil.conversion(new PageInfo(new ArrayList()), new PageInfo(), new ArrayList<>());
                return RespBulider.success(pageInfo);
            }
        }
        PageInfo<SmebExhibitionBuild> page = exhibitionBuildServiceExport.findExhibitionBulidPage(exhibitionBuildDto.getSmebExhibitionBuild(), exhibitionBuildDto.getExhibitName(), exhibitionBuildDto.getNumber(), exhibitionBuildDto.getYear(), exhibitorIds);
        List<ExhibitionBuildVO> vos = new ArrayList<>();
        for (SmebExhibitionBuild build : page.getList()) {
            ExhibitionBuildVO vo = new ExhibitionBuildVO();
            vo.conversion(build);
            vos.add(vo);
        }
        // Page totals come from the service page, and the rows come from the mapped vos.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "导出excel", httpMethod = "POST", notes = "导出excel")
    public Resp exportExhibitionBulid(@RequestBody SmebExhibitionBuildDto exhibitionBuildDto) {
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            // Here the early exit returns success with no data rather than an empty workbook.
            if (ArrayUtil.isEmpty(exhibitorIds)) {
                return RespBulider.success();
            }
        }
        List<SmebExhibitionBuild> list = exhibitionBuildServiceExport.findPassTicket(exhibitionBuildDto.getSmebExhibitionBuild(), exhibitionBuildDto.getExhibitName(), exhibitionBuildDto.getNumber(), exhibitionBuildDto.getYear(), exhibitorIds);
       getSession();
        try {
            DateUtil.toDateShort(new Date());
            ExcelData data = new ExcelData();
            data.setName("楣板导出信息");
            //表头
            List<String> titles = new ArrayList<>();
            titles.add("公司名称");
            titles.add("展馆号");
            titles.add("展位号");
            titles.add("楣板类型(1:统一楣板,2:自定义楣板)");
            titles.add("公司名称(中文/英文)");
            titles.add("联系人");
            titles.add("联系人手机");
            titles.add("联系人座机");
            titles.add("联系人邮箱");
            data.setTitles(titles);
            //数据内容
            List<List<Object>> rows = new ArrayList<>();
            // An empty result still produces a workbook that holds only the header row.
            for (SmebExhibitionBuild build : list) {
                List<Object> row = new ArrayList<>();
                row.add(build.getCompanyName());
                // The hall column is filled from getBoothId and the booth column from getBoothNo.
                row.add(build.getBoothId());
                row.add(build.getBoothNo());
                // The template code is written as stored; the header text gives the meaning of
                // codes 1 and 2.
                row.add(build.getTemplate());
                row.add(build.getCompanyName() + "\\r\\n" + build.getCompanyEname());
                row.add(build.getContactName());
                row.add(build.getContactMobile());
                row.add(build.getContactPhone());
                row.add(build.getContactEmail());
                rows.add(row);
            }
            data.setRows(rows);
            // The millisecond timestamp in the key keeps exports made at different times apart
            // within the bucket.
            String fileSavePath = "erp/exhibitionBulid/" + "楣板信息" + System.currentTimeMillis() + ".xls";
            String url = ExcelUtil.exportExcel(data, fileSavePath, YmlConfigUtil.getConfigByKey("bucketName"));
            return new Resp().success(url);
        } catch (IOException e) {
            e.printStackTrace();
            return RespBulider.failure("500", "导入失败,请确认模板是否正确或稍后重试!");
        } catch (Exception e) {
            e.printStackTrace();
            return RespBulider.failure("500", "导入失败,请确认模板是否正确或稍后重试!");
        }
    }

}
