/*
 * Lists feedback records page by page and changes their status, forwarding both operations to a
 * Dubbo remote feedback service. Listed records are converted one by one into FeedbackVO objects
 * and rewrapped in a page.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.FeedbackVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.basic.SmebFeedback;
import com.melritra.exhibitor.export.SmebFeedbackServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 意见反馈
 */
@RestController
@Api(tags = "意见反馈")
public class SmebFeedbackController extends BaseController {

    /**
     * This is a Dubbo-injected remote proxy; both endpoints depend on the remote provider being
     * reachable.
     */
    @Reference
    private SmebFeedbackServiceExport feedbackServiceExport;

    @PostMapping
    @ApiOperation(value = "意见反馈-分页", notes = "意见反馈-分页")
    public Resp<PageInfo<FeedbackVO>> findByBlueInfoList(@RequestBody SmebFeedback smebFeedback) {
        // The request body is passed whole to the remote pageInfo call, which returns the page of
        // records.
        PageInfo<SmebFeedback> page = feedbackServiceExport.pageInfo(smebFeedback);
        List<FeedbackVO> vos = new ArrayList<>();
        for (SmebFeedback info : page.getList()) {
            FeedbackVO vo = new FeedbackVO();
            vo.conversion(info);
            vos.add(vo);
        }
        // The page is rebuilt around the converted vos so that the client receives FeedbackVO rows
        // in the service's order.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
        return RespBulider.success(pageInfo);
    }

    @PostMapping
    @ApiOperation(value = "意见反馈-修改状态", notes = "意见反馈-修改状态")
    public Resp updateFlag(Integer id, Integer updateFlag) {
        // Neither id nor updateFlag is checked here; both go straight to the remote call, whose
        // boolean result picks success or failure.
        boolean b = feedbackServiceExport.updateFlag(id, updateFlag);
        return b ? RespBulider.success() : RespBulider.failure();
    }
}
