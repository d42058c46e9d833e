/*
 * Contract for saving the enterprise WeChat access token to a cache and reading it back.
 */
package com.melritra.erp.wechat.service;

public interface CompanyWechatManager {
    /**
     * 保存access_token到缓存
     *
     * @param token
     */
    public void setToken(String token);

    /**
     * 获取access_token
     *
     * @return
     */
    public String getToken();
}
