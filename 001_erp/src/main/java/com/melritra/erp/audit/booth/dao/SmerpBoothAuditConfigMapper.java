/*
 * Generated-style MyBatis mapper for booth audit config rows. It offers count, delete, insert,
 * select and update, either by Integer primary key or by Example criteria. The config service
 * builds Example criteria for its range, level and id-list lookups and for its deletes.
 */
package com.melritra.erp.audit.booth.dao;

import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfig;
import com.melritra.erp.audit.booth.bean.SmerpBoothAuditConfigExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothAuditConfigMapper {
	
	int countByExample(SmerpBoothAuditConfigExample example);

	int deleteByExample(SmerpBoothAuditConfigExample example);

	int deleteByPrimaryKey(Integer id);

	int insert(SmerpBoothAuditConfig record);

	int insertSelective(SmerpBoothAuditConfig record);

	List<SmerpBoothAuditConfig> selectByExample(SmerpBoothAuditConfigExample example);

	SmerpBoothAuditConfig selectByPrimaryKey(Integer id);

	int updateByExampleSelective(@Param("record") SmerpBoothAuditConfig record,
			@Param("example") SmerpBoothAuditConfigExample example);

	int updateByExample(@Param("record") SmerpBoothAuditConfig record,
			@Param("example") SmerpBoothAuditConfigExample example);

	int updateByPrimaryKeySelective(SmerpBoothAuditConfig record);

	int updateByPrimaryKey(SmerpBoothAuditConfig record);
}
