/*
 * Generated-style MyBatis mapper for booth audit detail rows. It offers count, delete, insert,
 * select and update, either by Integer primary key or by Example criteria. Each update pair that
 * takes a record and an example annotates both with @Param, so the SQL can refer to them
 * separately. The selective variants are the ones conventionally used to skip null fields.
 */
package com.melritra.erp.audit.booth.dao;

import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetail;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditDetailExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothAuditDetailMapper {

	int countByExample(SmerpBoothAuditDetailExample example);

	int deleteByExample(SmerpBoothAuditDetailExample example);

	int deleteByPrimaryKey(Integer id);

	int insert(SmerpBoothAuditDetail record);

	int insertSelective(SmerpBoothAuditDetail record);

	List<SmerpBoothAuditDetail> selectByExample(SmerpBoothAuditDetailExample example);

	SmerpBoothAuditDetail selectByPrimaryKey(Integer id);

	int updateByExampleSelective(@Param("record") SmerpBoothAuditDetail record,
			@Param("example") SmerpBoothAuditDetailExample example);

	int updateByExample(@Param("record") SmerpBoothAuditDetail record,
			@Param("example") SmerpBoothAuditDetailExample example);

	int updateByPrimaryKeySelective(SmerpBoothAuditDetail record);

	int updateByPrimaryKey(SmerpBoothAuditDetail record);
	
}
