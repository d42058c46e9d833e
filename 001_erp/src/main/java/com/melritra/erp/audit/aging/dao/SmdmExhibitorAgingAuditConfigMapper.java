/*
 * MyBatis mapper for the aging audit config table. It offers criteria-based and primary-key reads,
 * writes and counts, plus selectByModel. The config service uses selectByModel to load every
 * config of one aging type before setConfig replaces them. The int results are MyBatis
 * affected-row or match counts.
 */
package com.melritra.erp.audit.aging.dao;

import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditConfig;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditConfigExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 展商超期审核人设置表Mapper
 */
public interface SmdmExhibitorAgingAuditConfigMapper {
    int countByExample(SmdmExhibitorAgingAuditConfigExample example);

    int deleteByExample(SmdmExhibitorAgingAuditConfigExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorAgingAuditConfig record);

    int insertSelective(SmdmExhibitorAgingAuditConfig record);

    List<SmdmExhibitorAgingAuditConfig> selectByExample(SmdmExhibitorAgingAuditConfigExample example);

    SmdmExhibitorAgingAuditConfig selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorAgingAuditConfig record, @Param("example") SmdmExhibitorAgingAuditConfigExample example);

    int updateByExample(@Param("record") SmdmExhibitorAgingAuditConfig record, @Param("example") SmdmExhibitorAgingAuditConfigExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorAgingAuditConfig record);

    int updateByPrimaryKey(SmdmExhibitorAgingAuditConfig record);


    List<SmdmExhibitorAgingAuditConfig> selectByModel(SmdmExhibitorAgingAuditConfig config);

}
