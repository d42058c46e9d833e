/*
 * Mapper declaring a single batch insert that writes a list of email log records in one call.
 */
package com.melritra.erp.template.email.dao;

import com.melritra.erp.template.email.bean.SmerpEmailLog;

import java.util.List;

public interface SmerpEmailLogExtendMapper {

	void batchInsert(List<SmerpEmailLog> logs);

}
