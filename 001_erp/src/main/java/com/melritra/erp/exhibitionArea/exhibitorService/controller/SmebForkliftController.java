/*
 * Serves exhibit-lifting records to ERP users as a paged list and as an Excel export. Both
 * endpoints first apply the same data isolation. For a session at DATA_LEVEL_THREE, the ids of the
 * exhibitors owned by that session are gathered and sent to the remote service as a filter; if
 * there are none, the request ends at once with an empty success. The other filter values come
 * from the SmebForkliftDto in the JSON body. The list maps each SmebForklift to a ForkliftVO, and
 * the export writes the rows into ExcelData and returns the URL that ExcelUtil gives back.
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
import com.melritra.erp.exhibitionArea.exhibitorService.bean.SmebForkliftDto;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ForkliftVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.excel.ExcelData;
import com.melritra.erp.utils.excel.ExcelUtil;
import com.melritra.exhibitor.bean.exhibits.SmebForklift;
import com.melritra.exhibitor.export.SmebForkliftServiceExport;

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

@RestController
@Api(tags = "展品吊装")
public class SmebForkliftController extends BaseController {
    /**
     * Remote Dubbo service that runs the lifting-record queries.
     */
    @Reference
    private SmebForkliftServiceExport service;
    /**
     * Local Spring bean, used here only to look up the exhibitors that belong to the current
     * session.
     */
    @Autowired
    private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;

    @PostMapping
    @ApiOperation(value = "分页集合", httpMethod = "POST", notes = "分页集合")
    public Resp<PageInfo> forkliftList(@RequestBody SmebForkliftDto smebForkliftDto) {
        //数据隔离
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        // Only a session whose level equals DATA_LEVEL_THREE is limited to its own exhibitors; a
        // null level or any other level sends an empty id list to the service.
        if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            //展商信息
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            // Only the ids are kept; for example, two exhibitors with ids 11 and 15 give the
            // filter [11, 15].
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            // A level-three user with no exhibitors gets a success response that carries no page
            // at all, not an empty page.
            if (ArrayUtil.isEmpty(exhibitorIds)) {
                return RespBulider.success();
            }

        }
        // The record filter, exhibit name, number and year come from the DTO; exhibitorIds is the
        // isolation list built above.
        PageInfo<SmebForklift> page = service.findSmebForkliftPage(smebForkliftDto.getSmebForklift(),
                smebForkliftDto.getExhibitName(), smebForkliftDto.getNumber(), smebForkliftDto.getYear(), exhibitorIds);
        List<ForkliftVO> vos = new ArrayList<>();
        for (SmebForklift info : page.getList()) {
            ForkliftVO vo = new ForkliftVO();
            vo.conversion(info);

            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "导出excel", httpMethod = "POST", notes = "导出excel")
    public Resp export(@RequestBody SmebForkliftDto smebForkliftDto) {
        //数据隔离
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        // This is the same isolation rule as in forkliftList, so the export and the list filter by
        // the same exhibitor ids.
        if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            //展商信息
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            if (ArrayUtil.isEmpty(exhibitorIds)) {
                return RespBulider.success();
            }

        }
        // This query returns a plain list, not a page, so every matching record is written to the
        // sheet.
        List<SmebForklift> list = service.findSmebForklift(smebForkliftDto.getSmebForklift(),
                smebForkliftDto.getExhibitName(), smebForkliftDto.getNumber(), smebForkliftDto.getYear(), exhibitorIds);
        try {
            String date = DateUtil.toDateShort(new Date());
            //开始导出EXCEL
            ExcelData data = new ExcelData();
            data.setName("展品报关备案");
            // Titles and row cells are matched by position: eleven titles here and eleven cells
            // per record below. A column added in one place must be added at the same index in the
            // other.
            List<String> titles = new ArrayList<String>();
            titles.add("公司名称");
            titles.add("展馆");
            titles.add("展位号");
            titles.add("联系人");
            titles.add("联系电话");
            titles.add("展品");
            titles.add("长(米)");
            titles.add("宽(米)");
            titles.add("高(米)");
            titles.add("重量(吨)");
            titles.add("数量(个)");
            data.setTitles(titles);

            List<List<Object>> rows = new ArrayList<List<Object>>();
            for (SmebForklift info : list) {
                List<Object> row = new ArrayList<Object>();
                row.add(info.getComFullName());
                row.add(info.getBoothId());
                row.add(info.getBoothNo());
                row.add(info.getContactName());
                row.add(info.getContactMobile());
                row.add(info.getExhibit());
                row.add(info.getLength());
                row.add(info.getWidth());
                row.add(info.getHeight());
                row.add(info.getWeight());
                row.add(info.getTotal());
                rows.add(row);
            }
            data.setRows(rows);
            // The day string plus a random UUID keeps file names distinct when several exports run
            // on the same day.
            String fileSavePath = "erp/twexhibitRecord/展品吊装数据" + date + "_" + UUID.randomUUID().toString() + ".xls";
            // The bucket name is read from configuration under the key bucketName, and the URL
            // returned here becomes the response data.
            String url = ExcelUtil.exportExcel(data, fileSavePath, YmlConfigUtil.getConfigByKey("bucketName"));
            return RespBulider.success(url);
        } catch (IOException e) {
            e.printStackTrace();
            return RespBulider.failure("500", "导入失败,请确认模板是否正确或稍后重试!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RespBulider.success();
    }


}
