package com.melritra.erp.exhibitionArea.project.advert.service;

import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertAgreement;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;

import java.util.List;

/**
 * Agreement operations for an advert sale; an agreement is looked up by its own id or by the id of
 * its sale.
 */
public interface SmerpAdvertAgreementService {

    /**
     * 生成协议并走流程
     *
     * @param advertAgreement
     * @param userSession
     */
    public void createAgreementAndProcess(SmerpAdvertAgreement advertAgreement, UserSession userSession);

    /**
     * 生成协议不走流程
     *
     * @param advertAgreement
     */
    public void createAgreement(SmerpAdvertAgreement advertAgreement);

    /**
     * 查询协议
     *
     * @param model
     * @return
     */
    public SmerpAdvertAgreement findObjectByModel(SmerpAdvertAgreement model);

    /**
     * 查询协议
     *
     * @param saleId
     * @return
     */
    public SmerpAdvertAgreement findObjectBySaleId(Integer saleId);

    /**
     * 协议列表查询
     *
     * @param model
     * @return
     */
    public List<SmerpAdvertAgreement> findByModel(SmerpAdvertAgreement model);


    /**
     * 作废协议
     *
     * @param saleId
     * @param userSession
     * @param reason
     */
    public void cancelAdvertAgreement(Integer saleId, UserSession userSession, String reason);

    /**
     * 修改协议
     * @param advertAgreement
     */
    void modify(SmerpAdvertAgreement advertAgreement);

    /**
     * 提交审核
     * @param advertAgreement
     * @param userSession
     * @param advertSale
     * @param type
     * @param isRecall
     */
    void submitAudit(SmerpAdvertAgreement advertAgreement, UserSession userSession, SmerpAdvertSale advertSale, Integer type, boolean isRecall);

    SmerpAdvertAgreement findById(Integer id);

    /**
     * Same submission as submitAudit, but the caller is an SmdmUser in place of a web UserSession.
     */
    void submitAuditWeixin(SmerpAdvertAgreement smerpAdvertAgreement, SmdmUser smerpUser, SmerpAdvertSale smerpAdvertSale, Integer type, boolean isRecall);

    /**
     * Builds the payment notice for the sale and returns a String from the generator.
     */
    String createPayPdf(SmerpAdvertSale advertSale, SmerpProjectAdvert exhibit, String projectName);

    /**
     * 根据销售表ID获取协议编号
     * @param saleId
     * @return
     */
    String getAgNoBySaleId(Integer saleId);
}
