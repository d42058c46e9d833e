package com.melritra.erp.dubbo.hall.service;

import java.util.List;

/**
 * @description 客户后台dubbo服务-展馆信息
 */
public interface HallDubboService {
    /**
     * 查询当前已开放展馆列表
     * @return
     */
    List<String> findOnlineHallList();
}
