/*
 * Serves two HTTP endpoints for one stored shipment record: a read by id and an update. The read
 * loads the record through SmerpExpressService, copies it into an ExpressVO, and, unless the
 * stored route text already contains the signed-for marker "已签收", fetches the live route through
 * ExpressUtil and serializes it to JSON. That route is written back to the database only when it
 * contains the marker, and it is returned either way. The update needs an id, stamps last-update
 * fields from the session, then saves.
 */
package com.melritra.erp.financial.express.controller;

import com.alibaba.fastjson.JSONArray;
import com.welterix.common.annotation.CommonController;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.financial.express.bean.SmerpExpress;
import com.melritra.erp.financial.express.dto.ExpressRoute;
import com.melritra.erp.financial.express.service.SmerpExpressService;
import com.melritra.erp.financial.express.vo.ExpressVO;
import com.melritra.erp.utils.SupplementBasicUtil;
import com.melritra.erp.utils.express.ExpressUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "快递信息")
public class ExpressController extends BaseController {
    @Autowired
    private SmerpExpressService expressService;

    @ExculdeSecurity
    @CommonController
    @GetMapping
    @ApiOperation(value = "根据id查询快递信息", httpMethod = "GET", notes = "根据id查询快递信息")
    public Resp<ExpressVO> findExpressById(@ApiParam(required = true, value = "id") Integer id) {
        SmerpExpress express = expressService.findById(id);
        ExpressVO vo = new ExpressVO();
        vo.conversion(express);
        // A route that already holds the marker is served from the database with no carrier query,
        // so a delivered shipment is looked up once at most.
        if (StringUtils.isEmpty(express.getRoute()) || express.getRoute().indexOf("已签收") == -1) {
            List<ExpressRoute> expressRoutes = ExpressUtil.queryExpressRoute(express.getExpressNo());
            String route = JSONArray.toJSONString(expressRoutes);
            // Only routes that reached signed-for are saved, so an in-transit shipment is queried
            // again on every read.
            if (!StringUtils.isEmpty(route) && route.contains("已签收")) {
                logger.debug("=================>保存物流信息");
                express.setRoute(route);
                supplementLastUpdate(express, getSession());
                expressService.modify(express);
            }
            // The view gets the freshly fetched JSON even when it was not saved.
            vo.setRoute(route);
        }
        return RespBulider.success(vo);
    }

    @PostMapping
    @ApiOperation(value = "修改快递信息", httpMethod = "post", notes = "修改快递信息")
    public Resp update(SmerpExpress express) {
        // The update is keyed by primary key, so a record with no id is rejected before any write.
        if (express.getId() == null) {
            return RespBulider.failure();
        }
        SupplementBasicUtil.supplementLastUpdate(express, getSession());
        boolean b = expressService.modify(express);

        // Success only when the service reports at least one changed row; an id with no match
        // yields failure.
        return b ? RespBulider.success() : RespBulider.failure();
    }


}
