package com.melritra.erp.audit.advert.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetail;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetailExtend;
import com.melritra.erp.common.UserSession;

import java.util.List;

/**
 * 审核配置明细
 *
 */
public interface SmerpAdvertAuditDetailService {


    /**
     * 审报价单 创建
     * @param detail
     * @return
     */
    boolean createAdvertAuditDetail(SmerpAdvertAuditDetail detail);

    /**
     * 根据审核类型和来源id查找审核详情
     * @param auditType
     * @param sourceId
     * @return
     */
    public List<SmerpAdvertAuditDetailExtend> findBySourceId(Integer auditType, Integer sourceId);

    /**
     * 用于弹框显示到报价单/优惠协议审核结果
     * 获取报价单/优惠协议对应的最终等级级别
     * @param model
     * @return
     */
    SmerpAdvertAuditDetailExtend findObjectByModel(SmerpAdvertAuditDetailExtend model);

    /**
     * 获取报价单对应的详情信息
     * @param model
     * @return
     */
    List<SmerpAdvertAuditDetailExtend> findByModel(SmerpAdvertAuditDetailExtend model);


    /**
     * 根据销售单据 查找对应报价单审核详情
     * @param saleId
     * @return
     */
    SmerpAdvertAuditDetailExtend findQuotationAuditBySaleId(Integer saleId);

    /**
     * 根据销售单据 查找对应优惠协议审核详情
     * @param saleId
     * @return
     */
    SmerpAdvertAuditDetailExtend findAgreementAuditBySaleId(Integer saleId);

    /**
     * 更改 审核详情
     * @param detail
     * @return
     */
    boolean modifyAdvertAuditDetail(SmerpAdvertAuditDetail detail);


    /**
     *更改 审核详情
     * @param model
     */
    public void modify(SmerpAdvertAuditDetail model);


    /**
     * May return null when no detail has this id; callers must check.
     */
    SmerpAdvertAuditDetail findById(Integer id);

    /**
     * 优惠协议 审核
     * @param  detail
     * @return
     */
    boolean auditAgreement(SmerpAdvertAuditDetail detail ,UserSession user);

    /**
     * 报价单审核
     * @param model
     * @return
     */
    boolean auditQuotation(SmerpAdvertAuditDetail model, UserSession user);

    /**
     * 公众号 审核 报价单 不带公众号权限
     * @param detail
     * @param openId
     * @return
     */
    boolean weixinAuditQuotation(SmerpAdvertAuditDetail detail, String openId);

    /**
     * 公众号 审核 优惠协议 不带公众号权限
     * @param detail
     * @param openId
     * @return
     */
    boolean weixinAuditAgreement(SmerpAdvertAuditDetail detail, String openId);

    /**
     * 查找最后一级 的报价单审核
     * @param saleId
     * @return
     */
    public List<SmerpAdvertAuditDetailExtend> findQuotationDetailAuditBySaleId(Integer saleId);

    /**
     * 查找最后一级 的优惠协议审核
     * @param saleId
     * @return
     */
    public List<SmerpAdvertAuditDetailExtend> findAgreementDetailBySaleId(Integer saleId);



    /**
     * 查找审核人相关的审核列表
     * @param model
     * @return
     */
    public PageInfo<SmerpAdvertAuditDetailExtend> selectPageByPageParam(SmerpAdvertAuditDetailExtend model);

    /**
     * 查找报价单所有的审核记录
     * @param saleId
     * @return
     */
    List<SmerpAdvertAuditDetailExtend> findAllQuotationDetailBySourceId(Integer saleId);

    /**
     * 查找优惠协议所有的审核记录
     * @param saleId
     * @return
     */
    List<SmerpAdvertAuditDetailExtend> findAllAgreementDetailBySourceId(Integer saleId);
    
    /**
     * The second parameter is named status although the method name says Id; the value is used as
     * passed.
     */
    List<SmerpAdvertAuditDetail> listBySourceIdAndId(Integer sourceId, Integer status);
}
