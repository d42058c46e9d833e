package com.melritra.erp.exhibitionArea.project.advert.service;

import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertQuotation;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;

import java.util.List;

/**
 * Quotation operations for an advert sale; a quotation can be found by id, sale id or quotation
 * number.
 */
public interface SmerpAdvertQuotationService {

    /**
     * 生成报价并走流程
     *
     * @param smerpAdvertQuotation
     * @param userSession
     */
    void createQuotationAndProcess(SmerpAdvertQuotation smerpAdvertQuotation, UserSession userSession);

    /**
     * 生成报价不走流程
     *
     * @param smerpAdvertQuotation
     */
    void createQuotation(SmerpAdvertQuotation smerpAdvertQuotation);

    /**
     * 查询报价
     *
     * @param model
     * @return
     */
    SmerpAdvertQuotation findObjectByModel(SmerpAdvertQuotation model);

    /**
     * 查询报价
     *
     * @param saleId
     * @return
     */
    SmerpAdvertQuotation findObjectBySaleId(Integer saleId);

    /**
     * 查询报价
     *
     * @param quotationNo
     * @return
     */
    SmerpAdvertQuotation findObjectByQuotationNo(String quotationNo);

    /**
     * 报价列表查询
     *
     * @param model
     * @return
     */
    List<SmerpAdvertQuotation> findByModel(SmerpAdvertQuotation model);

    /**
     * 作废报价
     *
     * @param saleId
     * @param userSession
     * @param reason
     */
    void cancelAdvertQuotation(Integer saleId, UserSession userSession, String reason);

    SmerpAdvertQuotation findById(Integer id);

    /**
     * 修改报价
     *
     * @param smerpAdvertQuotation
     */
    void modify(SmerpAdvertQuotation smerpAdvertQuotation);

    /**
     * 提交审核
     *
     * @param smerpAdvertQuotation
     * @param userSession
     * @param advertSale
     * @param type
     * @param isRecall
     */
    void submitAudit(SmerpAdvertQuotation smerpAdvertQuotation, UserSession userSession, SmerpAdvertSale advertSale, Integer type, boolean isRecall);

    /**
     * 提交审核
     *
     * @param smerpAdvertQuotation
     * @param smerpUser
     * @param smerpAdvertSale
     * @param type
     * @param isRecall
     */
    void submitAuditWeixin(SmerpAdvertQuotation smerpAdvertQuotation, SmdmUser smerpUser, SmerpAdvertSale smerpAdvertSale, Integer type, boolean isRecall);
}
