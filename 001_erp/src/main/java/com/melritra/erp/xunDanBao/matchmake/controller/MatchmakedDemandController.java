/*
 * Exposes the demand side of the supply-and-demand matchmaking feature over HTTP, with storage
 * handled by remote services held as Dubbo references. The read endpoints are marked
 * @ExculdeSecurity. They page or fetch demands and their enrollments, look up the owning BasicUser
 * for each record to add a name or company, and wrap the resulting VOs in a Resp. The write
 * endpoints change the online flag, status or fields, or delete demands. They answer a missing id
 * with a bad-parameter response and otherwise return success without checking the result of the
 * remote call.
 */
package com.melritra.erp.xunDanBao.matchmake.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.quavirel.matchmaked.basic.bean.BasicUser;
import com.quavirel.matchmaked.export.BasicUserServiceExport;
import com.quavirel.matchmaked.export.MatchmakedDemandEnrollServiceExport;
import com.quavirel.matchmaked.export.MatchmakedDemandServiceExport;
import com.quavirel.matchmaked.export.dto.MatchmakedDemandDTO;
import com.quavirel.matchmaked.export.dto.MatchmakedDemandEnrollDTO;
import com.quavirel.matchmaked.matchmaked.bean.MatchmakedDemand;
import com.quavirel.matchmaked.matchmaked.bean.MatchmakedDemandEnroll;
import com.quavirel.matchmaked.matchmaked.bean.MatchmakedDemandExtend;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.xunDanBao.matchmake.vo.MatchmakeDemandEnrollVO;
import com.melritra.erp.xunDanBao.matchmake.vo.MatchmakeDemandVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = {"供需对接-需求接口"})
@RestController
public class MatchmakedDemandController extends BaseController {

    @Reference
    private MatchmakedDemandServiceExport demandService;

    @Reference
    private MatchmakedDemandEnrollServiceExport demandEnrollService;

