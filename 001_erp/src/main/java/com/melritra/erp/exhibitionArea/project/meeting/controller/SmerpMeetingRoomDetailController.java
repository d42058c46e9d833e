/*
 * Exposes POST endpoints to create, update, delete, batch delete, fetch and page meeting room
 * details through the detail service, mapping each boolean service result to success or failure.
 * Input is bound from request parameters, not a JSON body. A missing id or an empty id array gets
 * a bad-parameter response before the service runs. Reads convert beans into MeetingRoomDetailVO,
 * and the paged list queries with the extended detail bean.
 */
package com.melritra.erp.exhibitionArea.project.meeting.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetail;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetailExtend;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingRoomDetailService;
import com.melritra.erp.exhibitionArea.project.meeting.vo.MeetingRoomDetailVO;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 会议室详情
 * </p>
 *
 */
@RestController
@Api(tags = "会议室详情")
public class SmerpMeetingRoomDetailController extends BaseController {

    @Autowired
    private SmerpMeetingRoomDetailService detailService;

    @ApiOperation(value = "创建会议室明细", httpMethod = "POST", notes = "创建会议室明细")
    @PostMapping
    public Resp create(@ModelAttribute SmerpMeetingRoomDetail meetingRoomDetail) {
        // Unlike the room controller, create here binds the detail from form or query parameters,
        // and supplementBasic runs before the service call.
        supplementBasic(meetingRoomDetail);
        boolean b = detailService.create(meetingRoomDetail);
        return b ? RespBulider.success() : RespBulider.failure();
    }


    @ApiOperation(value = "修改会议室明细", httpMethod = "POST", notes = "修改会议室明细")
    @PostMapping
    public Resp update(@ModelAttribute SmerpMeetingRoomDetail meetingRoomDetail) {
        Integer id = meetingRoomDetail.getId();
        if (id == null) {
            return RespBulider.badParameter();
        }

        // The id check above stops updates that have no target, so supplementLastUpdate is applied
        // only after it passes.
        supplementLastUpdate(meetingRoomDetail);
        boolean b = detailService.update(meetingRoomDetail);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @ApiOperation(value = "删除会议室明细", httpMethod = "POST", notes = "删除会议室种类")
    @PostMapping
    public Resp delete(Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }

        // Single delete does no dependency check, unlike room deletion, and relies only on the
        // service result.
        boolean b = detailService.deleteById(id);
        return b ? RespBulider.success() : RespBulider.failure();
    }

    @ApiOperation(value = "批量删除会议室明细", httpMethod = "POST", notes = "批量删除会议室种类")
    @PostMapping
    public Resp batchDelete(Integer[] ids) {
        // An array judged empty by ArrayUtil.isEmpty yields a bad-parameter response, and the
        // batch delete is never reached.
        if(ArrayUtil.isEmpty(ids)){
            return RespBulider.badParameter();
        }

        boolean b = detailService.batchDelete(ids);
        return b ? RespBulider.success() : RespBulider.failure();
    }


    @ExculdeSecurity
    @ApiOperation(value = "获取会议室", httpMethod = "POST", notes = "获取会议室明细")
    @PostMapping
    public Resp findById(Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }

        SmerpMeetingRoomDetail meetingRoomDetail = detailService.findById(id);
        MeetingRoomDetailVO vo = new MeetingRoomDetailVO();
        vo.conversion(meetingRoomDetail);
        return RespBulider.success(vo);
    }


    @ApiOperation(value = "会议室明细-分页", httpMethod = "POST", notes = "广告种类明细")
    @PostMapping
    public Resp meetingDetailList(@ModelAttribute SmerpMeetingRoomDetailExtend meetingRoomDetail) {
        // The service returns a page of extended beans, and each is converted to a view object.
        // The raw List cast lets that list go to PageInfoUtil.conversion together with the
        // original page and a fresh PageInfo.
        PageInfo<SmerpMeetingRoomDetailExtend> page = detailService.selectPageByPageParam(meetingRoomDetail);
        List<SmerpMeetingRoomDetailExtend> list = page.getList();
        List<MeetingRoomDetailVO> vos = new ArrayList<>();
        for (SmerpMeetingRoomDetailExtend info : list) {
            MeetingRoomDetailVO vo = new MeetingRoomDetailVO();
            vo.conversion(info);
            vos.add(vo);
        }
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }

}
