/*
 * Serves create, update, delete and paged list requests for login IP allow-list entries under
 * /loginIp, passing each one to SmerpLoginIpService. The write endpoints turn the service's
 * Boolean into a success or failure Resp. The list endpoint converts each entity on the returned
 * page to LoginIpVO and rebuilds a page around the results.
 */
package com.melritra.erp.controller.basic;

import com.github.pagehelper.PageInfo;
import com.welterix.common.web.response.Resp;
import com.melritra.erp.bean.ip.SmerpLoginIp;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.service.basic.SmerpLoginIpService;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.erp.vo.basic.LoginIpVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 
 * @Description: 登录白名单
 */
@RestController
@Api(tags = "白名单管理")
@RequestMapping("/loginIp")
public class SmerpLoginIpController extends BaseController {

    @Autowired
    private SmerpLoginIpService smerpLoginIpService;

    @RequestMapping(value = "/create.do", method = RequestMethod.POST)
    @ApiOperation(value = "新增", httpMethod = "POST", notes = "新增")
    public Resp create(@ModelAttribute SmerpLoginIp smerpLoginIp){
        // supplementBasic from BaseController runs on the entity before the service sees it, so
        // anything it sets becomes part of what gets created.
        supplementBasic(smerpLoginIp);
        Boolean result = smerpLoginIpService.create(smerpLoginIp);

        Resp resp = new Resp();
        // result is unboxed here, so the service must return a non-null Boolean or this line
        // throws.
        if(result){
            return resp.success();
        } else {
            return resp.failure();
        }
    }

    @RequestMapping(value = "/update.do", method = RequestMethod.POST)
    @ApiOperation(value = "修改", httpMethod = "POST", notes = "修改")
    public Resp update(@ModelAttribute SmerpLoginIp smerpLoginIp){
        // Update calls supplementLastUpdate instead of supplementBasic, so only what that helper
        // sets is added before saving.
        supplementLastUpdate(smerpLoginIp);
        Boolean result = smerpLoginIpService.update(smerpLoginIp);

        Resp resp = new Resp();
        if(result){
            return resp.success();
        } else {
            return resp.failure();
        }
    }


    @RequestMapping(value = "/delete.do", method = RequestMethod.POST)
    @ApiOperation(value = "删除", httpMethod = "POST", notes = "删除")
    public Resp delete(Integer id){
        // id comes from a plain request parameter; if it is absent, null is passed to the service.
        Boolean result = smerpLoginIpService.delete(id);

        Resp resp = new Resp();
        if(result){
            return resp.success();
        } else {
            return resp.failure();
        }
    }

    /**
     * No method is set on this mapping, so it answers any HTTP method even though the ApiOperation
     * says POST.
     */
    @RequestMapping(value = "/list.do")
    @ApiOperation(value = "列表", httpMethod = "POST", notes = "列表")
    public Resp<PageInfo> list(@ModelAttribute SmerpLoginIp smerpLoginIp){
        Resp resp = new Resp();
        PageInfo<SmerpLoginIp> d = smerpLoginIpService.selectPageByPageParam(smerpLoginIp);
        PageInfo<LoginIpVO> pageInfo=new PageInfo<>();
        List<LoginIpVO> vos=new ArrayList();
        // The loop keeps the page's order, and an empty page yields an empty vos list.
        for (SmerpLoginIp ip:d.getList()) {
            LoginIpVO vo=new LoginIpVO();
            vo.conversion(ip);
            vos.add(vo);
        }
        // The response carries pageInfo as this call leaves it, built from the source page d and
        // the converted vos.
        PageInfoUtil.conversion(d,pageInfo,vos);
        return resp.success(pageInfo);
    }

}
