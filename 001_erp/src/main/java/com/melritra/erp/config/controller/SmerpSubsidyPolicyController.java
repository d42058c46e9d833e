/*
 * Provides POST endpoints to list, page, create, update and delete subsidy policy records, and
 * converts each stored policy into a SubsidyPolicyVO for responses. A SmerpSubsidyPolicy bound
 * from the request fields serves as either the query filter or the record to write. Create and
 * update stamp the record from the current session through BaseController helpers before calling
 * the service. The full list endpoint carries @ExculdeLogin, and deletion removes the row by id
 * without checking for dependent data.
 */
package com.melritra.erp.config.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.config.bean.SmerpSubsidyPolicy;
import com.melritra.erp.config.service.SmerpSubsidyPolicyService;
import com.melritra.erp.config.vo.SubsidyPolicyVO;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 补贴政策控制器
 */

@RestController
@Api(tags = "政策补贴" )
public class SmerpSubsidyPolicyController extends BaseController {

    /**
     * The single service behind every endpoint in this controller.
     */
    @Autowired
    private SmerpSubsidyPolicyService subsidyPolicyService;

    /**
     * 补贴政策全部集合
     */
    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "补贴政策集合", httpMethod = "POST", notes = "补贴政策集合")
    public Resp<List<SubsidyPolicyVO>> subsidyPolicyAll(@ModelAttribute SmerpSubsidyPolicy subsidyPolicy) {
        List<SmerpSubsidyPolicy> subsidyPolicysList = subsidyPolicyService.findAll(subsidyPolicy);
        List<SubsidyPolicyVO> subsidyPolicyVOS = new ArrayList<>();
        // One VO per policy, in the service's order; no matches give an empty list in the
        // response.
        for (SmerpSubsidyPolicy smerpSubsidyPolicy : subsidyPolicysList) {
            SubsidyPolicyVO vo = new SubsidyPolicyVO();
            vo.conversion(smerpSubsidyPolicy);
            subsidyPolicyVOS.add(vo);
        }
        return RespBulider.success(subsidyPolicyVOS);
    }

    /**
     * 新增补贴政策
     */
    @PostMapping
    @ApiOperation(value = "新增补贴政策", httpMethod = "POST", notes = "新增补贴政策")
    public Resp createSubsidyPolicy(@ModelAttribute SmerpSubsidyPolicy subsidyPolicy) {
        // A new policy needs a name; a null object or null name returns badParameter and nothing
        // is saved.
        if (subsidyPolicy == null || subsidyPolicy.getName() == null)
            return RespBulider.badParameter();

        UserSession session = getSession();
        // Session data is added first, so the saved row includes what supplementBasic sets.
        supplementBasic(subsidyPolicy,session);
        subsidyPolicyService.save(subsidyPolicy);
        return RespBulider.success();
    }

    /**
     * 更新补贴政策
     */
    @PostMapping
    @ApiOperation(value = "更新补贴政策", httpMethod = "POST", notes = "更新补贴政策")
    public Resp modifySubsidyPolicy(@ModelAttribute SmerpSubsidyPolicy subsidyPolicy) {
        // An update requires both the id and the name, which is stricter than the sponsor company
        // update endpoint.
        if (subsidyPolicy == null || subsidyPolicy.getId() == null || subsidyPolicy.getName() == null)
            return RespBulider.badParameter();

        UserSession session = getSession();
        // Last-update data is applied before the update call, so it lands in the same write.
        supplementLastUpdate(subsidyPolicy,session);
        subsidyPolicyService.update(subsidyPolicy);
        return RespBulider.success();
    }

    /**
     * 分页集合
     */
    @PostMapping
    @ApiOperation(value = "分页集合", httpMethod = "POST", notes = "分页集合")
    public Resp<PageInfo> subsidyPolicyList(@ModelAttribute SmerpSubsidyPolicy subsidyPolicy) {
        PageInfo<SmerpSubsidyPolicy> page = subsidyPolicyService.findItemByPage(subsidyPolicy);
        List<SubsidyPolicyVO> vos = new ArrayList<>();
        // Converts only the records of the requested page, not every matching policy.
        for (SmerpSubsidyPolicy smerpSubsidyPolicy : page.getList()) {
            SubsidyPolicyVO vo = new SubsidyPolicyVO();
            vo.conversion(smerpSubsidyPolicy);
            vos.add(vo);
        }
        // Builds the returned page from the query page and the VO list; the raw List cast is
        // needed because the VOs are not the entity type that the query page holds.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }

    /**
     * 删除补贴政策
     */
    @ApiOperation(value = "删除补贴政策", httpMethod = "POST", notes = "删除补贴政策")
    @PostMapping
    public Resp deleteSubsidyPolicy(@RequestParam Integer id) {
        if (id == null)
            return RespBulider.badParameter();

        // Deletes right away; no related-record check runs first.
        subsidyPolicyService.deleteById(id);
        return RespBulider.success();
    }


}
