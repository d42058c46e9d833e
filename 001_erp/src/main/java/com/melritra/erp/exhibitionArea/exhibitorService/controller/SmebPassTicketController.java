/*
 * Serves exhibitor pass-ticket endpoints: paged listing, on-site lookup, making and re-making
 * tickets, sign-in collection and Excel export. All of them delegate to a remote pass-ticket
 * service. The list, lookup and export endpoints first read the session's data level. At
 * DATA_LEVEL_THREE they limit results to the ids of the exhibitors that listMyExhibitor returns
 * for the session, and they answer with an empty result, without querying tickets, when that list
 * is empty. Tickets are then converted one by one into PassTicketVO, or written as rows of an
 * ExcelData that ExcelUtil exports.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitorService.bean.SmebPassTicketDto;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.PassTicketVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.utils.YmlConfigUtil;
import com.melritra.erp.utils.excel.ExcelData;
import com.melritra.erp.utils.excel.ExcelUtil;
import com.melritra.exhibitor.bean.exhibitors.SmebPassTicket;
import com.melritra.exhibitor.export.SmebPassTicketServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 展商证-展商信息 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "展商参展商证件")
public class SmebPassTicketController extends BaseController {

    /**
     * Remote Dubbo proxy for ticket queries and ticket state changes.
     */
    @Reference
    private SmebPassTicketServiceExport smebPassTicketService;
    /**
     * Local Spring bean that resolves which exhibitors belong to the current session, used only
     * for level-three scoping.
     */
    @Autowired
    private SmdmExhibitorBaseInfoService exhibitorBaseInfoService;

    @PostMapping
    @ApiOperation(value = "分页集合", httpMethod = "POST", notes = "分页集合")
    public Resp<PageInfo> passTicketList(@RequestBody SmebPassTicketDto passTicketDto) {

        // A null level, or any level other than three, skips the exhibitor scoping.
        Integer level = getSession().getLevel();
        // Stays empty for sessions that are not scoped, and the service receives that empty list
        // in that case.
        List<Integer> exhibitorIds = new ArrayList<>();
        if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(
                    getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId)
                    .collect(Collectors.toList());
            // A level-three user with no exhibitors gets an empty page here. Querying with the
            // empty list would instead look the same as an unscoped request.
            if (ArrayUtil.isEmpty(exhibitorIds)) {
                // Builds the empty page through the same conversion as the normal path, so both
                // replies have the same PageInfo shape.
                PageInfo pageInfo = PageInfoUtil.conversion(new PageInfo(new ArrayList()),
                        new PageInfo(), new ArrayList<>());
                return RespBulider.success(pageInfo);
            }
        }

        // Filters by the ticket bean, exhibit name, number and year, plus the exhibitor ids, which
        // are empty unless the session is scoped.
        PageInfo<SmebPassTicket> page = smebPassTicketService.findPassTicketPage(
                passTicketDto.getSmebPassTicket(),
                passTicketDto.getExhibitName(),
                passTicketDto.getNumber(),
                passTicketDto.getYear(),
                exhibitorIds
        );
        List<PassTicketVO> vos = new ArrayList<>();
        for (SmebPassTicket info : page.getList()) {
            PassTicketVO vo = new PassTicketVO();
            vo.conversion(info);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "现场签到-展商证信息", httpMethod = "POST", notes = "现场签到-展商证信息")
    public Resp passTicketByUniqueId(@RequestBody SmebPassTicket smebPassTicket) {
        // Used for on-site sign-in; every matching ticket is returned without paging.
        // Sessions at level three see only tickets of their own exhibitors.
        Integer level = getSession().getLevel();
        List<SmebPassTicket> list;
        // The two branches call different service methods. The scoped branch uses findPassTicket
        // with only the bean and the ids, passing null for name, number and year. The unscoped
        // branch uses passTicketAll with the bean alone.
        if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            List<Integer> exhibitorIds = exhibitorBaseInfoService.listMyExhibitor(getSession())
                    .stream().map(SmdmExhibitorBaseinfo::getId).collect(Collectors.toList());
            if (ArrayUtil.isEmpty(exhibitorIds)) {
                // Returns an empty VO list, so the reply type matches the normal path.
                return RespBulider.success(new ArrayList<PassTicketVO>());
            }
            list = smebPassTicketService.findPassTicket(smebPassTicket, null, null, null,
                    exhibitorIds);
        } else {
            list = smebPassTicketService.passTicketAll(smebPassTicket);
        }
        List<PassTicketVO> vos = new ArrayList<>();
        for (SmebPassTicket info : list) {
            PassTicketVO vo = new PassTicketVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "制证", httpMethod = "POST", notes = "制证")
    public Resp accreditation(
            @ApiParam(required = true, value = "展商证id") String ids,
            @ApiParam(required = true, value = "展商统计表id") Integer passTicketTotalId
    ) {
        // ids is passed through as one string. A false result is reported with a message saying
        // that the number of tickets to make exceeds the number allowed.
        boolean b = smebPassTicketService.accreditation(ids, passTicketTotalId);
        return b ? RespBulider.success() : RespBulider.failure("制证数量超过可制证数量");
    }

    @PostMapping
    @ApiOperation(value = "重新制证", httpMethod = "POST", notes = "重新制证")
    public Resp reAccreditation(
            @ApiParam(required = true, value = "展商证id") String ids,
            @ApiParam(required = true, value = "展商统计表id") Integer passTicketTotalId
    ) {
        // Re-making reports a plain failure, with no message, when the service refuses.
        boolean b = smebPassTicketService.reAccreditation(ids, passTicketTotalId);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "签到领取", httpMethod = "POST", notes = "签到领取")
    public Resp signAndReceive(
            @ApiParam(required = true, value = "展商证id") String ids,
            @ApiParam(required = true, value = "展商统计表id") Integer passTicketTotalId,
            @ApiParam(required = false, value = "领取人姓名") String name,
            @ApiParam(required = false, value = "领取人手机号码") String mobile
    ) {
        // The session user's name is passed as the operator. The recipient's name and mobile are
        // optional and forwarded as given.
        String userName = getSession().getName();
        boolean b = smebPassTicketService.signAndReceive(ids, passTicketTotalId, name, mobile,
                userName);
        // On refusal the message says that the number collected exceeds the number that may be
        // collected.
        return b ? RespBulider.success() : RespBulider.failure("领取数量超过可领取数量");
    }

    @PostMapping
    @ApiOperation(value = "导出excel", httpMethod = "POST", notes = "导出excel")
    public Resp exportPassTicket(@RequestBody SmebPassTicketDto passTicketDto) {

        // Uses the same level-three scoping as passTicketList. With no owned exhibitors, it
        // returns success with no URL and writes no file.
        Integer level = getSession().getLevel();
        List<Integer> exhibitorIds = new ArrayList<>();
        if (level != null && level.equals(ErpConstant.DATA_LEVEL_THREE)) {
            List<SmdmExhibitorBaseinfo> list = exhibitorBaseInfoService.listMyExhibitor(
                    getSession());
            exhibitorIds = list.stream().map(SmdmExhibitorBaseinfo::getId)
                    .collect(Collectors.toList());
            if (ArrayUtil.isEmpty(exhibitorIds)) {
                return RespBulider.success();
            }
        }

        // Unlike the list endpoint, this fetches every matching ticket without paging, using the
        // same filters.
        List<SmebPassTicket> list = smebPassTicketService.findPassTicket(
                passTicketDto.getSmebPassTicket(),
                passTicketDto.getExhibitName(),
                passTicketDto.getNumber(),
                passTicketDto.getYear(),
                exhibitorIds
        );

        try {
            ExcelData data = new ExcelData();
            data.setName("申领展商证信息");
            // The order of the headers must match the order in which each row adds its values
            // below.
            List<String> titles = new ArrayList<>();
            titles.add("合同公司名");
            titles.add("展商证公司名");
            titles.add("姓名");
            titles.add("电话");
            titles.add("邮箱");
            titles.add("部门");
            titles.add("职位");
            titles.add("是否收费（0:免费/1:收费）");
            //Excel表头
            data.setTitles(titles);

            List<List<Object>> rows = new ArrayList<>();
            for (SmebPassTicket ticket : list) {
                List<Object> row = new ArrayList<>();
                row.add(ticket.getAgreementName());
                row.add(ticket.getBusinessName());
                row.add(ticket.getName());
                row.add(ticket.getPhone());
                row.add(ticket.getEmail());
                row.add(ticket.getDepartment());
                row.add(ticket.getPosition());
                // isCharge is written as its raw value; the matching header explains that 0 means
                // free and 1 means charged.
                row.add(ticket.getIsCharge());
                rows.add(row);
            }
            data.setRows(rows);
            // The millisecond timestamp keeps the file names of separate exports apart.
            String fileSavePath = "erp/passTictet/展商证" + System.currentTimeMillis() + ".xls";
            // The bucket comes from the bucketName config key. The URL that exportExcel returns is
            // what the client receives.
            String url = ExcelUtil.exportExcel(data, fileSavePath,
                    YmlConfigUtil.getConfigByKey("bucketName"));
            return RespBulider.success(url);
        } catch (IOException e) {
            // An IOException during export is answered with failure code "500" and a message.
            e.printStackTrace();
            return RespBulider.failure("500", "导入失败,请确认模板是否正确或稍后重试!");
        } catch (Exception e) {
            e.printStackTrace();
            return RespBulider.success();
        }
    }

}
