/*
 * Declares one remote operation keyed by union ID, returning nothing.
 */
package com.melritra.erp.dubbo.wechat;

public interface WeCustomerDubboService {

    void settingRemarkMobileByUnionId(String unionId, String contactMobile, String erpUserName, String erpCompanyName) ;
}
