/*
 * Exposes endpoints to list, create, update and delete exhibitor self-service roles and to manage
 * their menu-permission bindings, with storage delegated to a remote role service. The list
 * endpoints convert each SmebRole into a RoleVO. Create and update reject blank names and names
 * the service reports as duplicates (error code 5152), then pass the entity through
 * supplementBasic or supplementLastUpdate before saving. Permission configuration replaces a
 * role's bindings by deleting the existing ones and then batch-inserting the new set, so those two
 * calls must stay in that order.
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
import com.melritra.erp.exhibitionArea.exhibitorService.vo.RoleVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.basic.SmebRole;
import com.melritra.exhibitor.bean.basic.SmebRoleAuth;
import com.melritra.exhibitor.export.SmebRoleServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 展商自服务角色信息 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "展商自服务角色信息")
public class SmebRoleController extends BaseController {

    @Reference
    private SmebRoleServiceExport smebRoleService;

    @PostMapping
    @ApiOperation(value="分页集合", httpMethod = "POST", notes = "分页集合")
    public Resp<PageInfo> roleList(SmebRole smebRole) {
        PageInfo<SmebRole> page = smebRoleService.findItemByPage(smebRole);

        List<RoleVO> vos = new ArrayList<>();
        for (SmebRole info : page.getList()) {
            RoleVO vo = new RoleVO();
            vo.conversion(info);
            vos.add(vo);
        }

        PageInfo pageInfo = PageInfoUtil.conversion(page,new PageInfo(),vos);
        return RespBulider.success(pageInfo);
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value="集合", httpMethod = "POST", notes = "集合")
    public Resp<List<RoleVO>> roleAll(SmebRole smebRole) {
        List<SmebRole> list = smebRoleService.roleAll(smebRole);
        List<RoleVO> vos = new ArrayList<>();
        for (SmebRole info : list) {
            RoleVO vo = new RoleVO();
            vo.conversion(info);
            vos.add(vo);
        }

        return RespBulider.success(vos);
    }


    @PostMapping
    @ApiOperation(value="新增角色", httpMethod = "POST", notes = "新增角色")
    public Resp create(SmebRole smebRole){
        String name = smebRole.getName();
        if (StringUtil.isBlank(name)){
            return RespBulider.badParameter();
        }

        // 验证角色名称是否重复
        List<SmebRole> list = smebRoleService.checkRoleName(name,null);
        if (ArrayUtil.isNotEmpty(list)){
            return RespBulider.failure("5152");
        }

        // Runs only after validation passes, so a rejected request never reaches supplementBasic
        // or save.
        supplementBasic(smebRole);

        boolean b = smebRoleService.save(smebRole);
        return b ? RespBulider.success(): RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value="更新角色", httpMethod = "POST", notes = "更新角色")
    public Resp update(SmebRole smebRole){

        String name = smebRole.getName();
        Integer id = smebRole.getId();

        if (StringUtil.isBlank(name)
                || id == null){
            return RespBulider.badParameter();
        }

        // 验证角色名称是否重复
        List<SmebRole> list = smebRoleService.checkRoleName(name,id);
        // Unlike create, a single match is tolerated here; only two or more matches reject the
        // update.
        if (ArrayUtil.isNotEmpty(list) && list.size() > 1){
            return RespBulider.failure("5152");
        }


        supplementLastUpdate(smebRole);

        boolean b = smebRoleService.update(smebRole);
        return b ? RespBulider.success(): RespBulider.failure();
    }

    @PostMapping
    @ApiOperation(value="删除角色", httpMethod = "POST", notes = "删除角色")
    public Resp delete(Integer id){
        if (id == null){
            return RespBulider.badParameter();
        }

        boolean b = smebRoleService.delete(id);

        return b ? RespBulider.success(): RespBulider.failure();
    }

    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value="验证角色名称重复", httpMethod = "POST", notes = "验证角色名称重复")
    public Resp checkRoleName(@ApiParam(required = false,value = "id")Integer id,
                              @ApiParam(required = true,value = "角色名称")String roleName){

        if (StringUtil.isBlank(roleName)){
            return RespBulider.badParameter();
        }

        // Mirrors the save endpoints: without an id any match fails, and with an id only two or
        // more matches fail, so the front end gets the same verdict that create or update would
        // give.
        List<SmebRole> list = smebRoleService.checkRoleName(roleName,id);
        if (id == null){
            if (!CollectionUtils.isEmpty(list)) {
                return RespBulider.failure("5152");
            }
        } else {
            // 验证角色名称是否重复
            if (!CollectionUtils.isEmpty(list) &&  list.size() > 1) {
                return RespBulider.failure("5152");
            }
        }

        return RespBulider.success();
    }


    @PostMapping
    @ApiOperation(value="配置角色菜单权限", httpMethod = "POST", notes = "配置角色菜单权限")
    public Resp updateRoleAuth(Integer roleId,
                               @ApiParam(required = true,value = "权限集合")Integer[] authIds){
        // An empty authIds array is rejected, so this endpoint cannot be used to clear every
        // permission from a role.
        if (ArrayUtil.isEmpty(authIds)
            || roleId == null){
            return RespBulider.badParameter();
        }

        List<SmebRoleAuth> list = new ArrayList<>();
        // The session is fetched once and shared by every new binding row instead of being read
        // per row.
        UserSession userSession = getSession();
        for (Integer authId : authIds) {
            SmebRoleAuth smebRoleAuth = new SmebRoleAuth();
            smebRoleAuth.setRoleId(roleId);
            smebRoleAuth.setAuthId(authId);
            supplementBasic(smebRoleAuth,userSession);
            list.add(smebRoleAuth);
        }

        // 删除角色下已关联的权限
        smebRoleService.deleteRoleAuthByRoleId(roleId);

        boolean b = smebRoleService.batchInsert(list);

        return b ? RespBulider.success(): RespBulider.failure();

    }


    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value="查询角色已经绑定的权限", httpMethod = "POST", notes = "查询角色已经绑定的权限")
    public Resp<List<Integer>> roleBindAuth(Integer roleId){
        Resp<List<Integer>> resp = new Resp();
        if (roleId == null){
            return RespBulider.badParameter();
        }

        List<Integer> auths = new ArrayList<>();
        // The bound auth ids are returned exactly as the service gives them.
        auths = smebRoleService.roleBindAuth(roleId);
        return resp.success(auths);

    }

}
