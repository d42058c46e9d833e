package com.melritra.erp.audit.meeting.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetail;
import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditDetailExtend;
import com.melritra.erp.common.UserSession;

import java.util.List;

/**
 * Service for audit flow rows. Quotation and agreement audits share one table and are told apart
 * by auditType.
 */
public interface SmerpMeetingAuditDetailService {

    /**
     * 创建审核流
     * @param smerpMeetingAuditDetail
     */
    boolean createMeetingAuditDetail(SmerpMeetingAuditDetail smerpMeetingAuditDetail);


    /**
     * 根据sourceId和auditType查询审核流
     *
     * @param sourceId
     * @param auditType
     */
    List<SmerpMeetingAuditDetailExtend> findBySourceId(Integer sourceId, Integer auditType);

    /**
     * 审核列表
     * @param smerpMeetingAuditDetailExtend
     */
    SmerpMeetingAuditDetailExtend findObjectByModel(SmerpMeetingAuditDetailExtend smerpMeetingAuditDetailExtend);

    /**
     * 审核列表
     * @param smerpMeetingAuditDetailExtend
     */
    List<SmerpMeetingAuditDetailExtend> findByModel(SmerpMeetingAuditDetailExtend smerpMeetingAuditDetailExtend);

    /**
     * 报价审核流
     * @param saleId
     */
    SmerpMeetingAuditDetail findQuotationAuditBySaleId(Integer saleId);

    /**
     * 修改审核流
     * @param smerpMeetingAuditDetail
     */
    boolean modifyMeetingAuditDetail(SmerpMeetingAuditDetail smerpMeetingAuditDetail);


    /**
     * 批量修改
     * @param smerpMeetingAuditDetail
     */
    void modify(SmerpMeetingAuditDetail smerpMeetingAuditDetail);

    /**
     * 根据Id查询审核流
     * @param id
     */
    SmerpMeetingAuditDetail findById(Integer id);


    /**
     * 签订审核
     * @param smerpMeetingAuditDetail
     * @param userSession
     */
    boolean auditAgreement(SmerpMeetingAuditDetail smerpMeetingAuditDetail, UserSession userSession);


    /**
     * 报价审核
     * @param smerpMeetingAuditDetail
     * @param userSession
     */
    boolean auditQuotation(SmerpMeetingAuditDetail smerpMeetingAuditDetail, UserSession userSession);

    /**
     * 微信报价审核
     * @param smerpMeetingAuditDetail
     * @param userName
     */
    boolean weixinAuditQuotation(SmerpMeetingAuditDetail smerpMeetingAuditDetail, String userName);


    /**
     * 微信签订审核
     * @param smerpMeetingAuditDetail
     * @param userName
     */
    boolean weixinAuditAgreement(SmerpMeetingAuditDetail smerpMeetingAuditDetail, String userName);


    /**
     * 获取报价单审核详情
     * @param id
     */
    List<SmerpMeetingAuditDetailExtend> findQuotationDetailAuditBySaleId(Integer id);


    /**
     * 获取合同审核详情
     * @param id
     */
    List<SmerpMeetingAuditDetailExtend> findAgreementDetailBySaleId(Integer id);

    /**
     * 审核列表
     * @param smerpMeetingAuditDetailExtend
     */
    PageInfo<SmerpMeetingAuditDetailExtend> selectPageByPageParam(SmerpMeetingAuditDetailExtend smerpMeetingAuditDetailExtend);


    /**
     * 获取报价单审核列表
     * @param sourceId
     */
    List<SmerpMeetingAuditDetailExtend> findAllQuotationDetailBySourceId(Integer sourceId);


    /**
     * 获取合同审核列表
     * @param sourceId
     */
    List<SmerpMeetingAuditDetailExtend> findAllAgreementDetailBySourceId(Integer sourceId);

    /**
     * 获取当前合同审核数据
     * @param sourceId
     */
    SmerpMeetingAuditDetailExtend findAgreementAuditBySaleId(Integer sourceId);

    /**
     * 根据sourceId和id查询审核流.sourceId = null的场合，只查询当前id的审核流
     *
     * @param sourceId
     * @param id
     */
    List<SmerpMeetingAuditDetail> listBySourceIdAndId(Integer sourceId, Integer id);
}
