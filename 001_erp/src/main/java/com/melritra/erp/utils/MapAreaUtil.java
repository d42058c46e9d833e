/*
 * Reads and writes country, province, city and area names in four Redis hashes, one per level,
 * whose hash keys come from ErpApiEnum.Area. Each getter and setter pair addresses the same hash,
 * so a value stored with setCity under a field key is read back with getCity under that key.
 */
package com.melritra.erp.utils;

import com.welterix.common.redis.RedisManager;
import com.melritra.erp.common.enums.ErpApiEnum;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 地区缓存
 */
@Component
public class MapAreaUtil {

    @Autowired
    protected RedisManager redisManager;

    public String getCountry(String key) {
        // The stored value is cast to String, so a field holding another type throws
        // ClassCastException here.
        return (String) redisManager.hget(ErpApiEnum.Area.country.getValue(), key);
    }

    public String getProvince(String key) {
        return (String) redisManager.hget(ErpApiEnum.Area.province.getValue(), key);
    }

    public String getCity(String key) {
        return (String) redisManager.hget(ErpApiEnum.Area.city.getValue(), key);
    }

    public String getAreaName(String key) {
        return (String) redisManager.hget(ErpApiEnum.Area.area.getValue(), key);
    }

    public void setCountry(String key, String value) {
        redisManager.hset(ErpApiEnum.Area.country.getValue(), key, value);
    }

    public void setProvince(String key, String value) {
        redisManager.hset(ErpApiEnum.Area.province.getValue(), key, value);
    }

    public void setCity(String key, String value) {
        redisManager.hset(ErpApiEnum.Area.city.getValue(), key, value);
    }

    public void setArea(String key, String value) {
        redisManager.hset(ErpApiEnum.Area.area.getValue(), key, value);
    }

}
