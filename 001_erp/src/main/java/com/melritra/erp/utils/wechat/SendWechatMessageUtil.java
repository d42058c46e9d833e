/*
 * Posts a JSON payload to the message-send path under the configured wechatApiUrl, with the access
 * token in the query string, and reports success as a boolean.
 */
package com.melritra.erp.utils.wechat;

import com.alibaba.fastjson.JSONObject;
import com.melritra.common.utils.HttpUtil;
import com.melritra.erp.utils.YmlConfigUtil;

import org.apache.commons.lang.StringUtils;

public class SendWechatMessageUtil {

	public static boolean send(String wechatAccessToken ,String param) {
		if(StringUtils.isBlank(param)) {
			return false;
		}
		String result = HttpUtil.HttpConnect(YmlConfigUtil.getConfigByKey("wechatApiUrl")+"/cgi-bin/message/send?access_token="+wechatAccessToken, param, HttpUtil.HttpMethodEnum.POST);
		if (StringUtils.isBlank(result)) {
			return false;
		}
		JSONObject jsonObj = JSONObject.parseObject(result);
		// The result is true only when errmsg is exactly "ok". A missing errmsg, any other value,
		// a blank payload or a blank response gives false.
		if (null == jsonObj.get("errmsg") || (!jsonObj.get("errmsg").equals("ok"))) {
			return false;
		}
		return true;
	}
}
