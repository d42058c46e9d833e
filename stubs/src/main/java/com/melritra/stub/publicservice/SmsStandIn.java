// Stand-in for the public service's SMS sender (a Dubbo provider of SmsServiceExport), written for
// this project; see the README. It sends nothing to a phone: it keeps each text under its mobile.
package com.melritra.stub.publicservice;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.melritra.publicservice.export.SmsServiceExport;
import com.melritra.publicservice.pojo.Resp;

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
 * any other is kept (see sent) and answers 200.
 */
public class SmsStandIn implements SmsServiceExport {

    private final Map<String, List<String>> sent = new ConcurrentHashMap<>();
    private final ServiceConfig<SmsServiceExport> service = new ServiceConfig<>();

    public SmsStandIn(String registryAddress, String group, int port) {
        ApplicationConfig application = new ApplicationConfig("public-service-stand-in");
        application.setQosEnable(false);
        RegistryConfig registry = new RegistryConfig(registryAddress);
        registry.setGroup(group);
        ProtocolConfig protocol = new ProtocolConfig("dubbo", port);
        // Dubbo 2.6 takes no 127.x.x.x host (it binds every address instead): 127.1 is the same loopback address
        protocol.setHost("127.1");
        service.setApplication(application);
        service.setRegistry(registry);
        service.setProtocol(protocol);
        service.setInterface(SmsServiceExport.class);
        service.setRef(this);
        service.setProxy("jdk");
    }

    public SmsStandIn start() {
        service.export();
        return this;
    }

    public void stop() {
        service.unexport();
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
