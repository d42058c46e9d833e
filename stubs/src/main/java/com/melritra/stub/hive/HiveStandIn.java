// Stand-in for the hive API (the call centre's system, the setting hiveApiUrl), written for this
// project; see the README. It holds the potential exhibitors the call centre took down, in memory.
package com.melritra.stub.hive;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.stub.HttpStandIns;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * GET {base}/exhibitorPotential/sync.do answers {"code":200,"data":[…]}, the potential exhibitors
 * not acknowledged yet; POST {base}/exhibitorPotential/ack.do?ids=3,7 marks those acknowledged, so
 * they are not handed out again. Any base path (e.g. /hive) is served.
 */
public class HiveStandIn {

    private final HttpServer server;
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<Integer, JSONObject> potentials = new ConcurrentSkipListMap<>();
    private final Set<Integer> acked = ConcurrentHashMap.newKeySet();

    public HiveStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/exhibitorPotential/sync.do")) {
                JSONArray pending = new JSONArray();
                potentials.forEach((id, p) -> {
                    if (!acked.contains(id)) {
                        pending.add(p);
                    }
                });
                answer(exchange, 200, pending);
            } else if (path.endsWith("/exhibitorPotential/ack.do") && "POST".equals(exchange.getRequestMethod())) {
                String query = exchange.getRequestURI().getQuery();
                int count = 0;
                for (String id : (query == null ? "" : query.replaceFirst("^.*?ids=", "").replaceFirst("&.*", "")).split(",")) {
                    if (id.matches("\\d+") && potentials.containsKey(Integer.valueOf(id)) && acked.add(Integer.valueOf(id))) {
                        count++;
                    }
                }
                answer(exchange, 200, count);
            } else {
                answer(exchange, 404, null);
            }
        });
    }

    public HiveStandIn start() {
        server.start();
        return this;
    }

    /** Takes down a potential exhibitor (businessName, name, mobile, …) and gives back its id. */
    public int add(Map<String, Object> potential) {
        JSONObject p = new JSONObject(new LinkedHashMap<>(potential));
        int id = ids.incrementAndGet();
        p.put("id", id);
        potentials.put(id, p);
        return id;
    }

    private static void answer(HttpExchange exchange, int code, Object data) throws IOException {
        HttpStandIns.answer(exchange, code == 404 ? 404 : 200,
                JSON.toJSONString(new JSONObject().fluentPut("code", code).fluentPut("data", data)));
    }

    /** Arguments: the port (8091), and a JSON file holding a list of potential exhibitors to take down. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        HiveStandIn hive = new HiveStandIn(port).start();
        if (args.length > 1) {
            JSON.parseArray(Files.readString(Path.of(args[1]))).forEach(p -> hive.add(((JSONObject) p).getInnerMap()));
        }
        System.out.println("hive stand-in on http://127.0.0.1:" + port + "/hive");
    }
}
