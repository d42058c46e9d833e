/*
 * Keeps the enterprise WeChat access token in Redis under the single fixed key companyWechatToken,
 * through the injected RedisTemplate.
 */
package com.melritra.erp.wechat.service.impl;

import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.wechat.service.CompanyWechatManager;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class CompanyWechatManagerImpl implements CompanyWechatManager {
    @Autowired
    private RedisTemplate redisTemplate;

    @Override
    public void setToken(String token) {
        // The entry expires after 3600 seconds. After that, getToken returns null until setToken
        // is called again.
        redisTemplate.opsForValue().set("companyWechatToken", token, 3600L, TimeUnit.SECONDS);
    }

    @Override
    public String getToken() {
        Object token = redisTemplate.opsForValue().get("companyWechatToken");
        if (ObjectUtils.isNull(token)) {
            return null;
        } else {
            return token.toString();
        }
    }

}
