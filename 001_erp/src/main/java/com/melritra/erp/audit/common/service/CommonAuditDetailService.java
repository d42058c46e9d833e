/*
 * Declares a paged audit detail lookup; one bean carries both the filter fields and the page
 * settings.
 */
package com.melritra.erp.audit.common.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.audit.common.bean.CommonAuditDetail;

public interface CommonAuditDetailService {

    PageInfo<CommonAuditDetail> weixinMyAuditList(CommonAuditDetail commonAuditDetail);
}
