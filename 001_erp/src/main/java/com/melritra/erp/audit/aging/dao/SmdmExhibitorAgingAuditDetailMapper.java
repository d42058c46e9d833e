/*
 * MyBatis mapper for the aging audit detail table, one row per audit step. The detail service
 * inserts steps with insertSelective and saves audit outcomes with updateByPrimaryKey. It finds
 * the steps sharing one uniqueId through selectByExample.
 */
package com.melritra.erp.audit.aging.dao;

import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetail;
import com.melritra.erp.audit.aging.bean.SmdmExhibitorAgingAuditDetailExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 展商延期申请审核详情表Mapper
 */
public interface SmdmExhibitorAgingAuditDetailMapper {
    int countByExample(SmdmExhibitorAgingAuditDetailExample example);

    int deleteByExample(SmdmExhibitorAgingAuditDetailExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorAgingAuditDetail record);

    int insertSelective(SmdmExhibitorAgingAuditDetail record);

    List<SmdmExhibitorAgingAuditDetail> selectByExample(SmdmExhibitorAgingAuditDetailExample example);

    SmdmExhibitorAgingAuditDetail selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorAgingAuditDetail record, @Param("example") SmdmExhibitorAgingAuditDetailExample example);

    int updateByExample(@Param("record") SmdmExhibitorAgingAuditDetail record, @Param("example") SmdmExhibitorAgingAuditDetailExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorAgingAuditDetail record);

    int updateByPrimaryKey(SmdmExhibitorAgingAuditDetail record);
}
