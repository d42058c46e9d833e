/*
 * Serves two endpoints for exhibitor exhibition logs: a paged query that turns each log entity
 * into a view object, and a status setter. The setter first checks the exhibitor's orders for the
 * same year and number. It then updates the clues-library status, and finally either updates the
 * matching log for that name and year or inserts a new one. It relies on the four injected
 * services and on helpers inherited from BaseController for audit fields.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorExhibitionLog;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorExhibitionLogExtend;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorCluesLibraryService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorExhibitionLogService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorExhibitionLogVO;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrderExtends;
import com.melritra.erp.exhibitionArea.order.service.SmerpOrderService;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description : 展商参展记录
 */
@RestController
@Api(tags = "展商参展记录")
public class SmdmExhibitorExhibitionLogController extends BaseController {

    @Autowired
    private SmdmExhibitorExhibitionLogService exhibitorExhibitionLogService;
    @Autowired
    private SmdmExhibitorBaseInfoService smdmExhibitorBaseInfoService;
    @Autowired
    private SmerpOrderService smerpOrderService;
    @Autowired
    private SmdmExhibitorCluesLibraryService smdmExhibitorCluesLibraryService;

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "展商参展记录查询分页", httpMethod = "POST", notes = "展商参展记录查询分页")
    public Resp<PageInfo> exhibitorExhibitionLogAll(@ModelAttribute SmdmExhibitorExhibitionLogExtend smdmExhibitorExhibitionLog) {
        // The incoming object serves as both the filter and the paging input; the page holds the
        // extend type, which the loop reads through its base log type for the VO conversion.
        PageInfo<SmdmExhibitorExhibitionLogExtend> page = exhibitorExhibitionLogService.findItemByPage(smdmExhibitorExhibitionLog);
        List<ExhibitorExhibitionLogVO> vos = new ArrayList<>();
        for (SmdmExhibitorExhibitionLog log : page.getList()) {
            ExhibitorExhibitionLogVO vo = new ExhibitorExhibitionLogVO();
            vo.conversion(log);
            vos.add(vo);
        }
        // PageInfoUtil.conversion combines the original page with the VO list into a fresh
        // PageInfo, and that object is what the response carries.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "设置展商参展状态", httpMethod = "POST", notes = "设置展商参展状态")
    public Resp setExhibitorExhibitionStatus(@ModelAttribute SmdmExhibitorExhibitionLog smdmExhibitorExhibitionLog) {
        Integer exhibitorId = smdmExhibitorExhibitionLog.getExhibitorId();
        // Both fields are required because exhibitorId drives every order lookup and the clues
        // update, and the status is unboxed for the comparisons with 4 below.
        if (exhibitorId == null || smdmExhibitorExhibitionLog.getExhibitionStatus() == null) {
            return RespBulider.badParameter();
        }
        Integer number = smdmExhibitorExhibitionLog.getNumber();
        Integer year = smdmExhibitorExhibitionLog.getYear();
        Integer exhibitionStatus = smdmExhibitorExhibitionLog.getExhibitionStatus();
        // One probe object is reused for three order queries, and only its status changes between
        // them (1, then -1, then null for any status), so the order of these setters matters; year
        // and number are passed as given, even if null.
        SmerpOrderExtends smerpOrder = new SmerpOrderExtends();
        smerpOrder.setExhibitorId(exhibitorId);
        smerpOrder.setNumber(number);
        smerpOrder.setYear(year);
        smerpOrder.setStatus(1);
        //当前的年份/届数是否存在生效的订单
        List<SmerpOrderExtends> smerpOrders = smerpOrderService.listByCondition(smerpOrder);
        // A matching order with status 1 blocks the change whatever status was requested.
        if (ArrayUtil.isNotEmpty(smerpOrders)) {
            return RespBulider.error("500", "相同年份届数存在一笔生效订单,不允许再设置参展状态");
        }
        // Example: if exhibitor 7 has only status -1 orders for that year and number, a request
        // for status 4 is rejected here, while a request for status 2 carries on.
        smerpOrder.setStatus(-1);
        //当前的年份/届数是否存在失效的订单
        List<SmerpOrderExtends> orders = smerpOrderService.listByCondition(smerpOrder);
        //无生效的订单
        if (ArrayUtil.isNotEmpty(orders) && exhibitionStatus == 4) {
            return RespBulider.error("500", "相同年份届数存在一笔失效订单,不允许再设置参展状态为已参展");
        }
        // Clearing the status widens the query to orders of any status; when none exist only
        // status 4 is refused, so other statuses can be set with no order at all.
        smerpOrder.setStatus(null);
        List<SmerpOrderExtends> orderList = smerpOrderService.listByCondition(smerpOrder);
        //当前的年份/届数是否存在订单
        if (ArrayUtil.isEmpty(orderList) && exhibitionStatus == 4) {
            return RespBulider.error("500", "相同年份届数未存在一笔订单,不允许设置参展状态为已参展");
        }
        //实例化展商信息类型并获取展会名称
        SmdmExhibitorBaseinfo smdmExhibitorBaseinfo = smdmExhibitorBaseInfoService.findById(exhibitorId);
        String exhibitionName = smdmExhibitorBaseinfo.getExhibitionName();
        // A non-blank exhibitor exhibition name replaces the one on the request, so the lookup
        // below and the row written both use it.
        if (StringUtil.isNotBlank(exhibitionName)) {
            smdmExhibitorExhibitionLog.setExhibitionName(exhibitionName);
        }
        //更新展商展会展商库展会状态
        smdmExhibitorCluesLibraryService.updateExhibitionStatus(exhibitorId, exhibitionStatus);
        // The clues-library status has already been updated at this point, on both the insert path
        // and the update path; the lookup uses the name and year now on the request.
        List<SmdmExhibitorExhibitionLog> list = exhibitorExhibitionLogService.queryByNameAndYear(smdmExhibitorExhibitionLog);
        //若此时该展商参展记录不存在，则新增一条参展记录
        if (ArrayUtil.isEmpty(list)) {
            // supplementBasic, inherited from BaseController, runs only on the insert path; the
            // update path uses supplementLastUpdate instead.
            supplementBasic(smdmExhibitorExhibitionLog);
            exhibitorExhibitionLogService.save(smdmExhibitorExhibitionLog);
            return RespBulider.success();
        }
        // Only the first match is updated, and any further matches are left as they are.
        SmdmExhibitorExhibitionLog log = list.get(0);
        //设置修改时间和修改人
        supplementLastUpdate(smdmExhibitorExhibitionLog);
        // Copying the existing id makes the update target that row, carrying the submitted status
        // and the resolved name.
        smdmExhibitorExhibitionLog.setId(log.getId());
        //更新参展记录中的参展状态
        exhibitorExhibitionLogService.update(smdmExhibitorExhibitionLog);
        return RespBulider.success();
    }

}
