/*
 * Spring Boot binds each entry under erp.map in the configuration into this map of strings, keyed
 * by the entry's name.
 */
package com.melritra.erp.common.configuration;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The settings map of application.yml (erp.map) that YmlConfigUtil reads.
 */
@Component
@ConfigurationProperties(prefix = "erp")
public class YmlConfig {

    /**
     * Starts empty, so when erp.map is absent, lookups find no entry instead of a null map.
     */
    private Map<String, String> map = new HashMap<>();

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
