package com.melritra.erp.template.email.service;

import com.melritra.erp.template.email.bean.SmerpEmailLog;

import java.util.List;

/**
 * (EmailLog)表服务接口
 * @Description: 邮件发送日志
 */
public interface SmerpEmailLogService {


    /**
     * 新增数据
     *
     * @param emailLog 实例对象
     * @return 是否保存成功
     */
    boolean save(SmerpEmailLog emailLog);

    /**
     * Inserts all rows in one mapper call, with no per-row result, unlike save.
     */
    void batchInsert(List<SmerpEmailLog> list) ;
}
