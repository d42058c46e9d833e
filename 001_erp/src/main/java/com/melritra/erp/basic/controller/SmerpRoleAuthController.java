/*
 * Handles role-to-auth bindings: one POST writes a role's set of auth ids, and one GET reads the
 * auth ids bound to a role. Binding builds a SmerpRoleAuth per id, stamped from the current
 * session, and hands the role id with the whole list to SmerpRoleAuthService.roleAuthBind.
 */
package com.melritra.erp.basic.controller;

import com.welterix.common.annotation.CommonController;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.basic.bean.SmerpRoleAuth;
import com.melritra.erp.basic.service.SmerpRoleAuthService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.controller.BaseController;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "授权管理")
public class SmerpRoleAuthController extends BaseController {

    @Autowired
    private SmerpRoleAuthService roleAuthService;

    @CommonController(description = "角色绑定权限")
    @PostMapping
    @ApiOperation(value = "角色绑定权限", httpMethod = "POST", notes = "角色绑定权限" )
    public Resp roleAuthBind(@ApiParam(required = true, value = "角色id") Integer roleId,
                             @ApiParam(required = true, value = "权限集合") Integer[] auths) {

        // The session is fetched once and shared by every row, so all rows in one call get the
        // same supplementBasic values. A null auths array makes the loop throw
        // NullPointerException. Repeated ids become repeated rows, since nothing here removes
        // duplicates.
        UserSession session = this.getSession();
        List<SmerpRoleAuth> list = new ArrayList<>();
        for (Integer authId : auths) {
            SmerpRoleAuth roleAuth = new SmerpRoleAuth();
            roleAuth.setAuthId(authId);
            roleAuth.setRoleId(roleId);
            this.supplementBasic(roleAuth, session);
            list.add(roleAuth);
        }

        Boolean result = roleAuthService.roleAuthBind(roleId, list);

        if (result) {
            return RespBulider.success();
        }

        return RespBulider.failure();
    }


    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "根据角色id返回权限id集合", httpMethod = "GET", notes = "根据角色id返回权限id集合" )
    public Resp findAuthIdsByRoleId(@ApiParam(required = true, value = "角色id") Integer roleId) {

        // roleId is passed to the service unchecked, and the response carries the id list as the
        // service returns it.
        List<Integer> authIds = roleAuthService.findAuthIdByRoleId(roleId);

        return RespBulider.success(authIds);
    }
}
