/*
 * Serves a POST endpoint that returns one page of audit detail records for the user found by a
 * WeChat number. It looks up that user, puts the user's id on the bound filter bean and asks the
 * service for a page of rows. Each row then becomes a view object with its two times set through
 * DateUtil. The result goes back in a new PageInfo built from the database page and the view list.
 */
package com.melritra.erp.audit.common.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeLogin;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.audit.common.bean.CommonAuditDetail;
import com.melritra.erp.audit.common.service.CommonAuditDetailService;
import com.melritra.erp.audit.common.vo.CommonAuditDetailVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.annotation.HasWechatUserIdUri;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "销售审批")
public class SmerpCommonAuditDetailController extends BaseController {

    @Autowired
    private CommonAuditDetailService commonAuditDetailService;
    @Autowired
    private SmdmUserService userService;

    @HasWechatUserIdUri
    @ExculdeLogin
    @PostMapping
    @ApiOperation(value = "我的审核列表 -- 展位销售-手机分页", httpMethod = "POST", notes = "我的审核列表 -- 展位销售-手机分页")
    public Resp<PageInfo> weixinMyAuditList(@ModelAttribute CommonAuditDetail commonAuditDetail, @ApiParam(required = true, value = "微信No") String wechatNo) {
        SmdmUser user = userService.queryWeixinObject(wechatNo);
        // An unknown WeChat number returns failure code "5100" before any query runs, so the list
        // is never fetched without a resolved user.
        if(user == null) {
            return RespBulider.failure("5100");
        }
        // This replaces any userId bound from the request, so the list is always filtered by the
        // resolved user and not by one the caller supplies.
        commonAuditDetail.setUserId(user.getId());
        PageInfo<CommonAuditDetail> pageinfoDb =commonAuditDetailService.weixinMyAuditList(commonAuditDetail);

        List<CommonAuditDetailVO> commonAuditDetailVOS = new ArrayList<>();
        // Only the current page's rows are converted, so an empty page gives an empty view list.
        for(CommonAuditDetail commonAuditDetailDb : pageinfoDb.getList() ){
            CommonAuditDetailVO commonAuditDetailVO = new CommonAuditDetailVO();
            commonAuditDetailVO.conversion(commonAuditDetailDb);
            // Both times are set after conversion, so these DateUtil values replace whatever
            // conversion put in the two String time fields.
            commonAuditDetailVO.setAuditTime(DateUtil.toDate(commonAuditDetailDb.getAuditTime()));
            commonAuditDetailVO.setCreateTime(DateUtil.toDate(commonAuditDetailDb.getCreateTime()));
            commonAuditDetailVOS.add(commonAuditDetailVO);
        }

        // The response carries this new page built around the view list, not pageinfoDb with its
        // raw beans.
        PageInfo pageInfoVO = PageInfoUtil.conversion(pageinfoDb,new PageInfo(),commonAuditDetailVOS);

        return RespBulider.success(pageInfoVO);
    }
}
