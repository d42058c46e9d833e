// Stand-in for the courier's API behind ExpressUtil (the setting expressApiUrl), written for this
// project; see the README. A plain courier: it books waybills, keeps their routes and prints labels.
package com.melritra.stub.express;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.stub.HttpStandIns;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * POST /order/create books a waybill for the express (sender and recipient) and answers its number
 * and routing codes; POST /route/query {"mailno"} answers the route steps so far; POST
 * /waybill/image answers the waybill's label as base64 PNG; POST /waybill/deliver {"mailno"} marks
 * the parcel signed for (the courier's side of a delivery).
 */
public class ExpressStandIn {

    private final HttpServer server;
    private final AtomicLong numbers = new AtomicLong(System.currentTimeMillis() % 1_000_000L * 1_000_000L);
    private final Map<String, JSONObject> waybills = new ConcurrentHashMap<>();

    public ExpressStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/order/create", exchange -> {
            JSONObject express = body(exchange);
            for (String key : new String[] {"sendAddress", "recipients", "recipientsPhone", "recipientsAddress"}) {
                if (express.getString(key) == null || express.getString(key).trim().isEmpty()) {
                    answer(exchange, error("missing " + key));
                    return;
                }
            }
            String mailno = String.format("%012d", numbers.incrementAndGet());
            express.put("expressNo", mailno);
            express.put("routes", new JSONArray().fluentAdd(step(express.getString("sendAddress"), "已收件", "collected")));
            waybills.put(mailno, express);
            String dest = city(express.getString("recipientsAddress"));
            answer(exchange, ok().fluentPut("mailno", mailno).fluentPut("destcode", dest).fluentPut("destRouteLabel", dest)
                    .fluentPut("sourceTransferCode", city(express.getString("sendAddress")))
                    .fluentPut("twoDimensionCode", mailno + "|" + dest));
        });
        server.createContext("/route/query", exchange -> {
            JSONObject waybill = waybills.get(String.valueOf(body(exchange).getString("mailno")));
            answer(exchange, waybill == null ? error("unknown mailno") : ok().fluentPut("routes", waybill.get("routes")));
        });
        server.createContext("/waybill/deliver", exchange ->
            answer(exchange, deliver(body(exchange).getString("mailno")) ? ok() : error("unknown mailno")));
        server.createContext("/waybill/image", exchange -> {
            JSONObject waybill = waybills.get(String.valueOf(body(exchange).getString("expressNo")));
            answer(exchange, waybill == null ? error("unknown mailno") : ok().fluentPut("image", label(waybill)));
        });
    }

    public ExpressStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The parcel of the waybill is signed for at the recipient's address; false for an unknown waybill. */
    public boolean deliver(String mailno) {
        JSONObject waybill = mailno == null ? null : waybills.get(mailno);
        if (waybill != null) {
            waybill.getJSONArray("routes").add(step(waybill.getString("recipientsAddress"), "已签收", "signed"));
        }
        return waybill != null;
    }

    /** The city of an address: up to its first 市, else its first two characters. */
    private static String city(String address) {
        int end = address.indexOf('市');
        return end > 0 ? address.substring(0, end + 1) : address.substring(0, Math.min(2, address.length()));
    }

    private static JSONObject step(String address, String remark, String opcode) {
        return new JSONObject().fluentPut("acceptTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                .fluentPut("acceptAddress", address).fluentPut("remark", remark).fluentPut("opcode", opcode);
    }

    /** A plain label: the waybill number, the destination, the sender and the recipient. */
    private static String label(JSONObject w) throws IOException {
        BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 400);
        g.setColor(Color.BLACK);
        g.drawRect(5, 5, 589, 389);
        g.drawLine(5, 120, 594, 120);
        g.drawLine(5, 260, 594, 260);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
        g.drawString(w.getString("expressNo"), 20, 60);
        g.drawString(city(w.getString("recipientsAddress")), 20, 105);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 18));
        String[][] parties = {{"recipients", "recipientsPhone", "recipientsComName", "recipientsAddress"},
            {"sendName", "sendPhone", "sendComName", "sendAddress"}};
        for (int p = 0; p < 2; p++) {
            int y = 150 + p * 140;
            g.drawString(w.getString(parties[p][0]) + "  " + w.getString(parties[p][1]), 20, y);
            g.drawString(String.valueOf(w.getString(parties[p][2])), 20, y + 30);
            g.drawString(w.getString(parties[p][3]), 20, y + 60);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static JSONObject ok() {
        return new JSONObject().fluentPut("head", "OK");
    }

    private static JSONObject error(String message) {
        return new JSONObject().fluentPut("head", "ERR").fluentPut("message", message);
    }

    private static JSONObject body(HttpExchange exchange) throws IOException {
        JSONObject body = JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return body == null ? new JSONObject() : body;
    }

    private static void answer(HttpExchange exchange, JSONObject body) throws IOException {
        HttpStandIns.answer(exchange, 200, body.toJSONString());
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8093;
        new ExpressStandIn(port).start();
        System.out.println("Courier stand-in on http://127.0.0.1:" + port);
    }
}
