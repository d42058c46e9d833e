package com.melritra.erp.exhibitionArea.project.booth.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.dto.BoothSaleReplaceFieldDTO;
import com.melritra.erp.exhibitionArea.project.booth.dto.SmerpBoothSaleDTO;
import com.melritra.erp.statistics.booth.dto.BoothSalesDayStatisticsDTO;

import java.io.IOException;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * Booth sale lifecycle: creation, quotation and agreement submission, rollback, cancellation,
 * uploads and statistics.
 */
public interface SmerpBoothSaleService {

    /**
     * 添加
     * @param boothSale
     * @return
     */
    void createBoothSale(SmerpBoothSale boothSale);

    /**
     * 删除
     * @param id
     * @return
     */
    void remove(Integer id);

    /**
     * 批量删除
     * @param ids
     * @return
     */
    void batchRemove(List<Integer> ids);

    /**
     * 更新
     * @param boothSale
     * @return
     */
    void modify(SmerpBoothSale boothSale);

    /**
     * 根据id查询
     * @param id
     * @return
     */
    SmerpBoothSale findById(Integer id);

    /**
     * 查询实体列表
     * @param query
     * @return
     */
    PageInfo<SmerpBoothSale> findByModel(SmerpBoothSaleExtend query);

    /**
     * 查询所有实体列表
     * @param query
     * @return
     */
    List<SmerpBoothSale> findByList(SmerpBoothSaleExtend query);

    /**
     * 分页查询
     * @param smerpBoothSale
     * @return
     */
    PageInfo<SmerpBoothSaleExtend> selectPageByPageParam(SmerpBoothSaleExtend smerpBoothSale);

    /**
     * 新创建销售项目
     * @param boothSale
     * @param userSession
     */
    void createBoothSaleAndSubmitQuotation(SmerpBoothSale boothSale, UserSession userSession);

    /**
     * 协议
     * @param boothSale
     * @param userSession
     */
    void createBoothSaleAndSubmitAgreement(SmerpBoothSale boothSale, UserSession userSession);

    /**
     * 修改（提交邀请）
     * @param boothSale
     * @param userSession
     */
    void modifyBoothSaleAndSubmitQuotation(SmerpBoothSale boothSale, UserSession userSession);

    /**
     * 修改（提交协议）
     * @param boothSale
     * @param userSession
     */
    void modifyBoothSaleAndSubmitAgreement(SmerpBoothSale boothSale, UserSession userSession);


    /**
     * 状态退回操作
     * @param saleId
     * @param state
     * @param userSession
     * @param reason
     */
    boolean rollback(Integer saleId, Integer state, UserSession userSession, String reason);


    /**
     * 上传协议，创建订单
     * @param file
     * @param saleId
     * @param userSession
     * @return
     */
    boolean uploadAgreementAndCreateOrder(MultipartFile file, Integer saleId, UserSession userSession) throws IOException;


    /**
     * 生成实际应付金额pdf
     * @param sale
     * @param booth
     * @return
     */
    String createSurplusPayPdf(SmerpBoothSaleExtend sale, SmerpProjectBooth booth,String filePath);

    
    /**
     * 生成展览邀请函pdf
     * @param sale
     * @param booth
     * @return
     */
    String createExhibitionLetterPdf(SmerpBoothSaleExtend sale, SmerpProjectBooth booth,String filePath);

    /**
     * 批量取消
     * @param query
     * @param userSession
     * @param remake
     * @return
     */
    boolean batchCancelSale(Integer[] query, UserSession userSession, String remake);

    /**
     * 取消
     * @param query
     * @param userSession
     * @param remake
     * @return
     */
    boolean cancel(Integer query, UserSession userSession, String remake);

    /**
     *  取消展位销售分配
     * @param saleId
     * @param userSession
     * @param remake 备注
     * @return
     */
    void cancelSale(Integer saleId, UserSession userSession, String remake);

    /**
     * 通过展商查找
     * @param sale
     * @return
     */
    List<SmerpBoothSaleExtend> findListByParams(SmerpBoothSaleExtend sale);


    /**
     * 展商列表
     * @param boothSale
     * @return
     */
    PageInfo<SmerpBoothSaleExtend> listAgentExhibitors(SmerpBoothSaleDTO boothSale);

    /**
     * 根据项目id,年份，获取每个汇总销售项目的日展商。
     * @param projectId
     * @param year
     * @return
     */
    List<SmerpBoothSale> findDayStatisticsByProject(Integer projectId,Integer year);

    /**
     * 根据项目id集合，年份，获取日展商
     * @param projectIds
     * @param year
     * @return
     */
    List<SmerpBoothSale> findDayStatisticsByProjects(List<Integer> projectIds,Integer year);

    /**
     * 修改发票状态
     * @param id
     * @param invoiceStatus
     */
    void modifyInvoiceStatus(Integer id, Integer invoiceStatus);

    /**
     * 修改实付金额
     * @param id
     * @param paidAmount
     */
    void modifyPaidAmount(Integer id, Integer paidAmount);


    /**
     * 组装展位安装审核详情
     * @param bean
     * @return
     */
    String installAuditContent(SmerpBoothSale bean);

    /**
     * Unlike findByModel, this returns the extended rows without paging.
     */
    List<SmerpBoothSaleExtend> selectByModel(SmerpBoothSaleExtend bean);

    /**
     * 日展商统计
     * @param query
     * @return
     */
    List<SmerpBoothSaleExtend> findSalesByParamsForDayStatistics(BoothSalesDayStatisticsDTO query);

    /**
     * 根据展商id列表，导入状态查询相关销售列表
     * @param exhibitorIds
     * @return
     */
    List<SmerpBoothSale> selectSaleByExhibitorIdsAndServiceStates(List<Integer> exhibitorIds,Integer state);


    /**
     * 批量取消（取消展位销售分配）
     * @param query
     * @param userSession
     * @return
     */
    boolean batchCancel(List<Integer> query, UserSession userSession,String reason);

    /**
     * 替换字段
     * @param fieldDTO
     * @param userSession
     * @return
     * @throws Exception
     */
    String changeSaleInfo(BoothSaleReplaceFieldDTO fieldDTO, UserSession userSession) throws Exception;

    /**
     * 上传供货协议
     * @param file
     * @param saleId
     * @param userSession
     * @return
     */
    boolean uploadSupplyAgreement(MultipartFile file, Integer saleId, UserSession userSession) throws IOException;

    /**
     * 上传说明书表单
     * @param file
     * @param saleId
     * @param userSession
     * @return
     */
    boolean uploadDescriptionForm(MultipartFile file, Integer saleId, UserSession userSession) throws IOException;

    /**
     * 销售供货协议回退
     * @param saleId
     * @param userSession
     * @return
     */
    boolean rollBackSupplyAgreement(Integer saleId, UserSession userSession);

    /**
     * 根据展商Id,通过状态，获取相关销售列表
     * @param id
     * @param serviceState
     * @return
     */
    List<SmerpBoothSale> selectSaleByExhibitorIdAndServiceStates(Integer id, Integer serviceState,Integer projectType);

    /**
     * 创建销售时，直接提交预审
     */
    void createBoothSaleAndSubmitBookAudit(SmerpBoothSale sale, UserSession userSession);

    /**
     * 提交预审
     */
    void submitBookAudit(SmerpBoothSale sale, UserSession userSession);
}
