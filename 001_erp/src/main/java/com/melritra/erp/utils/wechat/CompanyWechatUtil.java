package com.melritra.erp.utils.wechat;

import com.alibaba.fastjson.JSONObject;
import com.melritra.common.utils.HttpUtil;
import com.melritra.erp.utils.YmlConfigUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Client of the WeChat Work API: the access token of the company's application and the member
 * signed in through the OAuth page. The hosts come from the settings wechatApiUrl (the API) and
 * wechatOauthUrl (the OAuth page); the company from wechatCorpId and wechatCorpSecret.
 */
public class CompanyWechatUtil {

    /**
     * A new access token (valid about two hours), or null when the API refused.
     */
    public static String getToken() {
        String result = HttpUtil.HttpConnect(YmlConfigUtil.getConfigByKey("wechatApiUrl") + "/cgi-bin/gettoken?corpid="
                + encode(YmlConfigUtil.getConfigByKey("wechatCorpId")) + "&corpsecret="
                + encode(YmlConfigUtil.getConfigByKey("wechatCorpSecret")), "", HttpUtil.HttpMethodEnum.GET);
        // A refused call carries no access_token, so getString gives null.
        return JSONObject.parseObject(result).getString("access_token");
    }

    /**
     * The OAuth page that sends the member back to redirectUri (already URL-encoded) with a code.
     */
    public static String buildRequestCodeUrl(String redirectUri) {
        // redirectUri goes in unencoded because it must already be encoded. Encoding it again
        // would spoil the return address.
        return YmlConfigUtil.getConfigByKey("wechatOauthUrl") + "/connect/oauth2/authorize?appid="
                + encode(YmlConfigUtil.getConfigByKey("wechatCorpId")) + "&redirect_uri=" + redirectUri
                + "&response_type=code&scope=snsapi_base&state=STATE#wechat_redirect";
    }

    /**
     * The member's user id behind an OAuth code, or null when the API refused the code.
     */
    public static String getUserId(String code, String token) {
        String result = HttpUtil.HttpConnect(YmlConfigUtil.getConfigByKey("wechatApiUrl")
                + "/cgi-bin/user/getuserinfo?access_token=" + encode(token) + "&code=" + encode(code), "",
                HttpUtil.HttpMethodEnum.GET);
        // The key is "UserId" with this casing. When it is absent, getString gives null.
        return JSONObject.parseObject(result).getString("UserId");
    }

    private static String encode(String value) {
        try {
            // Null becomes an empty parameter rather than an exception.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java guarantees UTF-8, so this is never reached.
            throw new IllegalStateException(e);
        }
    }
}
