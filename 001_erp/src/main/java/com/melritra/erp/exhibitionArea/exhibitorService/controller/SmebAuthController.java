/*
 * Exposes menu administration over HTTP and delegates storage to a remote SmebAuthServiceExport
 * reached through Dubbo. Write endpoints answer bad parameter when a required field is missing.
 * Otherwise they stamp the entity through BaseController helpers and map the service's boolean
 * result to success or failure. Read endpoints turn SmebAuth rows into AuthVOs with short-form
 * button dates and return them either flat or nested by installAuthVos.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.AuthVO;
import com.melritra.erp.utils.ExhibitorAPIUtil;
import com.melritra.exhibitor.bean.basic.SmebAuth;
import com.melritra.exhibitor.bean.basic.SmebMenuButtonConfiguration;
import com.melritra.exhibitor.export.SmebAuthServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展商自服务菜单")
public class SmebAuthController extends BaseController {

    @Reference
    private SmebAuthServiceExport smebAuthServiceExport;

    @PostMapping
    @ApiOperation(value = "新增菜单", httpMethod = "POST", notes = "新增菜单")
    public Resp create(@ModelAttribute SmebAuth smebAuth) {
        String name = smebAuth.getName();

        // A blank name rejects the request before supplementBasic or save runs, so nothing reaches
        // the service.
        if(StringUtil.isBlank(name)) {
            return RespBulider.badParameter();
        }

        supplementBasic(smebAuth);
        boolean b = smebAuthServiceExport.save(smebAuth);
        return b ? RespBulider.success() : RespBulider.failure();
    }


    @PostMapping
    @ApiOperation(value = "更新菜单", httpMethod = "POST", notes = "更新菜单")
    public Resp update(@ModelAttribute SmebAuth smebAuth) {
        String name = smebAuth.getName();
        Integer id = smebAuth.getId();

        // Update needs both a name and an id; if either is missing the service is never called.
        if(StringUtil.isBlank(name) || id == null) {
            return RespBulider.badParameter();
        }

        supplementLastUpdate(smebAuth);
        boolean b = smebAuthServiceExport.update(smebAuth);
        return b ? RespBulider.success() : RespBulider.failure();
    }


    @PostMapping
    @ApiOperation(value = "删除菜单", httpMethod = "POST", notes = "删除菜单")
    public Resp delete(Integer id) {
        
        // An id parameter left out of the request binds as null and is rejected here.
        if(id == null) {
            return RespBulider.badParameter();
        }

        boolean b = smebAuthServiceExport.delete(id);
        return b ? RespBulider.success() : RespBulider.failure();
    }


    @ExculdeSecurity
    @GetMapping
    @ApiOperation(value = "查询所有菜单分层级", httpMethod = "GET", notes = "查询所有菜单分层级信息")
    public Resp<List<AuthVO>> findAuthAllLevel() {

        List<SmebAuth> auths = smebAuthServiceExport.menuAll();
        List<AuthVO> vos = new ArrayList<AuthVO>();
        for (SmebAuth auth : auths) {
            AuthVO vo = new AuthVO();
            vo.conversion(auth);
            // Both times are set after conversion, so the VO ends up holding the
            // DateUtil.toDateShort results for these fields.
            vo.setButtonEffectEndTime(DateUtil.toDateShort(auth.getButtonEffectEndTime()));
            vo.setButtonEffectStartTime(DateUtil.toDateShort(auth.getButtonEffectStartTime()));
            vos.add(vo);
        }

        List<AuthVO> authVos = new ArrayList<AuthVO>();
        // Nesting is built from the flat list; an empty service result gives an empty success
        // payload.
        installAuthVos(vos, authVos);
        return RespBulider.success(authVos);
    }

    @GetMapping
    @ApiOperation(value = "查询所有菜单带按钮内容分层级", httpMethod = "GET", notes = "查询所有菜单带按钮内容分层级信息")
    public Resp<List<AuthVO>> findMenuAllLevel() {

        List<SmebAuth> auths = smebAuthServiceExport.menuAllWithButton();
        List<AuthVO> vos = new ArrayList<AuthVO>();
        for (SmebAuth auth : auths) {
            AuthVO vo = new AuthVO();
            vo.conversion(auth);
            vo.setButtonEffectEndTime(DateUtil.toDateShort(auth.getButtonEffectEndTime()));
            vo.setButtonEffectStartTime(DateUtil.toDateShort(auth.getButtonEffectStartTime()));
            vos.add(vo);
        }

        List<AuthVO> authVos = new ArrayList<AuthVO>();
        installAuthVos(vos, authVos);
        return RespBulider.success(authVos);
    }


    /**
     * Fills authVos with the root entries of vos in their original order and attaches to each root
     * the list that ExhibitorAPIUtil.iterateMenus returns for its id.
     */
    private void installAuthVos(List<AuthVO> vos, List<AuthVO> authVos) {
        for (AuthVO authVO : vos) {
            // A null pid or a pid of 0 marks a root. The null test comes first, so the == 0
            // unboxing never sees null. For example, ids 1 (pid 0), 2 (pid 1) and 3 (pid null)
            // make 1 and 3 roots, and 2 is skipped at this level.
            if(authVO.getPid() == null || authVO.getPid() == 0) {
                // The whole flat list is passed, so children are looked up among all entries.
                List<AuthVO> list = ExhibitorAPIUtil.iterateMenus(vos, authVO.getId());
                authVO.setList(list);
                authVos.add(authVO);
            }
        }
    }


    @PostMapping
    @ApiOperation(value = "配置菜单按钮内容", httpMethod = "POST", notes = "配置菜单按钮内容")
    public Resp updateMenuButton(@ModelAttribute SmebMenuButtonConfiguration smebMenuButtonConfiguration) {
        Integer id = smebMenuButtonConfiguration.getId();

        // Only the id is required here; the other fields go to the service as bound from the
        // request.
        if(id == null) {
            return RespBulider.badParameter();
        }

        supplementLastUpdate(smebMenuButtonConfiguration);
        boolean b = smebAuthServiceExport.updateMenuButton(smebMenuButtonConfiguration);
        return b ? RespBulider.success() : RespBulider.failure();
    }


    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "查询所有菜单不分层级", httpMethod = "POST", notes = "查询所有菜单不分层级")
    public Resp<List<AuthVO>> findAuthAll() {

        // Same conversion as the tree endpoints, but the flat list is returned unchanged, so child
        // entries appear at top level alongside roots.
        List<SmebAuth> auths = smebAuthServiceExport.menuAll();
        List<AuthVO> vos = new ArrayList<AuthVO>();
        for (SmebAuth auth : auths) {
            AuthVO vo = new AuthVO();
            vo.conversion(auth);
            vo.setButtonEffectEndTime(DateUtil.toDateShort(auth.getButtonEffectEndTime()));
            vo.setButtonEffectStartTime(DateUtil.toDateShort(auth.getButtonEffectStartTime()));
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }

}
