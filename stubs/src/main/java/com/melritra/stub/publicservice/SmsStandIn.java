// Stand-in for the public service's SMS sender (a Dubbo provider of SmsServiceExport), written for
// this project; see the README. It sends nothing to a phone: it keeps each text under its mobile.
package com.melritra.stub.publicservice;

import com.alibaba.dubbo.config.ServiceConfig;
import com.melritra.publicservice.export.SmsServiceExport;
import com.melritra.publicservice.pojo.Resp;
import com.melritra.stub.DubboStandIns;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Exports SmsServiceExport over Dubbo (registry in Redis, the given group) on 127.0.0.1. A text to
 * a mobile that is not 5 to 20 digits (an optional leading +), or an empty text, answers code 400;
 * any other is kept (see sent), printed and answers 200.
 */
public class SmsStandIn implements SmsServiceExport {

    private final Map<String, List<String>> sent = new ConcurrentHashMap<>();
    private final String registryAddress;
    private final String group;
    private final int port;
    private List<ServiceConfig<?>> services;

    public SmsStandIn(String registryAddress, String group, int port) {
        this.registryAddress = registryAddress;
        this.group = group;
        this.port = port;
    }

    public SmsStandIn start() {
        services = DubboStandIns.export("public-service-stand-in", registryAddress, group, port,
                Map.of(SmsServiceExport.class, this));
        return this;
    }

    public void stop() {
        services.forEach(ServiceConfig::unexport);
    }

    @Override
    public Resp sendCode(String mobile, String content) {
        Resp resp = new Resp();
        if (mobile == null || !mobile.matches("\\+?\\d{5,20}") || content == null || content.trim().isEmpty()) {
            resp.setCode("400");
            resp.setMessage("a mobile number and a text are needed");
            return resp;
        }
        sent.computeIfAbsent(mobile, k -> new CopyOnWriteArrayList<>()).add(content);
        System.out.println("SMS to " + mobile + ": " + content);
        resp.setCode("200");
        resp.setMessage("sent");
        return resp;
    }

    /** The texts sent to the mobile so far, oldest first. */
    public List<String> sent(String mobile) {
        return sent.getOrDefault(mobile, Collections.emptyList());
    }

    /** Arguments: [registry group] [port]; by default Dubbo's own group and a free port. */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port;
        if (args.length > 1) {
            port = Integer.parseInt(args[1]);
        } else {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        new SmsStandIn("redis://127.0.0.1:6379", args.length > 0 ? args[0] : null, port).start();
        System.out.println("SMS stand-in (Dubbo) on 127.0.0.1:" + port);
        // Dubbo's server threads are daemons: keep the process up
        Thread.currentThread().join();
    }
}
