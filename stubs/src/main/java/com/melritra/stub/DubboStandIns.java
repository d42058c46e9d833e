// Part of the stand-ins for outside servers, written for this project; see the README.
package com.melritra.stub;

import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the Dubbo stand-ins share: exporting their services on 127.0.0.1 into the Redis registry.
 */
public final class DubboStandIns {

    private DubboStandIns() {
    }

    /**
     * Exports each service (interface → implementation) on 127.0.0.1:port, registered in the
     * registry under the group (null: Dubbo's default).
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<ServiceConfig<?>> export(String application, String registry, String group, int port,
                                                Map<Class<?>, Object> services) {
        ApplicationConfig applicationConfig = new ApplicationConfig(application);
        applicationConfig.setQosEnable(false);
        RegistryConfig registryConfig = new RegistryConfig(registry);
        registryConfig.setGroup(group);
        ProtocolConfig protocol = new ProtocolConfig("dubbo", port);
        // Dubbo 2.6 would register a network address in place of 127.0.0.1; 127.1 is loopback too
        protocol.setHost("127.1");
        List<ServiceConfig<?>> exported = new ArrayList<>();
        services.forEach((type, ref) -> {
            ServiceConfig service = new ServiceConfig<>();
            service.setApplication(applicationConfig);
            service.setRegistry(registryConfig);
            service.setProtocol(protocol);
            service.setInterface(type);
            service.setRef(ref);
            service.setProxy("jdk");
            service.setScope("remote");
            service.export();
            exported.add(service);
        });
        return exported;
    }
}
