package com.melritra.erp.audit.aging.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetail;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetailExtend;
import com.melritra.erp.common.UserSession;

import java.text.ParseException;
import java.util.List;

/**
 * 展商延期申请审核详情service
 */
public interface SmdmExhibitorAgingAuditDetailService {

    /**
     * 新建
     * @param detail
     * @return
     */
    boolean createAuditDetail(SmdmExhibitorAgingAuditDetail detail);

    /**
     * 根据参数查询对应审核记录，并关联相关信息
     * @param detail
     * @return
     */
    List<SmdmExhibitorAgingAuditDetailExtend> findByModel(SmdmExhibitorAgingAuditDetail detail);

    /**
     * 根据参数查询对应审核记录，并关联相关信息 分页
     * @param detail
     * @return
     */
    PageInfo<SmdmExhibitorAgingAuditDetailExtend> selectPageByPageParam(SmdmExhibitorAgingAuditDetailExtend detail);

    /**
     * 根据id查询
     * @param id
     * @return
     */
    SmdmExhibitorAgingAuditDetail findById(Integer id);


    /**
     * 通过或拒绝
     * @param detail
     * @param userSession
     */
    boolean audit(SmdmExhibitorAgingAuditDetail detail, UserSession userSession) throws ParseException;


    /**
     * 微信端调用审核
     * @param detail
     * @param wechatNo
     * @return
     */
    boolean weixinAudit(SmdmExhibitorAgingAuditDetail detail, String wechatNo) throws ParseException;


    /**
     * 通过关联id去查询审核详情
     * @param uniqueId
     * @return
     */
    List<SmdmExhibitorAgingAuditDetail> findByUniqueId(String uniqueId);


    /**
     * 修改
     * @param detail
     * @return
     */
    boolean modify(SmdmExhibitorAgingAuditDetail detail);

}
