package com.melritra.erp.audit.advert.service;

import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditConfig;
import com.melritra.erp.audit.advert.vo.AdvertAuditConfigVO;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.UserSession;

import java.util.List;

/**
 * 审核配置service
 *
 */
public interface SmerpAdvertAuditConfigService {

    /**
     *  type =0：优惠协议的审核配置
     *  type =1：审报价单的审核配置
     */
    public List<SmerpAdvertAuditConfig> findConfigByModel(SmerpAdvertAuditConfig config);

    /**
     * 根据展会和优惠类型查询配置
     * @param config
     * @return
     */
    SmerpAdvertAuditConfig findConfigObject(SmerpAdvertAuditConfig config);

    /**
     * 查找配置信息
     * @param exhibitionId
     * @param auditType
     * @param hasDiscountServices
     * @return
     */
    SmerpAdvertAuditConfig findConfigObject(Integer exhibitionId, Integer auditType, Integer hasDiscountServices);

    /**
     * 更改配置 无则  添加
     * @param config
     */
    void modify(SmerpAdvertAuditConfig config);

    /**
     *添加配置
     * @param config
     */
    void insert(SmerpAdvertAuditConfig config);

    /**
     * 添加配置list
     * @param configList
     */
    void bacthInsert(List<SmerpAdvertAuditConfig> configList);

    /**
     * 删除配置
     * @param config
     */
    void delete(SmerpAdvertAuditConfig config);

    /**
     * 批量删除
     * @param ids
     */
    void batchDeleteByIds(List<Integer> ids);

    /**
     * 设置审核人员关系配置
     * @param vo
     * @return
     */
    boolean setConfig(AdvertAuditConfigVO vo, UserSession userSession);

    /**
     * 查找 配置
     * @param model
     *     条件：展会id、优惠类型、审报价单类型
     * @return
     *     当前开启的审核人
     */
    SmerpAdvertAuditConfig findAuditConfigByModel(SmerpAdvertAuditConfig model);
    /**
     * 查找比当前配置的等级小的所有配置
     * @param config
     * 	优惠类型、审核类型、级别、项目
     * @return
     */
    public List<SmerpAdvertAuditConfig> findLessThanLevelConfigsByModel(SmerpAdvertAuditConfig config);


    /**
     * Counterpart of the less-than-level query: returns configs whose level is above the given
     * config's level, for the same conditions.
     */
    public List<SmerpAdvertAuditConfig> findMoreThanLevelConfigsByModel(SmerpAdvertAuditConfig config);
    /**
     * 查找下一级别的审核配置
     * @param model
     *     条件：展会id、优惠类型、审报价单类型
     * @return
     *     当前开启的审核人
     */
    SmerpAdvertAuditConfig findNextConfigByModel(SmerpAdvertAuditConfig model);

    /**
     * 查找 1:多关系的审核人
     * @param list 配置
     * @return
     *   用户
     */
    List<SmdmUser> findUsersByConfigs(List<SmerpAdvertAuditConfig> list);
    
    /**
     * The three ids together select which audit chain is returned; a null argument may widen or
     * empty the match depending on the mapping.
     */
    List<SmerpAdvertAuditConfig> listByProjectIdAndAuditTypeAndDiscountType(Integer projectId, Integer auditType, Integer discountType);

    /**
     * 根据销售单查找所有审核配置
     * @param saleId
     * @param auditType
     * @return
     */
	List<SmerpAdvertAuditConfig> findALLConfigsBySaleId(Integer saleId, Integer auditType);

}
