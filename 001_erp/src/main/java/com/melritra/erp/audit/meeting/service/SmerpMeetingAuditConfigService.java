package com.melritra.erp.audit.meeting.service;

import com.melritra.erp.audit.meeting.bean.SmerpMeetingAuditConfig;
import com.melritra.erp.audit.meeting.vo.MeetingAuditConfigVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.UserSession;

import java.util.List;

/**
 * Audit configuration is keyed by project, audit type and discount type. The level ordering of
 * these configs decides the sequence of reviewers.
 */
public interface SmerpMeetingAuditConfigService {

    /**
     * 根据例查询所有配置
     *
     * @param config
     */
    List<SmerpMeetingAuditConfig> findConfigByModel(SmerpMeetingAuditConfig config);

    /**
     * 根据例查询其中一个配置
     *
     * @param config
     */
    SmerpMeetingAuditConfig findConfigObject(SmerpMeetingAuditConfig config);

    /**
     * 根据projectId和auditType查询其中一个配置
     *
     * @param projectId
     * @param auditType
     * @param discountType
     * @return
     */
    SmerpMeetingAuditConfig findConfigObject(Integer projectId, Integer auditType, Integer discountType);


    /**
     * 更改单个配置
     *
     * @param config
     */
    void modify(SmerpMeetingAuditConfig config);


    /**
     * 新增配置
     *
     * @param config
     */
    void insert(SmerpMeetingAuditConfig config);

    /**
     * 批量新增配置
     *
     * @param configs
     */
    void bacthInsert(List<SmerpMeetingAuditConfig> configs);


    /**
     * 删除配置
     *
     * @param config
     */
    void delete(SmerpMeetingAuditConfig config);

    /**
     * 根据id删除
     *
     * @param ids
     */
    void batchDeleteByIds(List<Integer> ids);


    /**
     * 部分新增、修改、删除发票配置
     *
     * @param auditConfigVO
     * @param userSession
     */
    boolean setConfig(MeetingAuditConfigVO auditConfigVO, UserSession userSession);


    /**
     * 根据项目ID、审核类型、折扣类型获取当前审核人
     *
     * @param config
     * @return
     */
    SmerpMeetingAuditConfig findAuditConfigByModel(SmerpMeetingAuditConfig config);

    /**
     *  根据项目ID、审核类型、折扣类型获取小于当前节点的审核人集合
     * @param config
     * @return
     */
    List<SmerpMeetingAuditConfig> findLessThanLevelConfigsByModel(SmerpMeetingAuditConfig config);

    /**
     * 根据项目ID、审核类型、折扣类型获取大于当前节点的审核人集合
     *
     * @param config
     * @return
     */
    List<SmerpMeetingAuditConfig> findMoreThanLevelConfigsByModel(SmerpMeetingAuditConfig config);

    /**
     * 根据项目ID、审核类型、折扣类型获取下一级审核人
     *
     * @param config
     * @return
     */
    SmerpMeetingAuditConfig findNextConfigByModel(SmerpMeetingAuditConfig config);


    /**
     * 获取用户集合
     *
     * @param configs
     * @return
     */
    List<SmdmUser> findUsersByConfigs(List<SmerpMeetingAuditConfig> configs);


    /**
     * 根据projectId和auditType和discount_type查配置信息
     * @param projectId
     * @param auditType
     * @param discountType
     * @return
     */
    List<SmerpMeetingAuditConfig> listByProjectIdAndAuditTypeAndDiscountType(Integer projectId, Integer auditType, Integer discountType);


    /**
     * 根据掌上ID、审核类型、查询全部审核配置
     * @param saleId
     * @param auditType
     * @return
     */
    List<SmerpMeetingAuditConfig> findALLConfigsBySaleId(Integer saleId, Integer auditType);
}
