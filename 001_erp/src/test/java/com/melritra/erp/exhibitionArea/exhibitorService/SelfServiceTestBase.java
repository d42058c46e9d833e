package com.melritra.erp.exhibitionArea.exhibitorService;

import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.stub.exhibitor.ExhibitorStandIn;
import com.melritra.stub.exhibitor.Store;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The running service with the exhibitor self-service stand-in in the same JVM, registered in the
 * test database's Dubbo group; exhibitors' own records are put into its store.
 */
public abstract class SelfServiceTestBase extends ApiTestBase {

    /**
     * Static, so one store serves every test class in the JVM; records of all tests live together,
     * hence the unique names.
     */
    protected static final Store STORE;

    static {
        try {
            // The IOException from starting is rethrown unchecked because a static initializer
            // cannot throw it.
            STORE = ExhibitorStandIn.start(DB, freePort()).store;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Autowired
    protected JdbcTemplate jdbc;

    /** A self-service exhibitor (unique id made from the name) of the ERP exhibitor, in a show. */
    protected static SmebExhibitorInfo exhibitor(String name, Integer erpId, String show, int number, int year) {
        SmebExhibitorInfo info = new SmebExhibitorInfo();
        // The unique id is made from the name, so a unique name gives a unique id.
        info.setUniqueId("U-" + name);
        info.setBusinessName(name);
        info.setExhibitorBaseinfoId(erpId);
        STORE.save(info);
        STORE.show(info.getUniqueId(), show, number, year);
        return info;
    }

    protected static String unique(String prefix) {
        // nanoTime suffix, so repeated runs against the same database do not collide.
        return prefix + System.nanoTime();
    }

    protected static JSONObject json(Object... keyValues) {
        // Ordered, so keys keep the order given; with an odd count the last key is dropped.
        JSONObject json = new JSONObject(true);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            json.put((String) keyValues[i], keyValues[i + 1]);
        }
        return json;
    }

    /** The first sheet of the workbook stored at the URL an export answered with. */
    protected static Sheet sheet(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return WorkbookFactory.create(in).getSheetAt(0);
        } catch (Exception e) {
            // The URL goes into the message, so a failed fetch shows which export it was.
            throw new IllegalStateException(url, e);
        }
    }

    /** The entries of the zip stored at the URL, by name. */
    protected static Map<String, byte[]> zip(String url) {
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipInputStream in = new ZipInputStream(new URL(url).openStream())) {
            // Entries with the same name keep the last one read.
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                entries.put(entry.getName(), in.readAllBytes());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return entries;
    }

    /** An ERP exhibitor followed by the user; gives its id. */
    protected int erpExhibitor(String name, int followUpId) {
        jdbc.update("insert into smdm_exhibitor_baseinfo (name, follow_up_id, status) values (?, ?, 1)", name, followUpId);
        // max(id) by name picks the row just inserted, as long as the name is unique.
        return jdbc.queryForObject("select max(id) from smdm_exhibitor_baseinfo where name = ?", Integer.class, name);
    }

    /** A user whose role, of data level 3, holds the URLs given; gives the user's id. */
    protected int levelThreeUser(String... urls) {
        String name = unique("L3-");
        // Role and user share the unique name, so both ids are looked up by it.
        jdbc.update("insert into smerp_role (name, level, agent, agent_admin, status) values (?, 3, 0, 0, 1)", name);
        jdbc.update("insert into smdm_user (username, name, enable) values (?, ?, 1)", name, name);
        Integer role = jdbc.queryForObject("select id from smerp_role where name = ?", Integer.class, name);
        Integer user = jdbc.queryForObject("select id from smdm_user where username = ?", Integer.class, name);
        jdbc.update("insert into smerp_user_role (user_id, role_id) values (?, ?)", user, role);
        for (String url : urls) {
            // A URL with no auth row binds nothing.
            jdbc.update("insert into smerp_role_auth (role_id, auth_id) select ?, id from smerp_auth where url = ?", role, url);
        }
        return user;
    }

    /** The body of a GET that answers with a file. */
    protected byte[] download(String ticket, String path) throws Exception {
        // The ticket is sent as a cookie.
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path)).header("Cookie", "ticket=" + ticket).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofByteArray()).body();
    }
}
