/*
 * Exposes POST endpoints to page, list, create, update, delete and fetch service kinds, delegating
 * all storage and lookup to a remote Dubbo service. Read endpoints turn each returned entity into
 * a ServiceKindVO before responding. Create and update first check one required field, then build
 * one role link per id in the request's roleIds, each stamped with the current session, and hand
 * the kind and its links to the service in a single call. Every write endpoint maps the service's
 * boolean result to a success or failure response.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ServiceKindVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.reservation.SmebRoleServiceKind;
import com.melritra.exhibitor.bean.reservation.SmebServiceKind;
import com.melritra.exhibitor.export.SmebServiceKindServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RestController;

/**
* @description: 服务类目
*/
@RestController
@Api(tags = "线上预订服务种类")
public class SmebServicekindController extends BaseController {
    /**
     * Dubbo-injected proxy; each endpoint here delegates to it, so no data is held in this
     * controller.
     */
    @Reference
    private SmebServiceKindServiceExport smebServiceKindServiceExport;

    @PostMapping
    @ApiOperation(value = "分页集合", httpMethod = "POST", notes = "分页集合")
    public Resp<PageInfo> serviceKindList(SmebServiceKind smebServiceKind) {

        PageInfo<SmebServiceKind> page = smebServiceKindServiceExport.findItemByPage(smebServiceKind);

        List<ServiceKindVO> vos = new ArrayList<>();
        for (SmebServiceKind info : page.getList()) {
            ServiceKindVO vo = new ServiceKindVO();
            vo.conversion(info);
            vos.add(vo);
        }

        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);

        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "集合", httpMethod = "POST", notes = "集合")
    public Resp<List<ServiceKindVO>> serviceKindAll(SmebServiceKind smebServiceKind) {
        List<SmebServiceKind> list = smebServiceKindServiceExport.serviceKindAll(smebServiceKind);
        List<ServiceKindVO> vos = new ArrayList<>();
        for (SmebServiceKind info : list) {
            ServiceKindVO vo = new ServiceKindVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

    @PostMapping
    @ApiOperation(value = "新增服务种类", httpMethod = "POST", notes = "新增服务种类")
    public Resp create(SmebServiceKind smebServiceKind) {

        String name = smebServiceKind.getKindName();
        // A blank kind name is rejected before any stamping or remote call happens.
        if (StringUtil.isBlank(name)) {
            return RespBulider.badParameter();
        }
        supplementBasic(smebServiceKind);

        List<SmebRoleServiceKind> list = new ArrayList<>();
        // Fetched once and reused for every role link built below.
        UserSession session = getSession();
        List<Integer> roleIds = smebServiceKind.getRoleIds();
        //角色服务种类关联关系
        if (ArrayUtil.isNotEmpty(roleIds)) {
            // With roleIds [2, 5] this builds two links carrying roleId 2 and 5; when roleIds is
            // empty the list sent to save stays empty.
            for (Integer roleId : roleIds) {
                SmebRoleServiceKind smebRoleServiceKind = new SmebRoleServiceKind();
                supplementBasic(smebRoleServiceKind, session);
                smebRoleServiceKind.setRoleId(roleId);
                list.add(smebRoleServiceKind);
            }
        }

        // The kind and its role links go to the service together, so both are saved by one remote
        // call.
        boolean b = smebServiceKindServiceExport.save(smebServiceKind, list);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "更新服务种类", httpMethod = "POST", notes = "更新服务种类")
    public Resp update(SmebServiceKind smebServiceKind) {

        Integer id = smebServiceKind.getId();
        // Update needs the id to find the row, so a missing id is rejected before any remote call.
        if (id == null) {
            return RespBulider.badParameter();
        }
        // Update stamps only last-update data on the kind, while each new role link still gets
        // supplementBasic with the session.
        supplementLastUpdate(smebServiceKind);
        List<SmebRoleServiceKind> list = new ArrayList<>();
        UserSession session = getSession();
        List<Integer> roleIds = smebServiceKind.getRoleIds();
        //角色服务种类关联关系
        if (ArrayUtil.isNotEmpty(roleIds)) {
            for (Integer roleId : roleIds) {
                SmebRoleServiceKind smebRoleServiceKind = new SmebRoleServiceKind();
                supplementBasic(smebRoleServiceKind, session);
                smebRoleServiceKind.setRoleId(roleId);
                list.add(smebRoleServiceKind);
            }
        }
        // Same role-link list construction as create, passed with the kind to update in one call.
        boolean b = smebServiceKindServiceExport.update(smebServiceKind, list);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value = "删除服务种类", httpMethod = "POST", notes = "删除服务种类")
    public Resp delete(Integer id) {

        if (id == null) {
            return RespBulider.badParameter();
        }
        boolean b = smebServiceKindServiceExport.delete(id);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "查询服务种类", httpMethod = "POST", notes = "查询服务种类")
    public Resp findById(Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }
        SmebServiceKind smebServiceKind = smebServiceKindServiceExport.findById(id);
        ServiceKindVO vo = new ServiceKindVO();
        vo.conversion(smebServiceKind);
        return RespBulider.success(vo);
    }
}
