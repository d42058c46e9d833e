// Stand-in for the exhibitor self-service system (its Dubbo services), written for this project;
// see the README. It keeps its records in memory (Store) and serves every
// com.melritra.exhibitor.export.*ServiceExport over Dubbo on 127.0.0.1, registered in Redis.
package com.melritra.stub.exhibitor;

import com.alibaba.dubbo.common.URL;
import com.alibaba.dubbo.common.extension.ExtensionLoader;
import com.alibaba.dubbo.registry.RegistryService;
import com.alibaba.dubbo.rpc.Protocol;
import com.alibaba.dubbo.rpc.ProxyFactory;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.exhibitor.bean.basic.ExhibitorBooth;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * start(registryGroup, port) exports the services once per JVM (a second call gets the running
 * stand-in) into the Redis registry's group, the one the ERP's consumers use.
 */
public class ExhibitorStandIn {

    private static ExhibitorStandIn running;

    /** The records; what exhibitors enter themselves in the system is put in here. */
    public final Store store = new Store();

    public static synchronized ExhibitorStandIn start(String registryGroup, int port) {
        if (running == null) {
            running = new ExhibitorStandIn();
            running.export(registryGroup, port);
        }
        return running;
    }

    @SuppressWarnings("unchecked")
    private void export(String registryGroup, int port) {
        SmebPassTicketTotalServiceExportImpl totals = new SmebPassTicketTotalServiceExportImpl(store);
        Object[] services = {
            new SmebAuthServiceExportImpl(store), new SmebBlueCarDownloadLogServiceExportImpl(store),
            new SmebBlueTemporaryServiceExportImpl(store), new SmebBluecarInfoServiceExportImpl(store),
            new SmebCarpetServiceExportImpl(store), new SmebDataCountServiceExportImpl(store),
            new SmebElectricboxImgServiceExportImpl(store), new SmebExhibitListServiceExportImpl(store),
            new SmebExhibitionBuildServiceExportImpl(store), new SmebExhibitorInfoServiceExportImpl(store),
            new SmebFeedbackServiceExportImpl(store), new SmebFileClassServiceExportImpl(store),
            new SmebFileServiceExportImpl(store), new SmebForkliftServiceExportImpl(store),
            new SmebInvitationServiceExportImpl(store), new SmebInvitationTemplateServiceExportImpl(store),
            new SmebPassTicketServiceExportImpl(store, totals), totals,
            new SmebPaymentVoucherServiceExportImpl(store), new SmebRoleServiceExportImpl(store),
            new SmebServiceKindServiceExportImpl(store), new SmebServiceListPriceServiceExportImpl(store),
            new SmebServiceListServiceExportImpl(store), new SmebServiceOrderServiceExportImpl(store),
            new SmebSmallExhibitorExpressServiceExportImpl(store), new SmebTwexhibitRecordServiceExportImpl(store),
            new SmebWorksheetServiceExportImpl(store), new SmebYellowTemporaryServiceExportImpl(store),
            new SmebYellowcarInfoServiceExportImpl(store)};
        // Dubbo's ServiceConfig would put the machine's network address in the registry in place of
        // a loopback one, so each service is exported the way it does it, at 127.0.0.1.
        Protocol protocol = ExtensionLoader.getExtensionLoader(Protocol.class).getAdaptiveExtension();
        ProxyFactory proxy = ExtensionLoader.getExtensionLoader(ProxyFactory.class).getExtension("jdk");
        URL registry = URL.valueOf("redis://127.0.0.1:6379?max.total=200&max.idle=200")
                .addParameter("registry", "redis").setProtocol("registry").setPath(RegistryService.class.getName())
                .addParameter("application", "exhibitor-self-service").addParameter("qos.enable", "false")
                .addParameter("group", registryGroup);
        for (Object ref : services) {
            Class<?> type = ref.getClass().getInterfaces()[0];
            URL service = new URL("dubbo", "127.0.0.1", port, type.getName(), "interface", type.getName(),
                    "methods", Arrays.stream(type.getMethods()).map(Method::getName).distinct().collect(Collectors.joining(",")),
                    "application", "exhibitor-self-service", "side", "provider", "generic", "false", "dubbo", "2.0.2");
            protocol.export(proxy.getInvoker(ref, (Class<Object>) type, registry.addParameterAndEncoded("export", service.toFullString())));
        }
    }

    /**
     * Puts in the records of a JSON file: {"SmebExhibitorInfo": [{…}], "SmebBluecarInfo": [{…}], …
     * (a list per bean class), "ExhibitorBooth": [{…}], "shows": {"uniqueId": [exhibitName,
     * number, year]}, "done": {"worksheetId": ["uniqueId", …]}}.
     */
    public void load(String json) throws ClassNotFoundException {
        for (Map.Entry<String, Object> entry : JSON.parseObject(json).entrySet()) {
            if (entry.getKey().equals("shows")) {
                ((JSONObject) entry.getValue()).forEach((id, show) -> store.show(id, ((JSONArray) show).getString(0),
                        ((JSONArray) show).getInteger(1), ((JSONArray) show).getInteger(2)));
            } else if (entry.getKey().equals("done")) {
                ((JSONObject) entry.getValue()).forEach((id, ids) -> ((JSONArray) ids).forEach(u -> store.complete(Integer.valueOf(id), (String) u)));
            } else if (entry.getKey().equals("ExhibitorBooth")) {
                store.booths.addAll(((JSONArray) entry.getValue()).toJavaList(ExhibitorBooth.class));
            } else {
                ((JSONArray) entry.getValue()).toJavaList(beanClass(entry.getKey())).forEach(store::save);
            }
        }
    }

    private static Class<?> beanClass(String name) throws ClassNotFoundException {
        for (String pkg : new String[]{"basic", "bulid", "car", "exhibitors", "exhibits", "file", "invoice", "reservation", "workContent"}) {
            try {
                return Class.forName("com.melritra.exhibitor.bean." + pkg + "." + name);
            } catch (ClassNotFoundException e) {
                // in another package
            }
        }
        throw new ClassNotFoundException(name);
    }

    /** Arguments: [registry group, dubbo (the ERP's)] [port, 20885] [JSON file of records to put in]. */
    public static void main(String[] args) throws Exception {
        String group = args.length > 0 ? args[0] : "dubbo";
        ExhibitorStandIn standIn = start(group, args.length > 1 ? Integer.parseInt(args[1]) : 20885);
        if (args.length > 2) {
            standIn.load(Files.readString(Path.of(args[2])));
        }
        System.out.println("exhibitor self-service stand-in on 127.0.0.1, registry group " + group);
        Thread.currentThread().join();
    }
}
