package com.melritra.erp.financial;

import com.alibaba.fastjson.JSON;
import com.melritra.erp.ApiTestBase;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;

/**
 * The rows that the order and payment jobs start from (shows, sales, orders) are put in with SQL,
 * as the sales jobs would have left them.
 */
public abstract class FinanceTestBase extends ApiTestBase {

    private static final HttpClient HTTP = HttpClient.newHttpClient();

    @Autowired
    protected JdbcTemplate jdbc;

    /** Inserts a row (column, value, column, value, …) and gives back its id. */
    protected int insert(String table, Object... columns) {
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.length; i += 2) {
            names.append(i == 0 ? "" : ",").append(columns[i]);
            marks.append(i == 0 ? "?" : ",?");
        }
        GeneratedKeyHolder key = new GeneratedKeyHolder();
        jdbc.update(c -> {
            PreparedStatement ps = c.prepareStatement("insert into " + table + " (" + names + ") values (" + marks + ")",
                    Statement.RETURN_GENERATED_KEYS);
            for (int i = 1; i < columns.length; i += 2) {
                ps.setObject(i / 2 + 1, columns[i]);
            }
            return ps;
        }, key);
        return key.getKey().intValue();
    }

    protected Map<String, Object> row(String table, int id) {
        return jdbc.queryForMap("select * from " + table + " where id = ?", id);
    }

    /**
     * A booth order of 10000.00 (cents) for a new exhibitor at a new show, with its sale,
     * quotation, agreement and main contact: ids under exhibit, task, project, exhibitor, contact,
     * sale, agreement, quotation, order.
     */
    protected Map<String, Integer> boothOrder(String company, int paid) {
        int exhibit = insert("smerp_exhibit", "name", company + "展");
        int project = insert("smerp_project_booth", "exhibit_id", exhibit, "name", "项目", "year", 2024, "number", 7);
        int task = insert("smerp_project_booth_task", "exhibit_id", exhibit, "project_id", project, "year", 2024, "number", 7);
        int exhibitor = insert("smdm_exhibitor_baseinfo", "name", company);
        int contact = insert("smdm_exhibitor_contact", "exhibitor_id", exhibitor, "name", "王五", "mobile", "13911112222",
                "email", "w@example.com", "master", 1);
        int sale = insert("smerp_booth_sale", "exhibitor_id", exhibitor, "contact_id", contact, "project_id", project,
                "task_id", task, "booth", "A1", "actual_amount", 1000000, "paid_amount", paid, "unpaid_amount", 1000000 - paid);
        int agreement = insert("smerp_booth_agreement", "sale_id", sale, "agreement_no", "AG" + sale, "status", 1);
        int quotation = insert("smerp_booth_quotation", "sale_id", sale, "status", 1);
        int order = insert("smerp_order", "order_no", "NO" + sale, "sale_id", sale, "task_id", task, "exhibitor_id", exhibitor,
                "exhibitor_name", company, "agreement_exhibit_name", company, "product_name", "A1", "product_type", 1,
                "agreement_amount", 1000000, "paid_amount", paid, "unpaid_amount", 1000000 - paid, "service_states",
                paid == 0 ? 1 : 2, "file_url", "f.pdf", "back_file_url", "b.pdf", "booth_area", 36.0, "create_by_id", 1,
                "create_time", new java.util.Date());
        return Map.of("exhibit", exhibit, "task", task, "project", project, "exhibitor", exhibitor, "contact", contact,
                "sale", sale, "agreement", agreement, "quotation", quotation, "order", order);
    }

    /** POSTs a JSON body without a ticket (the HTTP API other systems call); gives back the text answered. */
    protected String postText(String path, Object body) {
        return exchange(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(JSON.toJSONString(body))));
    }
    private static String exchange(HttpRequest.Builder request) {
        try {
            return HTTP.send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
