/*
 * Declares the MyBatis data-access methods for audit detail rows, keyed by integer primary key or
 * selected through a criteria Example object. Count, delete, insert and update calls return row
 * counts.
 */
package com.melritra.erp.audit.advert.dao;

import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetail;
import com.melritra.erp.audit.advert.bean.SmerpAdvertAuditDetailExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 审核详情mapper
 *
 */
public interface SmerpAdvertAuditDetailMapper {
    int countByExample(SmerpAdvertAuditDetailExample example);

    int deleteByExample(SmerpAdvertAuditDetailExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpAdvertAuditDetail record);

    int insertSelective(SmerpAdvertAuditDetail record);

    List<SmerpAdvertAuditDetail> selectByExample(SmerpAdvertAuditDetailExample example);

    SmerpAdvertAuditDetail selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpAdvertAuditDetail record, @Param("example") SmerpAdvertAuditDetailExample example);

    int updateByExample(@Param("record") SmerpAdvertAuditDetail record, @Param("example") SmerpAdvertAuditDetailExample example);

    int updateByPrimaryKeySelective(SmerpAdvertAuditDetail record);

    int updateByPrimaryKey(SmerpAdvertAuditDetail record);

}
