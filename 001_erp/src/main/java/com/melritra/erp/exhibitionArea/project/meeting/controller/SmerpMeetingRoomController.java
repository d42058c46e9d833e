/*
 * Exposes POST endpoints to create, update, delete, fetch and list meeting rooms. Each endpoint
 * delegates to the room service and turns its boolean result into a success or failure response.
 * Reads convert each bean into a MeetingRoomVO before returning it, and the paged list rebuilds
 * the page info around those view objects. Deletion consults the room detail service first, so a
 * room that still has details is refused. Create takes the room as a JSON body, while the two list
 * endpoints bind it from request parameters.
 */
package com.melritra.erp.exhibitionArea.project.meeting.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoom;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetail;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingRoomDetailService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingRoomService;
import com.melritra.erp.exhibitionArea.project.meeting.vo.MeetingRoomVO;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 会议室
 * </p>
 *
 */
@RestController
@Api(tags = "会议室管理")
public class SmerpMeetingRoomController extends BaseController {

    @Autowired
    private SmerpMeetingRoomService meetingRoomService;

    @Autowired
    private SmerpMeetingRoomDetailService roomDetailService;

    @ApiOperation(value = "创建会议室", httpMethod = "POST", notes = "创建会议室")
    @PostMapping
    public Resp create(@RequestBody SmerpMeetingRoom meetingRoom) {
        supplementBasic(meetingRoom);
        boolean b = meetingRoomService.create(meetingRoom);
        return b ? RespBulider.success() : RespBulider.failure();
    }


    @ApiOperation(value = "修改会议室", httpMethod = "POST", notes = "修改会议室")
    @PostMapping
    public Resp update(@RequestBody SmerpMeetingRoom meetingRoom) {
        // An id is required because the update targets an existing room. Without it, a
        // bad-parameter response returns before supplementLastUpdate or the service runs.
        Integer id = meetingRoom.getId();
        if (id == null) {
            return RespBulider.badParameter();
        }

        supplementLastUpdate(meetingRoom);
        boolean b = meetingRoomService.update(meetingRoom);
        return b ? RespBulider.success() : RespBulider.failure();
    }


    @ApiOperation(value = "删除会议室", httpMethod = "POST", notes = "删除会议室")
    @PostMapping
    public Resp delete(Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }

        //判断此会议室种类下是否已创建会议室
        List<SmerpMeetingRoomDetail> detailList = roomDetailService.listByRoomId(id);
        // Any detail rows found block the delete with code 500 and a message asking to remove the
        // room's details first. Only an empty or null list lets deleteById run.
        if (!CollectionUtils.isEmpty(detailList)) {
            return RespBulider.failure("500", "请先删除此会议室下相关的会议室明细。");
        }

        boolean b = meetingRoomService.deleteById(id);
        return b ? RespBulider.success() : RespBulider.failure();
    }


    @ExculdeSecurity
    @ApiOperation(value = "获取会议室", httpMethod = "POST", notes = "获取会议室明细")
    @PostMapping
    public Resp findById(Integer id) {
        if (id == null) {
            return RespBulider.badParameter();
        }

        SmerpMeetingRoom meetingRoom = meetingRoomService.findById(id);
        MeetingRoomVO vo = new MeetingRoomVO();
        vo.conversion(meetingRoom);
        return RespBulider.success(vo);
    }


    @ApiOperation(value = "会议种类列表", httpMethod = "POST", notes = "会议种类列表")
    @PostMapping
    public Resp meetingRoomAll(@ModelAttribute SmerpMeetingRoom meetingRoom) {
        List<SmerpMeetingRoom> rooms = meetingRoomService.listByModel(meetingRoom);
        List<MeetingRoomVO> vos = new ArrayList<>();
        // Each room is converted one at a time, so the response carries view objects in the order
        // the service returned them.
        for (SmerpMeetingRoom info : rooms) {
            MeetingRoomVO vo = new MeetingRoomVO();
            vo.conversion(info);
            vos.add(vo);
        }
        return RespBulider.success(vos);
    }


    @ApiOperation(value = "会议室-分页", httpMethod = "POST", notes = "广告种类明细")
    @PostMapping
    public Resp meetingRoomList(@ModelAttribute SmerpMeetingRoom meetingRoom) {
        PageInfo<SmerpMeetingRoom> page = meetingRoomService.selectPageByPageParam(meetingRoom);
        List<SmerpMeetingRoom> list = page.getList();
        List<MeetingRoomVO> vos = new ArrayList<>();
        for (SmerpMeetingRoom info : list) {
            MeetingRoomVO vo = new MeetingRoomVO();
            vo.conversion(info);
            vos.add(vo);
        }
        // The raw List cast lets the view-object list be handed to PageInfoUtil.conversion
        // together with the original page and a fresh PageInfo. The result of that call is
        // returned in place of the bean page.
        PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), (List) vos);
        return RespBulider.success(pageInfo);
    }

}
