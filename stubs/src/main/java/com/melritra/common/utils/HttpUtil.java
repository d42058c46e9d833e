// Stand-in for the maker's shared library (com.melritra.common), written for this project; see the README.
package com.melritra.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class HttpUtil {

    public enum HttpMethodEnum {
        GET, POST
    }

    private HttpUtil() {
    }

    /**
     * Sends the request and gives back the body of the answer as UTF-8 text; a POST carries the
     * param as its JSON body.
     */
    public static String HttpConnect(String url, String param, HttpMethodEnum method) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name());
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            if (method == HttpMethodEnum.POST) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write((param == null ? "" : param).getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString(StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(method + " " + url + " failed", e);
        }
    }
}
