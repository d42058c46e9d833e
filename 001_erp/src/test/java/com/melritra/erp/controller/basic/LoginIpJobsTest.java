/*
 * Drives the login IP endpoints end to end under the admin ticket, listing after each step. One
 * entry is created, found, changed and deleted. A remark made unique by System.nanoTime() scopes
 * every list call to this run's single row, so rows left by other runs never change the counts.
 */
package com.melritra.erp.controller.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;

import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * SmerpLoginIpController: the list of login IPs.
 */
class LoginIpJobsTest extends ApiTestBase {

    @Test
    void loginIps() {
        String ticket = admin();
        String remark = "office" + System.nanoTime();
        assertOk(post(ticket, "/loginIp/create.do", "ip", "10.0.0.8", "remark", remark));
        JSONArray list = post(ticket, "/loginIp/list.do", "remark", remark).getJSONObject("data").getJSONArray("list");
        assertEquals(1, list.size());
        JSONObject ip = list.getJSONObject(0);
        assertEquals("管理员", ip.getString("createBy"));
        assertOk(post(ticket, "/loginIp/update.do", "id", ip.getInteger("id"), "ip", "10.0.0.9"));
        assertEquals("10.0.0.9", post(ticket, "/loginIp/list.do", "remark", remark).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getString("ip"));
        assertOk(post(ticket, "/loginIp/delete.do", "id", ip.getInteger("id")));
        assertEquals(0, post(ticket, "/loginIp/list.do", "remark", remark).getJSONObject("data").getJSONArray("list").size());
        // Deleting an id that is already gone is answered with code 500 rather than a silent
        // success.
        assertEquals("500", post(ticket, "/loginIp/delete.do", "id", ip.getInteger("id")).getString("code"));
    }
}
