package com.melritra.erp.utils.express;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melritra.common.utils.HttpUtil;
import com.melritra.common.utils.OssUtil;
import com.melritra.erp.financial.express.bean.SmerpExpress;
import com.melritra.erp.financial.express.dto.ExpressResult;
import com.melritra.erp.financial.express.dto.ExpressRoute;
import com.melritra.erp.utils.YmlConfigUtil;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.Base64;
import java.util.List;

/**
 * Client of the courier's API at the setting expressApiUrl. Each call POSTs JSON and reads JSON:
 * order/create takes the express (sender, recipient, payNo) and answers an ExpressResult (head "OK",
 * the waybill number and the label's routing fields); route/query takes {"mailno"} and answers an
 * ExpressResult whose routes are the waybill's steps; waybill/image takes the express with its
 * waybill number and answers {"head", "image"} with the printable label as base64 PNG.
 */
public class ExpressUtil {

    /**
     * Places the courier order for the express.
     */
    public static ExpressResult createOrder(SmerpExpress express) {
        // The whole express is serialised with fastjson, so every property with a getter is sent.
        return JSON.parseObject(post("/order/create", JSON.toJSONString(express)), ExpressResult.class);
    }

    /**
     * The route steps of a waybill so far.
     */
    public static List<ExpressRoute> queryExpressRoute(String expressNo) {
        JSONObject param = new JSONObject();
        param.put("mailno", expressNo);
        // The routes are returned whatever head says. Only createExpressImg checks head.
        return JSON.parseObject(post("/route/query", param.toJSONString()), ExpressResult.class).getRoutes();
    }

    /**
     * Fetches the waybill label of the express and keeps it in the object storage; gives back its
     * URL, or null when the courier gave no label.
     */
    public static String createExpressImg(SmerpExpress express) throws UnsupportedEncodingException {
        JSONObject result = JSON.parseObject(post("/waybill/image", JSON.toJSONString(express)));
        // Any head other than "OK", or a missing image, returns before anything is uploaded.
        if (!"OK".equals(result.getString("head")) || result.getString("image") == null) {
            return null;
        }
        // The basic decoder rejects line breaks and other non-alphabet characters with
        // IllegalArgumentException.
        byte[] image = Base64.getDecoder().decode(result.getString("image"));
        // The key depends only on the waybill number, so a second call for the same express writes
        // to the same object.
        return OssUtil.uploadObject(new ByteArrayInputStream(image), "erp/express/" + express.getExpressNo() + ".png",
                YmlConfigUtil.getConfigByKey("bucketName"));
    }

    private static String post(String path, String body) {
        // The path is appended as is, so a base URL ending in "/" would give a double slash.
        return HttpUtil.HttpConnect(YmlConfigUtil.getConfigByKey("expressApiUrl") + path, body, HttpUtil.HttpMethodEnum.POST);
    }
}
