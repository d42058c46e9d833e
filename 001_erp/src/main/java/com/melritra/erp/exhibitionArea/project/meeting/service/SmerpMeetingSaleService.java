/*
 * Declares the service contract for meeting sale records. It covers CRUD, paged searches, creating
 * or modifying a sale while submitting it to the quotation or agreement flow, rollback, agreement
 * upload with order creation, PDF generation, single and batch cancellation, daily statistics
 * queries and several status and amount updates. Methods that start a flow or cancel take the
 * acting UserSession, and cancellation also takes a processId string. Batch cancellation comes in
 * two forms: batchCancelSale takes an array of ids and batchCancel takes a list.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSaleExtend;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface SmerpMeetingSaleService {
    /**
     * 新增会议项目销售报名数据
     *
     * @param smerpMeetingSale
     */
    void createMeetingSale(SmerpMeetingSale smerpMeetingSale);

    /**
     * 删除会议项目销售报名数据
     *
     * @param id
     */
    void remove(Integer id);

    /**
     * 批量删除会议项目销售报名数据
     *
     * @param ids
     */
    void batchRemove(List<Integer> ids);

    /**
     * 编辑会议项目销售报名数据
     *
     * @param smerpMeetingSale
     */
    void modify(SmerpMeetingSale smerpMeetingSale);

    /**
     * The parameter is named saleId.
     */
    SmerpMeetingSale findById(Integer saleId);

    /**
     * Takes the Extend type as the filter but returns a page of base SmerpMeetingSale, whereas
     * selectPageByPageParam returns a page of the Extend type.
     */
    PageInfo<SmerpMeetingSale> findByModel(SmerpMeetingSaleExtend smerpMeetingSaleExtend);

    /**
     * 根据条件查询会议销售
     *
     * @param param
     * @return
     */
    PageInfo<SmerpMeetingSaleExtend> selectPageByPageParam(SmerpMeetingSaleExtend param);

    /**
     * 新增会议销售数据并执行报价流程
     *
     * @param meetingSale
     * @param userSession
     */
    void createMeetingSaleAndSubmitQuotation(SmerpMeetingSale meetingSale, UserSession userSession);

    /**
     * 新增会议销售数据并执行报名流程
     *
     * @param meetingSale
     * @param userSession
     */
    void createMeetingSaleAndSubmitAgreement(SmerpMeetingSale meetingSale, UserSession userSession);

    /**
     * 修改会议销售数据并执行报价流程
     *
     * @param meetingSale
     * @param userSession
     */
    void modifyMeetingSaleAndSubmitQuotation(SmerpMeetingSale meetingSale, UserSession userSession);

    /**
     * 修改会议销售数据并执行报名流程
     *
     * @param meetingSale
     * @param userSession
     */
    void modifyMeetingSaleAndSubmitAgreement(SmerpMeetingSale meetingSale, UserSession userSession);

    /**
     * 会议销售数据回退
     *
     * @param saleId
     * @param reason
     * @param userSession
     * @return
     */
    boolean rollback(Integer saleId, Integer type, UserSession userSession, String reason);

    /**
     * 上传协议并创建订单
     *
     * @param file
     * @param saleId
     * @param userSession
     * @return
     * @throws IOException
     */
    boolean uploadAgreementAndCreateOrder(MultipartFile file, Integer saleId, UserSession userSession) throws IOException;

    /**
     * 根据会议销售生成剩余款缴费通知单
     *
     * @param save
     * @return
     */
    String createSurplusPayPdf(SmerpMeetingSale save, SmerpProjectMeeting projectMeeting, String excludeBasicUrl);

    /**
     * 根据会议销售生成参展确认函
     *
     * @param save
     * @return
     */
    String createExhibitionLetterPdf(SmerpMeetingSale save, SmerpProjectMeeting projectMeeting, String excludeBasicUrl);

    /**
     * 批量取消会议销售信息
     *
     * @param saleIds
     * @param userSession
     * @param processId
     * @return
     */
    boolean batchCancelSale(Integer[] saleIds, UserSession userSession, String processId);

    /**
     * 取消会议销售信息
     *
     * @param saleId
     * @param userSession
     * @param processId
     * @return
     */
    boolean cancel(Integer saleId, UserSession userSession, String processId);

    /**
     * Takes the same arguments as cancel but returns nothing, so it hands no success flag back.
     */
    void cancelSale(Integer saleId, UserSession userSession, String processId);

    List<SmerpMeetingSale> findListByParams(SmerpMeetingSale meetingSale);

    /**
     * Takes a user id and an Integer i.
     */
    List<SmerpMeetingSale> findDayStatisticsByProject(Integer userId, Integer i);

    /**
     * Takes a list of project ids with an Integer i; findDayStatisticsByTaskIds below takes a
     * primitive int i, so null cannot be passed there.
     */
    List<SmerpMeetingSale> findDayStatisticsByProjects(List<Integer> projectByOnline, Integer i);

    /**
     * Takes the sale id and an Integer value.
     */
    void modifyInvoiceStatus(Integer saleId, Integer integer);

    /**
     * Takes the sale id and an Integer adjustmentDiscountTotal.
     */
    void modifyPaidAmount(Integer saleId, Integer adjustmentDiscountTotal);

    /**
     * Derives an Integer from a whole sale, while getDiscountbySaleContent in the room detail
     * service derives one from a list of payment entries.
     */
    Integer getAuditDiscountTypeBySaleContent(SmerpMeetingSale sale);

    List<SmerpMeetingSale> findDayStatisticsByTaskIds(List<Integer> ids, int i);

    /**
     * Filters by an Integer type and takes no other criteria.
     */
    List<SmerpMeetingSale> listMeetingSaleByServiceStatus(Integer type);

    /**
     * Returns an Integer count for an agent file id.
     */
    Integer findMeetingCountByAgentFileId(Integer fileId);

    /**
     * Builds a String from a single sale.
     */
    String installAuditContent(SmerpMeetingSale sale);

    /**
     * Takes a list of houseIds plus an Integer type.
     */
    List<SmerpMeetingSale> selectSaleByExhibitorIdsAndServiceStates(List<Integer> houseIds,Integer type);

    // 批量取消报名信息
    boolean batchCancel(List<Integer> syncList, UserSession loginUser, String processId);

}
