package com.melritra.erp.exhibitionArea.project.advert.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSaleExtend;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Advert sale lifecycle: entry, quotation or agreement, order, payment and cancellation.
 */
public interface SmerpAdvertSaleService {

    /**
     * 添加
     *
     * @param smerpAdvertSale
     */
    void createAdvertSale(SmerpAdvertSale smerpAdvertSale);

    /**
     * 删除
     *
     * @param id
     */
    void remove(Integer id);

    /**
     * 批量删除
     *
     * @param ids
     */
    void batchRemove(List<Integer> ids);

    /**
     * 更新
     *
     * @param smerpAdvertSale
     */
    void modify(SmerpAdvertSale smerpAdvertSale);

    /**
     * 查询详情
     *
     * @param id
     * @return
     */
    SmerpAdvertSale findById(Integer id);


    /**
     * 分页列表模糊查询
     *
     * @param extend
     * @return
     */
    PageInfo<SmerpAdvertSale> findByModel(SmerpAdvertSaleExtend extend);

    /**
     * 分页列表查询
     *
     * @param extend
     * @return
     */
    PageInfo<SmerpAdvertSaleExtend> selectPageByPageParam(SmerpAdvertSaleExtend extend);

    /**
     * 销售列表添加并走待完成销售
     *
     * @param smerpAdvertSale
     * @param userSession
     */
    void createAdvertSaleAndSubmitQuotation(SmerpAdvertSale smerpAdvertSale, UserSession userSession);

    /**
     * 销售列表添加并走待生成协议列表
     *
     * @param smerpAdvertSale
     * @param userSession
     */
    void createAdvertSaleAndSubmitAgreement(SmerpAdvertSale smerpAdvertSale, UserSession userSession);

    /**
     * 销售列表修改并走待完成销售
     *
     * @param smerpAdvertSale
     * @param userSession
     */
    void modifyAdvertSaleAndSubmitQuotation(SmerpAdvertSale smerpAdvertSale, UserSession userSession);

    /**
     * 销售列表修改并走待生成协议列表
     *
     * @param smerpAdvertSale
     * @param userSession
     */
    void modifyAdvertSaleAndSubmitAgreement(SmerpAdvertSale smerpAdvertSale, UserSession userSession);

    /**
     * 将广告销售记录回滚
     *
     * @param saleId
     * @param userSession
     * @param rollbackReason
     */
    boolean rollback(Integer saleId, Integer toStatus, UserSession userSession, String rollbackReason);

    /**
     * 上传协议生成订单
     *
     * @param file
     * @param saleId
     * @param userSession
     * @return
     * @throws IOException
     */
    boolean uploadAgreementAndCreateOrder(MultipartFile file, Integer saleId, UserSession userSession) throws IOException;

    /**
     * 生成余款缴费单
     *
     * @param smerpAdvertSale
     * @param exhibit
     * @param projectName
     * @return
     */
    String createSurplusPayPdf(SmerpAdvertSale smerpAdvertSale, SmerpProjectAdvert exhibit, String projectName);

    /**
     * 生成展位证明
     *
     * @param smerpAdvertSale
     * @param exhibit
     * @param projectName
     * @return
     */
    String createExhibitionLetterPdf(SmerpAdvertSale smerpAdvertSale, SmerpProjectAdvert exhibit, String projectName);

    /**
     * 订单作废
     *
     * @param ids
     * @param userSession
     * @return
     */
    boolean batchCancelSale(Integer[] ids, UserSession userSession, String reason);

    /**
     * 订单作废
     *
     * @param saleId
     * @param userSession
     * @return
     */
    boolean cancel(Integer saleId, UserSession userSession, String reason);

    /**
     * 取消销售，同时删除对应的表单
     *
     * @param saleId
     * @param userSession
     * @param reason
     */
    void cancelSale(Integer saleId, UserSession userSession, String reason);

    List<SmerpAdvertSale> findListByParams(SmerpAdvertSale smerpAdvertSale);

    /**
     * flag picks which statistics are gathered; the same rule applies to the by-projects and
     * by-task overloads.
     */
    List<SmerpAdvertSale> findDayStatisticsByProject(Integer id, Integer flag);

    List<SmerpAdvertSale> findDayStatisticsByProjects(List<Integer> ids, Integer flag);

    /**
     * 修改发票状态
     *
     * @param saleId
     * @param invoiceStatus
     */
    void modifyInvoiceStatus(Integer saleId, Integer invoiceStatus);

    /**
     * The amount is an Integer in CNY, so a fractional payment cannot be passed here.
     */
    void modifyPaidAmount(Integer saleId, Integer paidAmountCny);

    /**
     * Same discount rule as SmerpAdvertDetailService, applied to a whole sale.
     */
    Integer getAuditDiscountTypeBySaleContent(SmerpAdvertSale smerpAdvertSale);

    List<SmerpAdvertSale> findDayStatisticsByTaskIds(List<Integer> taskIds, int flag);

    List<SmerpAdvertSale> listAdvertSaleByServiceStatus(Integer adType);

    /**
     * 根据代理文件ID查询广告数量
     *
     * @param agentFileId
     * @return
     */
    public Integer findAdvertCountByAgentFileId(Integer agentFileId);

    /**
     * Builds the audit text for the sale from its fields.
     */
    String installAuditContent(SmerpAdvertSale smerpAdvertSale);

    /**
     * 根据展商id 服务状态查询
     *
     * @param exhibitorIds 展商ids
     * @param type         服务状态
     * @return
     */
    public List<SmerpAdvertSale> selectSaleByExhibitorIdsAndServiceStates(List<Integer> exhibitorIds, Integer type);

    /**
     * 批量作废存量
     */
    public boolean batchCancel(List<Integer> ids, UserSession smerpSystemUser, String unPaymentReason);
}
