/*
 * Declares the MyBatis data-access methods for audit configuration rows. They count, delete,
 * insert, select and update rows either by integer primary key or by a criteria Example object.
 * selectByModel adds a lookup driven by a configuration bean. Each int-returning write or count
 * method returns a row count.
 */
package com.melritra.erp.audit.advert.dao;

import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditConfig;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditConfigExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 审核设置mapper
 *
 */
public interface SmerpAdvertAuditConfigMapper {
    int countByExample(SmerpAdvertAuditConfigExample example);

    int deleteByExample(SmerpAdvertAuditConfigExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpAdvertAuditConfig record);

    int insertSelective(SmerpAdvertAuditConfig record);

    List<SmerpAdvertAuditConfig> selectByExample(SmerpAdvertAuditConfigExample example);

    SmerpAdvertAuditConfig selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpAdvertAuditConfig record, @Param("example") SmerpAdvertAuditConfigExample example);

    int updateByExample(@Param("record") SmerpAdvertAuditConfig record, @Param("example") SmerpAdvertAuditConfigExample example);

    int updateByPrimaryKeySelective(SmerpAdvertAuditConfig record);

    int updateByPrimaryKey(SmerpAdvertAuditConfig record);

    /**
     * The filter values come from the properties of the model passed in.
     */
    public List<SmerpAdvertAuditConfig> selectByModel(SmerpAdvertAuditConfig model);
}