    // Every user lookup below is one remote call per listed record, so a page of n rows costs n
    // extra calls.
    @Reference
    private BasicUserServiceExport userService;

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "需求列表-分页", httpMethod = "POST")
    public Resp<PageInfo<MatchmakeDemandVO>> findPage(@ModelAttribute MatchmakedDemandExtend demand) {
        // Forces deleted=false on the incoming filter, whatever the client sent, so the list asks
        // only for demands not marked deleted.
        demand.setDeleted(false);
        PageInfo<MatchmakedDemand> page = demandService.findPage(demand);
        List<MatchmakeDemandVO> vos = new ArrayList<>();
        for (MatchmakedDemand info : page.getList()) {
            BasicUser user = userService.findById(info.getUserId());
            MatchmakeDemandVO vo = new MatchmakeDemandVO();
            // A missing user leaves userName unset instead of failing the whole page.
            if (!Objects.isNull(user)) {
                vo.setUserName(user.getName());
            }
            // endTime is set on its own, converted with DateUtil.localDateTimeToDate, and then
            // vo.conversion(info) is applied.
            vo.setEndTime(DateUtil.localDateTimeToDate(info.getEndTime()));
            vo.conversion(info);
            vos.add(vo);
        }
        // PageInfoUtil.conversionNew builds the returned page from the service page and the VO
        // list.
        PageInfo pageInfo = PageInfoUtil.conversionNew(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "根据id查询需求", httpMethod = "GET")
    public Resp<MatchmakeDemandVO> findById(
            @ApiParam(required = true, value = "onlineStatus") Integer id) {
        MatchmakedDemand demand = demandService.findById(id);
        MatchmakeDemandVO vo = new MatchmakeDemandVO();
        vo.setEndTime(DateUtil.localDateTimeToDate(demand.getEndTime()));
        vo.conversion(demand);
        return RespBulider.success(vo);
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "查询需求的报名名单", httpMethod = "POST")
    public Resp<PageInfo<MatchmakeDemandEnrollVO>> demandEnrollPage(
            @ModelAttribute MatchmakedDemandEnroll demandEnroll) {
        PageInfo<MatchmakedDemandEnroll> page = demandEnrollService.findPage(demandEnroll);
        List<MatchmakedDemandEnroll> list = page.getList();
        // The page is built with a null row list first, so the empty case can return paging data
        // at once. The rows are filled in after the loop.
        PageInfo<MatchmakeDemandEnrollVO> pageInfo = PageInfoUtil.conversionNew(page, new PageInfo(), null);
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success(pageInfo);
        }
        List<MatchmakeDemandEnrollVO> vos = new ArrayList<>();
        for (MatchmakedDemandEnroll enroll : page.getList()) {
            BasicUser user = userService.findById(enroll.getUserId());
            MatchmakeDemandEnrollVO vo = new MatchmakeDemandEnrollVO();
            // The same VO is filled first from the user and then from the enrollment.
            vo.conversion(user);
            vo.conversion(enroll);
            vos.add(vo);
        }
        pageInfo.setList(vos);
        return RespBulider.success(pageInfo);
    }

    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "根据demandId查询需求的报名名单--不分页", httpMethod = "POST")
    public Resp demandEnrollListByDemandId(
            @ApiParam(required = true, value = "demandId") Integer demandId) {
        if (demandId == null) {
            return RespBulider.badParameter();
        }
        List<MatchmakedDemandEnroll> list = demandEnrollService.findListByDemandId(demandId);
        // With no enrollments the response is a bare success with no data, not an empty list.
        if (CollectionUtils.isEmpty(list)) {
            return RespBulider.success();
        }
        List<MatchmakeDemandEnrollVO> vos = new ArrayList<>();
        for (MatchmakedDemandEnroll enroll : list) {
            BasicUser user = userService.findById(enroll.getUserId());
            MatchmakeDemandEnrollVO vo = new MatchmakeDemandEnrollVO();
            // Name and company come from the user when one is found. id, userId and demandId
            // always come from the enrollment.
            if (!Objects.isNull(user)) {
                vo.setName(user.getName());
                vo.setCompany(user.getCompany());
            }
            vo.setId(enroll.getId());
            vo.setUserId(enroll.getUserId());
            vo.setDemandId(enroll.getDemandId());
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "修改上线状态", httpMethod = "POST",
            notes = "修改上线状态")
    public Resp setOnline(
            @ApiParam(required = true, value = "id") Integer id,
            @ApiParam(required = true, value = "onlineStatus") Boolean onlineStatus) {
        if (id == null || onlineStatus == null) {
            return RespBulider.badParameter();
        }
        // The DTO carries only id and online, so no other demand field is sent with the update.
        MatchmakedDemandDTO demand = new MatchmakedDemandDTO();
        demand.setId(id);
        demand.setOnline(onlineStatus);
        demandService.update(demand);
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "修改状态", httpMethod = "POST",
            notes = "修改状态")
    public Resp updateStatus(
            @ApiParam(required = true, value = "id") Integer id,
            @ApiParam(required = true, value = "status") Integer status,
            @ApiParam(required = false, value = "reason") String reason,
            @ApiParam(required = false, value = "enrollId") Integer enrollId) {
        if (id == null || status == null) {
            return RespBulider.badParameter();
        }
        // status and the optional reason go to the demand in one update.
        MatchmakedDemandDTO demand = new MatchmakedDemandDTO();
        demand.setId(id);
        demand.setStatus(status);
        demand.setReason(reason);
        demandService.update(demand);
        // When an enrollId is given, that enrollment's status is set to 2 in a separate second
        // call, after the demand update. If that call fails, the demand keeps its new status while
        // the enrollment does not change.
        if (enrollId != null) {
            MatchmakedDemandEnrollDTO demandEnroll = new MatchmakedDemandEnrollDTO();
            demandEnroll.setId(enrollId);
            demandEnroll.setStatus(2);
            demandEnrollService.update(demandEnroll);
        }

        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "修改", httpMethod = "POST",
            notes = "修改")
    public Resp update(@ModelAttribute MatchmakedDemandDTO demandDTO) {
        // The whole bound DTO is passed on, and only its id is required.
        if (demandDTO == null || demandDTO.getId() == null) {
            return RespBulider.badParameter();
        }
        demandService.update(demandDTO);
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "删除", httpMethod = "POST",
            notes = "删除")
    public Resp delete(
            @ApiParam(required = true, value = "id") Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }
        // Deletion is delegated by id, and the response is success whatever the service does with
        // it.
        demandService.delete(id);
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "批量删除", httpMethod = "POST",
            notes = "批量删除")
    public Resp deleteBatch(@RequestParam List<Integer> ids) {
        // A null or empty id list is rejected before any remote call is made.
        if (CollectionUtils.isEmpty(ids)) {
            return RespBulider.badParameter();
        }
        demandService.deleteBatch(ids);
        return RespBulider.success();
    }
}
