/*
 * Serves HTTP endpoints over SmerpAuth records. Two reads return the whole set, either flat or as
 * a tree of roots with nested children. The writes create, modify, disable one or many, and
 * reorder entries. Each read loads every record through SmerpAuthService.findAll and maps it to an
 * AuthVO via conversion. Each write prepares the bean or id list, hands it to the service, and
 * turns the service's Boolean into a success or failure response.
 */
package com.melritra.erp.basic.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmerpAuth;
import com.melritra.erp.basic.service.SmerpAuthService;
import com.melritra.erp.basic.vo.AuthVO;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.utils.ErpAPIUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.Transformer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "权限管理")
public class SmerpAuthController extends BaseController {

    @Autowired
    private SmerpAuthService authService;

    @GetMapping
    @ApiOperation(value = "查询权限集合", httpMethod = "GET", notes = "权限集合" )
    public Resp<List<AuthVO>> findAuthAll() {
        // Returns a flat list in the order the service yields, one AuthVO per record; an empty
        // store gives a success response with an empty list.
        List<SmerpAuth> auths = authService.findAll();
        List<AuthVO> vos = new ArrayList<>();
        for (SmerpAuth auth : auths) {
            AuthVO vo = new AuthVO();
            vo.conversion(auth);
            vos.add(vo);
        }

        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "创建权限", httpMethod = "POST", notes = "创建按钮&菜单" )
    public Resp createAuth(@ModelAttribute SmerpAuth auth) {

        // BaseController.supplementBasic runs before the service call, so whatever it sets on the
        // bean is part of what createAuth receives.
        this.supplementBasic(auth);

        Boolean result = authService.createAuth(auth);

        if (result) {
            return RespBulider.success();
        }

        return RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "修改权限", httpMethod = "POST", notes = "修改权限信息" )
    public Resp modifyAuth(@ModelAttribute SmerpAuth auth) {

        // Here supplementLastUpdate is applied rather than supplementBasic before the bean goes to
        // modifyAuth.
        this.supplementLastUpdate(auth);

        Boolean result = authService.modifyAuth(auth);

        if (result) {
            return RespBulider.success();
        }

        return RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "删除权限", httpMethod = "POST", notes = "删除权限信息" )
    public Resp removeAuth(@ModelAttribute SmerpAuth auth) {

        // Removal is expressed as the bean, with enable set to ErpConstant.DISABLED, handed to
        // disabledAuth; a false result answers with failure code 5150 instead of the bare failure
        // used by the other writes.
        auth.setEnable(ErpConstant.DISABLED);

        Boolean result = authService.disabledAuth(auth);

        if (result) {
            return RespBulider.success();
        }

        return RespBulider.failure("5150");
    }

    @PostMapping
    @ApiOperation(value = "批量删除权限", httpMethod = "POST", notes = "批量删除权限" )
    public Resp batchRemoveAuth(@ApiParam(required = true) String ids) {

        // A null or empty ids string is rejected with badParameter before any parsing.
        if (StringUtil.isEmpty(ids)) {
            return RespBulider.badParameter();
        }

        ids = StringUtil.abandonStartEndStr(ids, ",");
        // Example: "3,5,8" splits to ["3","5","8"] and the transformer below turns each piece into
        // an Integer, giving [3, 5, 8]; any blank or non-numeric piece left after splitting makes
        // Integer.valueOf throw NumberFormatException.
        List<String> asList = Arrays.asList(ids.split(","));
        List<Integer> idList = new ArrayList<>();
        CollectionUtils.collect(asList, new Transformer() {
            @Override
            public Object transform(Object o) {
                return Integer.valueOf(o.toString());
            }
        }, idList);

        Boolean result = authService.batchDisabledAuth(idList);

        if (result) {
            return RespBulider.success();
        }

        return RespBulider.failure();
    }


    @GetMapping
    @ApiOperation(value = "查询所有权限分层级", httpMethod = "GET", notes = "查询所有权限分层级信息" )
    public Resp<List<AuthVO>> findAuthAllLevel() {
        // Builds the same flat VO list as findAuthAll, then keeps only roots (pid null or 0) at
        // the top level. Each root's list is filled by ErpAPIUtil.iterateAuths from the full flat
        // list and that root's id, so non-root entries reach the response only through those
        // nested lists.
        List<SmerpAuth> auths = authService.findAll();
        List<AuthVO> vos = new ArrayList<>();
        for (SmerpAuth auth : auths) {
            AuthVO vo = new AuthVO();
            vo.conversion(auth);
            vos.add(vo);
        }
        List<AuthVO> authVos = new ArrayList<>();
        for (AuthVO authVO : vos) {
            if (authVO.getPid() == null || authVO.getPid() == 0) {
                List<AuthVO> list = ErpAPIUtil.iterateAuths(vos, authVO.getId());
                authVO.setList(list);
                authVos.add(authVO);
            }
        }
        return RespBulider.success(authVos);
    }


    @GetMapping
    @ApiOperation(value = "调整权限顺序", httpMethod = "GET", notes = "调整权限顺序")
    public Resp exchangeSort(@ApiParam(value = "权限id", required = true) Integer id,
                             @ApiParam(value = "权限id", required = true) Integer targetId) {
        // Both ids go to the service unchecked; a false result becomes a plain failure response.
        Boolean result = authService.exchangeSort(id, targetId);
        if (result) {
            return RespBulider.success();
        }
        return RespBulider.failure();
    }
}
