package com.melritra.erp.dubbo.basic.service;

import com.melritra.erp.dubbo.basic.dto.UserDTO;

/**
 * @description 客户后台dubbo服务-用户信息
 */
public interface UserDubboService {

    /**
     * 根据id获取用户信息
     * @param userId
     * @return
     */
    UserDTO findById(Integer userId);
}
