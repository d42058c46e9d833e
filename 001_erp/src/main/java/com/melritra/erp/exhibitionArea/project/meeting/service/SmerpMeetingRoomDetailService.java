/*
 * Declares the service contract for meeting room detail rows: single and batch create, update and
 * delete, paged search, listing by room, and status updates. Its Javadoc-described methods work on
 * lists of SmerpMeetingRoomDetailExtend items, which are used as payment entries.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetail;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingRoomDetailExtend;

import java.util.List;

public interface SmerpMeetingRoomDetailService {
    /**
     * Success comes back as a boolean from create, update, deleteById, batchDelete and
     * batchUpdateStatus.
     */
    boolean create(SmerpMeetingRoomDetail smerpMeetingRoomDetail);

    boolean update(SmerpMeetingRoomDetail smerpMeetingRoomDetail);

    boolean deleteById(Integer id);

    SmerpMeetingRoomDetail findById(Integer id);

    /**
     * The same Extend type serves as the filter and as the element type of the returned page.
     */
    PageInfo<SmerpMeetingRoomDetailExtend> selectPageByPageParam(SmerpMeetingRoomDetailExtend smerpMeetingRoomDetailExtend);

    /**
     * Takes the ids as an array, while batchUpdateStatus takes a list of whole records.
     */
    boolean batchDelete(Integer[] ids);

    /**
     * Takes a room id and returns that room's detail rows as a plain list with no paging.
     */
    List<SmerpMeetingRoomDetail> listByRoomId(Integer id);

    boolean batchUpdateStatus(List<SmerpMeetingRoomDetail> resultList);

    /**
     * 根据业务金额计算申报类型
     * @param payList
     * @return
     */
    Integer getDiscountbySaleContent(List<SmerpMeetingRoomDetailExtend> payList);

    /**
     * 修改所有支付项的审批状态
     * @param payList 审批通过的列表
     * @return
     */
    boolean batchCheckAndUpdateStatus(List<SmerpMeetingRoomDetailExtend> payList);

    /**
     *
     * @param sourerList 报批金额集合
     * @param targerList 需要修改到的集合
     * @return
     */
    boolean checkListAndUpdateStatus(List<SmerpMeetingRoomDetailExtend> sourerList, List<SmerpMeetingRoomDetailExtend> targerList);
}
