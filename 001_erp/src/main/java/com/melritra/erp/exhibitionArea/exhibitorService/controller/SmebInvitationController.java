/*
 * Handles exhibitor invitation letters through a paged list, a detail lookup with its exhibits,
 * and an Excel export. The list and the export apply data isolation: a DATA_LEVEL_THREE session is
 * limited to the ids of its own exhibitors, read from SmdmExhibitorBaseInfoService. Those ids go
 * to the remote SmebInvitationServiceExport together with the DTO filters. The detail endpoint
 * reads one invitation and then resolves its comma-separated exhibit ids, one at a time, into
 * ExhibitorInfoExhibitVO entries. Results are converted to VO objects before they are returned.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitorService.bean.SmebInvitationDto;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ExhibitorInfoExhibitVO;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ExhibitorInfoInvitationVO;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.InvitationVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.excel.ExcelData;
import com.melritra.erp.utils.excel.ExcelUtil;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoExhibit;
import com.melritra.exhibitor.bean.exhibitors.SmebExhibitorInfoInvitation;
import com.melritra.exhibitor.bean.exhibitors.SmebInvitation;
import com.melritra.exhibitor.export.SmebInvitationServiceExport;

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
@Api(tags = "展商邀请函")
public class SmebInvitationController extends BaseController {
    /**
     * Remote Dubbo service for invitation queries and for single-exhibit lookups.
     */
    @Reference
    private SmebInvitationServiceExport invitationServiceExport;
    /**
     * Local bean used to find the exhibitors owned by the session.
     */
    @Autowired
    private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;

    @PostMapping
    @ApiOperation(value = "分页集合", httpMethod = "POST", notes = "分页集合")
    public Resp<PageInfo> invitationList(@RequestBody SmebInvitationDto invitationDto) {
        //数据隔离
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        // Only a session at DATA_LEVEL_THREE is narrowed; a null level or any other level leaves
        // exhibitorIds empty.
        if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            //展商信息
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            if (ArrayUtil.isEmpty(exhibitorIds)) {
                // Unlike the export below, an empty exhibitor set still returns a page object,
                // built from an empty list, so the client gets page fields even when there are no
                // rows.
                PageInfo pageInfo = PageInfoUtil.conversion(new PageInfo(new ArrayList<>()), new PageInfo(), new ArrayList<>());
                return RespBulider.success(pageInfo);
            }

        }
        // The invitation record acts as a filter along with exhibit name, number and year;
        // exhibitorIds is filled only by the level-three branch.
        PageInfo<SmebInvitation> page = invitationServiceExport.findInvitationPage(invitationDto.getSmebInvitation(),
                invitationDto.getExhibitName(), invitationDto.getNumber(), invitationDto.getYear(), exhibitorIds);
        List<InvitationVO> vos = new ArrayList<>();
        for (SmebInvitation info : page.getList()) {
            InvitationVO vo = new InvitationVO();
            vo.conversion(info);

            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }

    @GetMapping
    @ApiOperation(value = "邀请函详情", httpMethod = "GET", notes = "邀请函详情")
    @ExculdeSecurity
    public Resp findByInvitationId(Integer exhibitorInfoInvitationId) {
        SmebExhibitorInfoInvitation exhibitorInfoInvitation = invitationServiceExport.findByInvitationId(exhibitorInfoInvitationId);
        // An unknown id gives success with no data rather than an error.
        if(exhibitorInfoInvitation==null){
            return RespBulider.success();
        }
        ExhibitorInfoInvitationVO vo = new ExhibitorInfoInvitationVO();
        vo.conversion(exhibitorInfoInvitation);
        // A blank exhibits string leaves exhibitList unset on the VO.
        if(StringUtil.isNotBlank(exhibitorInfoInvitation.getExhibits())){
            // Example: exhibits "3,7" splits into "3" and "7", giving two remote lookups in that
            // order. A token that is not a plain integer, such as " 7", makes Integer.valueOf
            // throw NumberFormatException, which this method does not catch.
            String[] split = exhibitorInfoInvitation.getExhibits().split(",");
            List<ExhibitorInfoExhibitVO> list = new ArrayList<>();
            for (String str : split) {
                ExhibitorInfoExhibitVO exhibitorInfoExhibitVO = new ExhibitorInfoExhibitVO();
                SmebExhibitorInfoExhibit exhibitorInfoExhibit = invitationServiceExport.findByExhibitId(Integer.valueOf(str));
                // Ids for which no exhibit is found are skipped, so the list can be shorter than
                // the number of tokens.
                if(exhibitorInfoExhibit!=null){
                    exhibitorInfoExhibitVO.conversion(exhibitorInfoExhibit);
                    list.add(exhibitorInfoExhibitVO);
                }
            }
            vo.setExhibitList(list);
        }
        return RespBulider.success(vo);
    }

    @PostMapping
    @ApiOperation(value = "导出excel", httpMethod = "POST", notes = "导出excel")
    public Resp exportInvitation(@RequestBody SmebInvitationDto invitationDto) {
        //数据隔离
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        // Same isolation as invitationList, except that an empty exhibitor set returns success
        // with no URL instead of an empty page.
        if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            //展商信息
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            if (ArrayUtil.isEmpty(exhibitorIds)) {
                return RespBulider.success();
            }

        }
        // Returns every matching invitation as a plain list for the sheet, not a page.
        List<SmebInvitation> list = invitationServiceExport.findInvitation(invitationDto.getSmebInvitation(),
                invitationDto.getExhibitName(), invitationDto.getNumber(), invitationDto.getYear(), exhibitorIds);
        getSession();
        try {
            String date = DateUtil.toDateShort(new Date());
            //开始导出EXCEL
            ExcelData data = new ExcelData();
            data.setName("展商邀请函信息");
            // Five titles, matched by position with the five cells added for each invitation
            // below.
            List<String> titles = new ArrayList<String>();
            titles.add("合同公司名");
            titles.add("邀请函公司名");
            titles.add("展位号");
            titles.add("邀请函链接");
            titles.add("定制时间");
            data.setTitles(titles);

            List<List<Object>> rows = new ArrayList<List<Object>>();
            for (SmebInvitation invitation : list) {
                List<Object> row = new ArrayList<Object>();
                row.add(invitation.getAgreementName());
                row.add(invitation.getBrandName());
                row.add(invitation.getBoothNo());
                row.add(invitation.getQrCodeUrl());
                // The creation time is written as a short date string through
                // DateUtil.toDateShort.
                row.add(DateUtil.toDateShort(invitation.getCreateTime()));
                rows.add(row);
            }
            data.setRows(rows);
            // The file name is made distinct by the current time in milliseconds.
            String fileSavePath = "erp/invitation/邀请函" + System.currentTimeMillis() + ".xls";
            // The bucket comes from the bucketName configuration key, and the returned URL is the
            // response data.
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
