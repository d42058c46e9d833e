package com.melritra.erp.dubbo.exhibitor.service;

/**
 * @description 客户后台dubbo服务-展商信息
 */
public interface ExhibitorBaseInfoDubboService {

    /**
     * 根据id获取展商信息跟进邮箱
     * @param exhibitorId
     * @return
     */
    String getFollowUpEmailByExhibitorId(Integer exhibitorId);
}
