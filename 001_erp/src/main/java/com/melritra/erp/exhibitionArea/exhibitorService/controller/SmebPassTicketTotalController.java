/*
 * Serves pass-ticket statistics endpoints built on SmebPassTicketTotal records. They cover
 * initializing and refreshing totals, sign-in counts by booth and by date, paged on-site detail,
 * changes of recipient and recording of payments. Every endpoint delegates to a remote total
 * service. The read endpoints convert each record into a PassTicketTotalVO, and the date-based and
 * detail views then overwrite signTime with a formatted string. The write endpoints pass the
 * session user's name to the service as the operator.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitorService.bean.SmebPassTicketTotalDto;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.PassTicketTotalVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicketTotal;
import com.melritra.exhibitor.export.SmebPassTicketTotalServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 展商报道
 * </p>
 *
 */
@RestController
@Api(tags = "展商报道")
public class SmebPassTicketTotalController extends BaseController {

    /**
     * Remote Dubbo proxy that backs every endpoint in this controller.
     */
    @Reference
    private SmebPassTicketTotalServiceExport smebPassTicketTotalServiceExport;

    @PostMapping
    @ApiOperation(value = "初始化展商证统计表", httpMethod = "POST", notes = "初始化展商证统计表")
    public Resp initialize() {
        // Takes no input and returns success once the service call comes back.
        smebPassTicketTotalServiceExport.initializePassTicketTotal();
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "刷新单条数据", httpMethod = "POST", notes = "刷新单条数据")
    public Resp refreshSingle(Integer id) {

        // The id is forwarded as given, with no null check here.
        smebPassTicketTotalServiceExport.refreshSingle(id);
        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "按展馆签到统计", httpMethod = "POST", notes = "按展馆签到统计")
    public Resp listCountByBoothId() {
        List<SmebPassTicketTotal> totals = smebPassTicketTotalServiceExport.listCountByBoothId();
        List<PassTicketTotalVO> vos = new ArrayList<>();
        // Booth counts are converted as they are, and signTime keeps the value that conversion
        // gives it.
        for (SmebPassTicketTotal info : totals) {
            PassTicketTotalVO vo = new PassTicketTotalVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "按签到日期签到统计", httpMethod = "POST", notes = "按签到日期签到统计")
    public Resp listCountBySignTime() {
        List<SmebPassTicketTotal> totals = smebPassTicketTotalServiceExport.listCountBySignTime();
        List<PassTicketTotalVO> vos = new ArrayList<>();
        for (SmebPassTicketTotal info : totals) {
            PassTicketTotalVO vo = new PassTicketTotalVO();
            vo.conversion(info);
            // Runs after conversion on purpose, so the short-date string replaces whatever
            // signTime conversion set. Doing it before conversion would let conversion overwrite
            // it.
            vo.setSignTime(DateUtil.toDateShort(info.getSignTime()));
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "现场统计，现场签到", httpMethod = "POST", notes = "现场统计，现场签到")
    public Resp<PageInfo> getDetailByBoothId(@RequestBody SmebPassTicketTotalDto smebPassTicketTotalDto) {
        // Passes the DTO's type along with the filter bean, and the service uses both to build the
        // page.
        PageInfo<SmebPassTicketTotal> page = smebPassTicketTotalServiceExport.getDetailByBoothId(
                smebPassTicketTotalDto.getSmebPassTicketTotal(), smebPassTicketTotalDto.getType());
        List<PassTicketTotalVO> vos = new ArrayList<>();
        for (SmebPassTicketTotal info : page.getList()) {
            PassTicketTotalVO vo = new PassTicketTotalVO();
            vo.conversion(info);
            // The detail view uses DateUtil.toDate rather than toDateShort, so the signTime format
            // differs from the per-date count.
            vo.setSignTime(DateUtil.toDate(info.getSignTime()));
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "修改领取人", httpMethod = "POST", notes = "修改领取人")
    public Resp updateReceivePerson(
            @ApiParam(required = true, value = "展商证统计表id") Integer id,
            @ApiParam(required = true, value = "领取人姓名") String name,
            @ApiParam(required = true, value = "领取人手机号码") String mobile
    ) {
        // Rejects the request only when both name and mobile are blank, so a change that supplies
        // just one of them is accepted.
        if(StringUtil.isBlank(name) && StringUtil.isBlank(mobile)){
            return RespBulider.failure();
        }
        // The session user's name is recorded as the person who made the change.
        String userName = getSession().getName();
        boolean b = smebPassTicketTotalServiceExport.updateReceivePerson(id, name, mobile, userName);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "展商证缴费列表", httpMethod = "POST", notes = "展商证缴费列表")
    public Resp<PageInfo> passTicketTotalPage(@RequestBody SmebPassTicketTotal smebPassTicketTotal) {

        // The request body is both the filter and the paging input for the payment list.
        PageInfo<SmebPassTicketTotal> page = smebPassTicketTotalServiceExport.passTicketTotalPage(smebPassTicketTotal);
        List<PassTicketTotalVO> vos = new ArrayList<>();
        for (SmebPassTicketTotal info : page.getList()) {
            PassTicketTotalVO vo = new PassTicketTotalVO();
            vo.conversion(info);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "展商证缴费", httpMethod = "POST", notes = "展商证缴费")
    public Resp costNumber(
            @ApiParam(required = true, value = "展商证统计表id") Integer id,
            @ApiParam(required = true, value = "缴费数") Integer number) {
        // Both values are required, but their size is not checked here, so a zero or negative
        // number reaches the service.
        if (id == null || number == null) {
            return RespBulider.failure();
        }
        String userName = getSession().getName();
        // The service's boolean result decides between success and failure.
        boolean b = smebPassTicketTotalServiceExport.costNumber(id, number, userName);
        return b ? RespBulider.success() : RespBulider.failure();
    }

}
