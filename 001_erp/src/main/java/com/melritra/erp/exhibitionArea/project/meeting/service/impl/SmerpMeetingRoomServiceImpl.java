/*
 * Stores meeting rooms and lists them, either paged or in full, through the room mapper; the
 * boolean results report whether the write touched at least one row.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoom;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpMeetingRoomMapper;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingRoomService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpMeetingRoomServiceImpl implements SmerpMeetingRoomService {

    @Autowired
    private SmerpMeetingRoomMapper roomMapper;

    @Override
    public boolean create(SmerpMeetingRoom meetingRoom) {
        //设置数据状态
        meetingRoom.setStatus(ErpConstant.STATUS_NORMAL);
        // 保存会场基础信息
        int i = roomMapper.insertSelective(meetingRoom);
        return i > 0 ;
    }

    @Override
    public boolean update(SmerpMeetingRoom meetingRoom) {
        int i = roomMapper.updateByPrimaryKeySelective(meetingRoom);
        return i > 0 ;
    }

    @Override
    public boolean deleteById(Integer id) {
        int i = roomMapper.deleteByPrimaryKey(id);
        return i > 0 ;
    }

    @Override
    public SmerpMeetingRoom findById(Integer id) {
        return roomMapper.selectByPrimaryKey(id);
    }

    @Override
    public PageInfo<SmerpMeetingRoom> selectPageByPageParam(SmerpMeetingRoom meetingRoom) {
        // startPage binds to the next mapper query on this thread, so nothing may run between it
        // and selectByModel.
        PageHelper.startPage(meetingRoom.getPageNum(), meetingRoom.getPageSize());
        List<SmerpMeetingRoom> list = roomMapper.selectByModel(meetingRoom);
        PageInfo<SmerpMeetingRoom> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public List<SmerpMeetingRoom> listByModel(SmerpMeetingRoom meetingRoom) {
        // Runs the same query as the paged list but without PageHelper, so every matching room
        // comes back.
        return roomMapper.selectByModel(meetingRoom);
    }
}
