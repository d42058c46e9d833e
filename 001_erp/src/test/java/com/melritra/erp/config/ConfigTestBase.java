package com.melritra.erp.config;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * The projects, sales and users that the configuration jobs read are made by other jobs; the tests
 * write them straight into the test database.
 */
abstract class ConfigTestBase extends ApiTestBase {

    /** Runs one statement; gives back the generated id of an insert, or the first column of a query. */
    static Object sql(String statement, Object... values) {
        // Each call opens its own connection, so each statement is committed on its own under the
        // JDBC default of auto-commit, and no rows wait on a later call.
        try (Connection db = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/" + DB, "root", "");
             PreparedStatement ps = db.prepareStatement(statement, Statement.RETURN_GENERATED_KEYS)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            // execute() is true only when the statement yields a result set, as a query does;
            // otherwise the keys generated by an insert are read.
            ResultSet rs = ps.execute() ? ps.getResultSet() : ps.getGeneratedKeys();
            // Gives null when no row comes back, as for an update or an empty query.
            return rs.next() ? rs.getObject(1) : null;
        } catch (SQLException e) {
            throw new IllegalStateException(statement, e);
        }
    }

    static int insert(String statement, Object... values) {
        // Only for statements that give back a key or a number; a null result fails here.
        return ((Number) sql(statement, values)).intValue();
    }

    static long count(String statement, Object... values) {
        // The caller passes only the part from "from" on.
        return ((Number) sql("select count(*) " + statement, values)).longValue();
    }

    /** A parent booth project starting next year, one sub-project under it with halls 1H and 2H. */
    static int[] boothProject(String name) {
        int parent = insert("insert into smerp_project_booth (name, exhibit_name, year, number, begin_date) values (?, '展会', 2099, 1, '2099-01-01')", name);
        int sub = insert("insert into smerp_project_booth (name, parent_id, begin_date) values (?, ?, '2099-01-01')", name + "-A", parent);
        insert("insert into smerp_project_booth_target (project_id, hall, area) values (?, '1H', 100), (?, '2H', 50)", sub, sub);
        return new int[] {parent, sub};
    }

    static JSONObject byField(JSONArray list, String field, Object value) {
        for (Object o : list) {
            // Compares as text, so the number 80 matches a field that reads back as "80".
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError(field + "=" + value + " not in " + list);
    }
}
