/*
 * Operations on booth sale agreements: create one with or without starting a process, look one up
 * by example, sale ID or ID, modify, cancel by sale, submit for audit, build a payment PDF and
 * read a sale's agreement number. Audit can be submitted with either a UserSession or an SmdmUser.
 */
package com.melritra.erp.exhibitionArea.project.booth.service;

import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothAgreement;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSaleExtend;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;

import java.util.List;

/**
 * 展位销售协议Service接口
 */
public interface SmerpBoothAgreementService{
    /**
     * 提交展位协议
     */
    void createAgreementAndProcess(SmerpBoothAgreement boothAgreement,UserSession userSession);

    /**
     * 顺带创建
     * @param agreement
     */
    void createAgreement(SmerpBoothAgreement agreement);

    /**
     * 根据agreement关键查询
     * @param query
     * @return
     */
    SmerpBoothAgreement findObjectByModel(SmerpBoothAgreement query);

    /**
     * 根据销售id查询
     * @param saleId
     * @return
     */
    SmerpBoothAgreement findObjectBySaleId(Integer saleId);

    /**
     * Returns a list for queries that may match several agreements, where findObjectByModel
     * returns a single one.
     */
    List<SmerpBoothAgreement> findByModel(SmerpBoothAgreement query);

    /**
     * Keyed by the sale ID rather than the agreement ID, and takes a reason string along with the
     * acting session.
     */
    void cancelBoothAgreement(Integer saleId, UserSession userSession,String reason);

    void modify(SmerpBoothAgreement source);

    /**
     * Receives both the agreement and its sale, with processType choosing which process to submit
     * to.
     */
    void submitAudit(SmerpBoothAgreement bean,UserSession user,SmerpBoothSale sale,Integer processType);

    SmerpBoothAgreement findById(Integer id);


    /**
     * Takes the same arguments as submitAudit, except that an SmdmUser stands in for the
     * UserSession.
     */
    void submitAuditWeixin(SmerpBoothAgreement bean, SmdmUser user, SmerpBoothSale sale, Integer processType);


	/**
	 * 生成实际应付金额pdf
	 * @param sale
	 * @param booth
	 * @return
	 */
    String createPayPdf(SmerpBoothSaleExtend sale, SmerpProjectBooth booth,String path);
    
    /**
     * 根据销售id查询是否存在agno编码
     * @param saleId
     * @return
     */
    String getAgNoBySaleId(Integer saleId);

}
