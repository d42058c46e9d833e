// Stand-in for the sign-in service (the setting ssoAuth), written for this project; see the README.
// A plain stand-in that lets login and logout run: it does not check passwords.
package com.melritra.stub.sso;

import com.alibaba.fastjson.JSON;
import com.melritra.stub.HttpStandIns;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * POST /sso/ticket with userId=N issues a ticket for that user (the cookie "ticket" the ERP reads);
 * POST /sso/auth with ticket=…&action=auth answers {"code":"200","data":userId} for a live ticket,
 * action=logout ends the ticket; an unknown ticket answers code 401.
 */
public class SsoStandIn {

    private final Map<String, Integer> tickets = new ConcurrentHashMap<>();
    private final HttpServer server;

    public SsoStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/sso/ticket", exchange -> {
            String ticket = UUID.randomUUID().toString();
            tickets.put(ticket, Integer.valueOf(HttpStandIns.form(exchange).get("userId")));
            answer(exchange, "200", ticket);
        });
        server.createContext("/sso/auth", exchange -> {
            Map<String, String> form = HttpStandIns.form(exchange);
            String ticket = form.get("ticket");
            Integer userId = ticket == null ? null : tickets.get(ticket);
            if (userId == null) {
                answer(exchange, "401", null);
            } else if ("logout".equals(form.get("action"))) {
                tickets.remove(ticket);
                answer(exchange, "200", null);
            } else {
                answer(exchange, "200", userId);
            }
        });
    }

    public SsoStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Issues a ticket for the user without going over HTTP (for tests in the same process). */
    public String issue(Integer userId) {
        String ticket = UUID.randomUUID().toString();
        tickets.put(ticket, userId);
        return ticket;
    }

    private static void answer(HttpExchange exchange, String code, Object data) throws IOException {
        Map<String, Object> resp = new HashMap<>();
        resp.put("code", code);
        resp.put("data", data);
        HttpStandIns.answer(exchange, 200, JSON.toJSONString(resp));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        new SsoStandIn(port).start();
        System.out.println("sign-in stand-in on http://127.0.0.1:" + port + "/sso/auth");
    }
}
