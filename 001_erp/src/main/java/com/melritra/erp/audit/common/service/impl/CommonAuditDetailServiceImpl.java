/*
 * Runs the audit detail query one page at a time: it applies the bean's page number and size
 * through PageHelper, then calls the mapper.
 */
package com.melritra.erp.audit.common.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.audit.common.bean.CommonAuditDetail;
import com.melritra.erp.audit.common.dao.SmerpCommonAuditDetailMapper;
import com.melritra.erp.audit.common.service.CommonAuditDetailService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommonAuditDetailServiceImpl implements CommonAuditDetailService {

    @Autowired
    private SmerpCommonAuditDetailMapper smerpCommonAuditDetailMapper;


    @Override
    public PageInfo<CommonAuditDetail> weixinMyAuditList(CommonAuditDetail commonAuditDetail) {
        // This must come directly before the mapper call, because PageHelper pages only the next
        // query on this thread. new PageInfo(list) then reads the totals from that paged list;
        // pageNum 2 with pageSize 10 returns rows 11 to 20.
        PageHelper.startPage(commonAuditDetail.getPageNum(), commonAuditDetail.getPageSize());
        List<CommonAuditDetail> list = smerpCommonAuditDetailMapper.weixinMyAuditList(commonAuditDetail);
        PageInfo<CommonAuditDetail> pageInfo = new PageInfo<>(list);
        return pageInfo;

    }
}
