// Stand-in for WeChat Work's API (the settings wechatApiUrl and wechatOauthUrl), written for this
// project; see the README. A plain stand-in: it trusts the user id it is given at sign-in.
package com.melritra.stub.wechat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melritra.stub.HttpStandIns;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * GET /cgi-bin/gettoken issues an access token; GET /connect/oauth2/authorize?userid=…&redirect_uri=…
 * signs the WeChat user in and sends the browser back with a code; GET /cgi-bin/user/getuserinfo
 * turns a code into the UserId; POST /cgi-bin/message/send keeps the message (see messages()) and
 * prints it.
 */
public class WechatStandIn {

    private final HttpServer server;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final List<String> tokens = new CopyOnWriteArrayList<>();
    private final List<JSONObject> messages = new CopyOnWriteArrayList<>();

    public WechatStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/cgi-bin/gettoken", exchange -> {
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            answer(exchange, ok().fluentPut("access_token", token).fluentPut("expires_in", 7200));
        });
        server.createContext("/connect/oauth2/authorize", exchange -> {
            Map<String, String> query = HttpStandIns.query(exchange);
            String code = UUID.randomUUID().toString();
            codes.put(code, query.get("userid"));
            String back = query.get("redirect_uri");
            exchange.getResponseHeaders().set("Location", back + (back.contains("?") ? "&" : "?") + "code=" + code
                    + "&state=" + query.get("state"));
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.createContext("/cgi-bin/user/getuserinfo", exchange -> {
            Map<String, String> query = HttpStandIns.query(exchange);
            String userId = tokens.contains(query.get("access_token")) ? codes.remove(query.get("code")) : null;
            answer(exchange, userId == null ? error(40029, "invalid code") : ok().fluentPut("UserId", userId));
        });
        server.createContext("/cgi-bin/message/send", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!tokens.contains(HttpStandIns.query(exchange).get("access_token"))) {
                answer(exchange, error(40014, "invalid access_token"));
                return;
            }
            JSONObject message = JSON.parseObject(body);
            messages.add(message);
            System.out.println("WeChat message to " + message.getString("touser") + ": " + message.get(message.getString("msgtype")));
            // invaliduser is always empty here, whereas WeChat Work lists the recipient ids it
            // found invalid.
            answer(exchange, ok().fluentPut("invaliduser", ""));
        });
    }

    public WechatStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The messages sent so far, newest last. */
    public List<JSONObject> messages() {
        return messages;
    }

    private static JSONObject ok() {
        return new JSONObject().fluentPut("errcode", 0).fluentPut("errmsg", "ok");
    }

    private static JSONObject error(int code, String message) {
        return new JSONObject().fluentPut("errcode", code).fluentPut("errmsg", message);
    }

    private static void answer(HttpExchange exchange, JSONObject body) throws IOException {
        HttpStandIns.answer(exchange, 200, body.toJSONString());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        new WechatStandIn(port).start();
        System.out.println("WeChat Work stand-in on http://127.0.0.1:" + port);
    }
}
