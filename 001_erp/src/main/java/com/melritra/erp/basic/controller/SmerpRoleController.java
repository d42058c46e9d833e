/*
 * Serves create, read, update, delete and listing endpoints for SmerpRole, plus replacement of a
 * role's auth bindings. Create and update share one pattern: reject a blank name or a missing
 * department id, stamp base fields from the session, look the department up through
 * SmdmDepartmentService and copy its name onto the role, then save. Listing endpoints load
 * SmerpRole entities from SmerpRoleService and convert each to a RoleVO.
 */
package com.melritra.erp.basic.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmdmDepartment;
import com.melritra.erp.basic.bean.SmerpRole;
import com.melritra.erp.basic.bean.SmerpRoleAuth;
import com.melritra.erp.basic.service.SmdmDepartmentService;
import com.melritra.erp.basic.service.SmerpRoleService;
import com.melritra.erp.basic.vo.RoleVO;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "角色管理")
public class SmerpRoleController extends BaseController {
    @Autowired
    private SmerpRoleService roleService;
    @Autowired
    private SmdmDepartmentService smdmDepartmentService;

    @PostMapping
    @ApiOperation(value = "新增角色", httpMethod = "POST", notes = "新增角色")
    public Resp createRole(@ModelAttribute SmerpRole role) {
        // Both checks run before any session or database access, so bad input costs no lookup.
        if (StringUtil.isEmpty(role.getName()) || role.getDepartmentId() == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();
        supplementBasic(role, session);

        // An unknown department stops creation with failure code 5153. Otherwise the role stores
        // the department's name alongside its id, taken from the department record at save time
        // rather than from the request.
        SmdmDepartment smdmDepartment = smdmDepartmentService.queryObject(role.getDepartmentId());
        if (null == smdmDepartment) {
            return RespBulider.failure("5153");
        } else {
            role.setDepartmentName(smdmDepartment.getName());
        }

        // New roles always start as ErpConstant.STATUS_NORMAL, whatever status the request sent.
        role.setStatus(ErpConstant.STATUS_NORMAL);

        int result = roleService.createRole(role);

        return result > 0 ? RespBulider.success() : RespBulider.failure();
    }


    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "角色列表", httpMethod = "POST", notes = "角色列表")
    public Resp<PageInfo> roleList(@ModelAttribute SmerpRole role) {

        // The service returns a page of entities. A fresh PageInfo is then passed to
        // PageInfoUtil.conversion together with the source page and the converted VO list, so the
        // response is typed over RoleVO instead of SmerpRole.
        PageInfo<SmerpRole> d = roleService.selectPageByPageParam(role);

        PageInfo<RoleVO> roleVOPageInfo = new PageInfo<>();

        List<RoleVO> roleVOS = new ArrayList<>();
        for (SmerpRole rol : d.getList()) {
            RoleVO contactVO = new RoleVO();
            contactVO.conversion(rol);
            roleVOS.add(contactVO);
        }

        PageInfoUtil.conversion(d, roleVOPageInfo, roleVOS);

        return RespBulider.success(roleVOPageInfo);
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "角色列表-不分页", httpMethod = "POST", notes = "角色列表-不分页" )
    public Resp<List<RoleVO>> roleAll(@ModelAttribute SmerpRole role) {

        // The request's status is overwritten, so the service always receives STATUS_NORMAL as the
        // status, whatever the client sent.
        role.setStatus(ErpConstant.STATUS_NORMAL);

        List<RoleVO> vos = new ArrayList<>();
        List<SmerpRole> roles = roleService.selectByRole(role);
        for (SmerpRole sr : roles) {
            RoleVO vo = new RoleVO();
            vo.conversion(sr);
            vos.add(vo);
        }

        return RespBulider.success(vos);
    }


    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "查找角色", httpMethod = "GET", notes = "查找角色")
    public Resp<RoleVO> findDepartment(@ApiParam(required = true, value = "角色id") Integer id) {

        // Only a null id is rejected here; the role found is converted to a RoleVO directly.
        if (null == id) {
            return RespBulider.badParameter();
        }

        SmerpRole role = roleService.queryObject(id);
        RoleVO vo = new RoleVO();
        vo.conversion(role);

        return RespBulider.success(vo);
    }

    @GetMapping
    @ApiOperation(value = "删除角色", httpMethod = "GET", notes = "删除角色" )
    public Resp delete(@ApiParam(required = true, value = "角色id") Integer id) {

        // The outcome of the service call is not inspected; the response is success once the call
        // returns without throwing.
        roleService.delete(id);

        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "批量删除角色", httpMethod = "POST", notes = "批量删除角色" )
    public Resp deleteBatch(List<Integer> ids) {

        roleService.deleteBatch(ids);

        return RespBulider.success();
    }

    @PostMapping
    @ApiOperation(value = "更新角色", httpMethod = "POST", notes = "更新角色" )
    public Resp update(@ModelAttribute SmerpRole role) {
        if (StringUtil.isEmpty(role.getName()) || role.getDepartmentId() == null) {
            return RespBulider.badParameter();
        }
        UserSession session = getSession();

        // Uses the same validation and department lookup as createRole, but supplementLastUpdate
        // replaces supplementBasic and the status is left as sent.
        supplementLastUpdate(role, session);

        SmdmDepartment smdmDepartment = smdmDepartmentService.queryObject(role.getDepartmentId());
        if (null == smdmDepartment) {
            return RespBulider.failure("5153");
        } else {
            role.setDepartmentName(smdmDepartment.getName());
        }

        roleService.update(role);

        return RespBulider.success();
    }


    @PostMapping
    @ApiOperation(value = "设置权限", httpMethod = "POST", notes = "设置权限")
    public Resp updateAuth(@ApiParam(required = true, value = "角色id") Integer roleId,
                           @ApiParam(value = "权限id集合") List<Integer> authIds) {
        UserSession session = this.getSession();
        List<SmerpRoleAuth> list = new ArrayList<>();
        // A null or empty authIds yields an empty list, which still goes to updateRoleAuth
        // together with roleId. Otherwise each id becomes one SmerpRoleAuth stamped from the
        // single session.
        if (!CollectionUtils.isEmpty(authIds)) {
            for (Integer id : authIds) {
                SmerpRoleAuth smdmRoleAuth = new SmerpRoleAuth();
                smdmRoleAuth.setAuthId(id);
                smdmRoleAuth.setRoleId(roleId);
                this.supplementBasic(smdmRoleAuth, session);
                list.add(smdmRoleAuth);
            }
        }
        roleService.updateRoleAuth(roleId, list);
        return RespBulider.success();
    }
}
