/*
 * Operations on booth quotations that follow the agreement service's pattern: create with or
 * without a process, find by example, sale ID or ID, modify, cancel by sale ID with a reason, and
 * submit for audit from a UserSession or an SmdmUser.
 */
package com.melritra.erp.exhibitionArea.project.booth.service;

import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothQuotation;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;

import java.util.List;

public interface SmerpBoothQuotationService {
    /**
     * 提交邀请函
     * @param bean
     * @param userSession
     */
    void createQuotationAndProcess(SmerpBoothQuotation bean,UserSession userSession);

    /**
     * 保存
     * @param quotation
     */
    void createQuotation(SmerpBoothQuotation quotation);

    /**
     * 用filed 搜索
     * @param query
     * @return
     */
    SmerpBoothQuotation findObjectByModel(SmerpBoothQuotation query);

    /**
     * 通过销售记录查询
     * @param saleId
     * @return
     */
    SmerpBoothQuotation findObjectBySaleId(Integer saleId);


    /**
     * Returns every match as a list, while findObjectByModel returns one quotation.
     */
    List<SmerpBoothQuotation> findByModel(SmerpBoothQuotation boothQuotation);
    /**
     * 取消
     */
    void cancelBoothQuotation(Integer saleId, UserSession userSession,String reason);

    SmerpBoothQuotation findById(Integer id);

    void modify(SmerpBoothQuotation source);

    /**
     * processType chooses the process, and the sale is passed along with the quotation.
     */
    void submitAudit(SmerpBoothQuotation bean,UserSession user,SmerpBoothSale sale,Integer processType);
    /**
     * 微信
     */

    void  submitAuditWeixin(SmerpBoothQuotation bean,SmdmUser user,SmerpBoothSale sale,Integer processType);
}
