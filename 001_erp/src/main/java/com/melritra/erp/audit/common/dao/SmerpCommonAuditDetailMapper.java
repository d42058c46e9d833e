/*
 * Declares the query that returns audit detail rows matching the filter bean.
 */
package com.melritra.erp.audit.common.dao;

import com.melritra.erp.audit.common.bean.CommonAuditDetail;

import java.util.List;

public interface SmerpCommonAuditDetailMapper {

    List<CommonAuditDetail> weixinMyAuditList(CommonAuditDetail commonAuditDetail);
}
