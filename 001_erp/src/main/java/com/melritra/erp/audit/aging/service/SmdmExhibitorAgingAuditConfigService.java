/*
 * Contract for managing the ordered approval levels of each aging type. Configs are looked up by
 * aging type together with an audit level, either exactly or strictly below or above it. The users
 * behind a set of configs can be resolved for notifications. setConfig replaces all of a type's
 * configs at once from a VO.
 */
package com.melritra.erp.audit.aging.service;

import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditConfig;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorAgingTypeVO;

import java.util.List;

public interface SmdmExhibitorAgingAuditConfigService {


    /**
     * 如果该配置存在则修改
     * @param config
     */
    void modify(SmdmExhibitorAgingAuditConfig config);

    /**
     * Inserts a single config; bacthInsert writes many in one mapper call.
     */
    void insert(SmdmExhibitorAgingAuditConfig config);

    void delete(SmdmExhibitorAgingAuditConfig config);

    /**
     * Implemented by passing the model straight to the mapper's selectByModel; setConfig calls it
     * with only the aging type id set.
     */
    List<SmdmExhibitorAgingAuditConfig> findConfigByModel(SmdmExhibitorAgingAuditConfig config);

    /**
     * 查询具体审核的目标设置人
     * @param config
     * @return
     */
    SmdmExhibitorAgingAuditConfig findAuditConfigByModel(SmdmExhibitorAgingAuditConfig config);

    /**
     * 查询小于当前审核的配置
     * @param auditConfig
     * @return
     */
    List<SmdmExhibitorAgingAuditConfig> findLessThanLevelConfigsByModel(SmdmExhibitorAgingAuditConfig auditConfig);

    /**
     * 查询大于当前审核的配置
     * @param auditConfig
     * @return
     */
    List<SmdmExhibitorAgingAuditConfig> findMoreThanLevelConfigsByModel(SmdmExhibitorAgingAuditConfig auditConfig);

    /**
     * 由多个审核配置得到对应的多个用户
     * @param configList
     * @return
     */
    List<SmdmUser> findUsersByConfigs(List<SmdmExhibitorAgingAuditConfig> configList);


    /**
     * 设置审核配置
     * @param exhibitorAgingTypeVO
     * @param userSession
     */
    boolean setConfig(ExhibitorAgingTypeVO exhibitorAgingTypeVO, UserSession userSession);


    /**
     * 批量插入
     * @param list
     */
    void bacthInsert(List<SmdmExhibitorAgingAuditConfig> list);

    /**
     * 根据id查询
     * @param id
     * @return
     */
    SmdmExhibitorAgingAuditConfig findById(Integer id);


    /**
     * 通过延迟类型查询配置
     * @param agingTypeId
     * @return
     */
    List<SmdmExhibitorAgingAuditConfig> findByAgingTypeId(Integer agingTypeId);

}
