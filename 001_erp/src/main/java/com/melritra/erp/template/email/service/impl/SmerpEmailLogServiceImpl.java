/*
 * Stores email send-log rows through two mappers: a single row goes through the generated mapper's
 * selective insert, and a list goes through the extended mapper's batch insert.
 */
package com.melritra.erp.template.email.service.impl;

import com.melritra.erp.template.email.bean.SmerpEmailLog;
import com.melritra.erp.template.email.dao.SmerpEmailLogExtendMapper;
import com.melritra.erp.template.email.dao.SmerpEmailLogMapper;
import com.melritra.erp.template.email.service.SmerpEmailLogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 邮件发送日志表 实现
 */
@Service
public class SmerpEmailLogServiceImpl implements SmerpEmailLogService {

    @Autowired
    private SmerpEmailLogMapper EmailLogMapper;

    @Autowired
    private SmerpEmailLogExtendMapper EmailLogExtendMapper;

    @Override
    public boolean save(SmerpEmailLog emailLog) {
        // insertSelective returns the affected row count, so one inserted row gives true and zero
        // rows give false.
        int i = EmailLogMapper.insertSelective(emailLog);
        return i > 0;
    }

    @Override
    public void batchInsert(List<SmerpEmailLog> list) {
        // Nothing is returned, so callers cannot tell from here how many rows were written.
        EmailLogExtendMapper.batchInsert(list);
    }
}
