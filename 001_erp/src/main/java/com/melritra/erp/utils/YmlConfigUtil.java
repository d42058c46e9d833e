/*
 * Returns configuration values by key from the YmlConfig bean's map, which is loaded once and
 * cached.
 */
package com.melritra.erp.utils;

import com.melritra.erp.common.configuration.YmlConfig;

import java.util.Map;

/**
 * 读取yml配置文件
 */
public class YmlConfigUtil {
    //缓存
    private static Map<String, String> propertiesMap = null;

    //通过key获取val
    public static String getConfigByKey(String key) {
        // Lazy load on the first call; later calls reuse the cached map reference.
        if (propertiesMap == null) {
            YmlConfig ymlConfig = ApplicationContextUtil.getBean(YmlConfig.class);
            propertiesMap = ymlConfig.getMap();
        }
        return propertiesMap.get(key);
    }

}
