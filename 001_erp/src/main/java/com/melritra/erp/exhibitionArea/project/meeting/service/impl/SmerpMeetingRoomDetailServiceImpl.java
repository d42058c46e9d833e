/*
 * Keeps the bookable items of meeting rooms and their sale status, which moves between
 * WAITING_SALE and SALED. New items start as waiting. The check-and-update methods mark an item
 * sold only while it is still waiting; otherwise they set the surrounding transaction to
 * rollback-only and return false. checkListAndUpdateStatus also puts items dropped from a sale
 * back to waiting. getDiscountbySaleContent compares offered prices with each item's stored
 * minimum to pick discount type 1 or 2.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetail;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetailExample;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetailExtend;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpMeetingRoomDetailExtendMapper;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpMeetingRoomDetailMapper;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpMeetingRoomDetailService;
import com.melritra.erp.utils.ListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service
public class SmerpMeetingRoomDetailServiceImpl implements SmerpMeetingRoomDetailService {

    @Autowired
    private SmerpMeetingRoomDetailMapper roomDetailMapper;
    @Autowired
    private SmerpMeetingRoomDetailExtendMapper roomDetailExtendMapper;

    /**
     * Any sale status on the incoming object is overwritten, so every new item starts as waiting
     * for sale.
     */
    @Override
    public boolean create(SmerpMeetingRoomDetail roomDetail) {
        // 设置销售状态
        roomDetail.setSaleStatus(ErpConstant.WAITING_SALE);
        int i = roomDetailMapper.insertSelective(roomDetail);
        return  i > 0 ;
    }

    @Override
    public boolean update(SmerpMeetingRoomDetail roomDetail) {
        int i = roomDetailMapper.updateByPrimaryKeySelective(roomDetail);
        return i > 0 ;
    }

    @Override
    public boolean deleteById(Integer id) {
        int i = roomDetailMapper.deleteByPrimaryKey(id);
        return i > 0 ;
    }

    @Override
    public SmerpMeetingRoomDetail findById(Integer id) {
        return roomDetailMapper.selectByPrimaryKey(id);
    }

    @Override
    public PageInfo<SmerpMeetingRoomDetailExtend> selectPageByPageParam(SmerpMeetingRoomDetailExtend roomDetail) {
        // PageHelper.startPage applies to the next query run on this thread, so it must stay
        // directly before selectByModel; PageInfo then carries the page's rows and totals.
        PageHelper.startPage(roomDetail.getPageNum(), roomDetail.getPageSize());
        List<SmerpMeetingRoomDetailExtend> list = roomDetailExtendMapper.selectByModel(roomDetail);
        PageInfo<SmerpMeetingRoomDetailExtend> page = new PageInfo<>(list);
        return page;
    }

    @Override
    public boolean batchDelete(Integer[] ids) {
        SmerpMeetingRoomDetailExample example = new SmerpMeetingRoomDetailExample();
        SmerpMeetingRoomDetailExample.Criteria criteria = example.createCriteria();
        // Deletes every row whose id is in the array in one statement; true means at least one row
        // was removed, not that every id existed.
        criteria.andIdIn(Arrays.asList(ids));
        int i = roomDetailMapper.deleteByExample(example);
        return i > 0 ;
    }

    @Override
    public List<SmerpMeetingRoomDetail> listByRoomId(Integer roomId) {
        SmerpMeetingRoomDetailExample example = new SmerpMeetingRoomDetailExample();
        SmerpMeetingRoomDetailExample.Criteria criteria = example.createCriteria();
        criteria.andRoomIdEqualTo(roomId);
        return roomDetailMapper.selectByExample(example);
    }

    @Override
    public boolean batchUpdateStatus(List<SmerpMeetingRoomDetail> details) {
        // Each detail is reset to waiting for sale, and its other non-null fields are written as
        // well; the result is true whatever the row counts are.
        for(SmerpMeetingRoomDetail detail: details){
            detail.setSaleStatus(ErpConstant.WAITING_SALE);
            roomDetailMapper.updateByPrimaryKeySelective(detail);
        }
        return true;
    }

    @Override
    public Integer getDiscountbySaleContent(List<SmerpMeetingRoomDetailExtend> details) {
        // The result is 1 unless some item's offered discountPrice is below the minPrice stored in
        // the database for that id. That case gives 2 and stops the scan; e.g. minPrice 800 with
        // discountPrice 750 yields 2, while 800 against 800 stays 1.
        Integer auditDiscountType = 1;
        for(SmerpMeetingRoomDetailExtend smerpMeetingRoomDetail:details){
            Integer id = smerpMeetingRoomDetail.getId();
            Integer discountPrice = smerpMeetingRoomDetail.getDiscountPrice();
            SmerpMeetingRoomDetail meetingRoomDetail = roomDetailMapper.selectByPrimaryKey(id);
            Integer minPrice = meetingRoomDetail.getMinPrice();
            if(discountPrice<minPrice){
                auditDiscountType = 2;
                break;
            }
        }
        return auditDiscountType;
    }

    @Override
    @Transactional
    public boolean batchCheckAndUpdateStatus(List<SmerpMeetingRoomDetailExtend> details) {
        boolean flag =  true;
        // Each item is re-read from the database, so the check uses its current sale status and
        // not the caller's copy.
        for(SmerpMeetingRoomDetail meetingRoomDetail: details){
            Integer id = meetingRoomDetail.getId();
            SmerpMeetingRoomDetail roomDetail = roomDetailMapper.selectByPrimaryKey(id);
            if(roomDetail.getSaleStatus() == ErpConstant.WAITING_SALE)
            {
                roomDetail.setSaleStatus(ErpConstant.SALED);
                roomDetailMapper.updateByPrimaryKeySelective(roomDetail);
            }
            else{
                // Returning from finally ends the method with false at the first detail that is
                // not waiting for sale; the transaction is marked rollback-only so details marked
                // sold earlier in the loop are undone, and the exception is swallowed.
                try {
                    flag = false;
                    throw new Exception();
                } catch (Exception e) {
                    e.printStackTrace();
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                }
                finally {
                    return flag;
                }
            }
        }
        return flag;
    }

    /**
     * Works on the difference between a sale's old and new item lists; e.g. old ids [1,2,3] and
     * new ids [2,3,4] mark item 4 sold and put item 1 back to waiting, while items 2 and 3 are
     * untouched.
     */
    @Override
    @Transactional
    public boolean checkListAndUpdateStatus(List<SmerpMeetingRoomDetailExtend> oldDetails, List<SmerpMeetingRoomDetailExtend> newList) {
        List<Integer> oldIds = oldDetails.stream().map(SmerpMeetingRoomDetail::getId).collect(Collectors.toList());
        List<Integer> newIds = newList.stream().map(SmerpMeetingRoomDetail::getId).collect(Collectors.toList());
        List<Integer> saveIds = new ArrayList<>();
        List<Integer> rollBackIds = new ArrayList<>();
        //新增的细项ID
        saveIds = ListUtil.removeAll(newIds,oldIds);
        //新增细项的状态改为已售
        boolean flag =  true;
        for(int i=0;i<saveIds.size();i++ ){
            SmerpMeetingRoomDetail roomDetail = roomDetailMapper.selectByPrimaryKey(saveIds.get(i));
            //判断当前细项是否可售？
            if(!Objects.isNull(roomDetail) && roomDetail.getSaleStatus() == ErpConstant.WAITING_SALE){
                roomDetail.setSaleStatus(ErpConstant.SALED);
                roomDetailMapper.updateByPrimaryKeySelective(roomDetail);
            }else{
                // An unsellable new item returns false at once with the transaction set to
                // rollback-only, so items marked sold earlier are undone and the release loop
                // below never runs.
                try {
                    flag=false;
                    throw new Exception();
                } catch (Exception e) {
                    e.printStackTrace();
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                }finally{
                    return flag;
                }
            }
        }
        //找到删除的细项
        rollBackIds = ListUtil.removeAll(oldIds,newIds);
        //删除的细项  状态改为待销售
        for(int i=0;i<rollBackIds.size();i++){
            // Releasing runs only after every new item was sold; ids whose row no longer exists
            // are skipped.
            SmerpMeetingRoomDetail oldRoomDetail = roomDetailMapper.selectByPrimaryKey(rollBackIds.get(i));
            if(!Objects.isNull(oldRoomDetail)) {
                oldRoomDetail.setSaleStatus(ErpConstant.WAITING_SALE);
                roomDetailMapper.updateByPrimaryKeySelective(oldRoomDetail);
            }
        }
        return  flag;
    }
}
