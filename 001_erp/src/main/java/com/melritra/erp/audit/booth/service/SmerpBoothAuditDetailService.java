/*
 * Declares creation, lookup and update of booth audit detail records, found by id, by source id
 * with an audit type, by sale id, or by a model object. Single-object finders sit beside list
 * finders for the same criteria. Quotation and agreement audits each have their own methods. Each
 * audit action comes in a form that takes a UserSession and a weixin form that takes a wxUserId
 * string instead. The paged query takes an extended detail model and returns a PageHelper PageInfo
 * of extended detail rows.
 */
package com.melritra.erp.audit.booth.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetail;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetailExtend;
import com.melritra.erp.common.UserSession;

import java.util.List;

public interface SmerpBoothAuditDetailService {

    public boolean createBoothAuditDetail(SmerpBoothAuditDetail detail);

    public List<SmerpBoothAuditDetailExtend> findBySourceId(Integer id, Integer auditType);

    public SmerpBoothAuditDetailExtend findObjectByModel(SmerpBoothAuditDetailExtend detailExtend);

    public List<SmerpBoothAuditDetailExtend> findByModel(SmerpBoothAuditDetailExtend detailExtend);

    public SmerpBoothAuditDetail findQuotationAuditBySaleId(Integer saleId);

    public boolean modifyBoothAuditDetail(SmerpBoothAuditDetail auditDetail);

    public void modify(SmerpBoothAuditDetail auditDetail);

    public SmerpBoothAuditDetail findById(Integer id);

    public boolean auditAgreement(SmerpBoothAuditDetail auditDetail, UserSession userSession);

    public boolean auditQuotation(SmerpBoothAuditDetail auditDetail, UserSession userSession);

    public boolean weixinAuditQuotation(SmerpBoothAuditDetail auditDetail, String wxUserId);

    public boolean weixinAuditAgreement(SmerpBoothAuditDetail smerpBoothAuditDetail, String wxUserId);

    public List<SmerpBoothAuditDetailExtend> findQuotationDetailAuditBySaleId(Integer saleId);

    public List<SmerpBoothAuditDetailExtend> findAgreementDetailBySaleId(Integer saleId);

    PageInfo<SmerpBoothAuditDetailExtend> selectPageByPageParam(SmerpBoothAuditDetailExtend auditDetailExtend);

    public List<SmerpBoothAuditDetailExtend> findAllQuotationDetailBySourceId(Integer id);

    List<SmerpBoothAuditDetailExtend> findAllAgreementDetailBySourceId(Integer id);

    SmerpBoothAuditDetail findAgreementAuditBySaleId(Integer id);
}
