/*
 * Shared support for the statistics tests. The clock values are fixed once when the class loads,
 * so every row a test inserts and every period it queries use the same NOW, TODAY and MONTH.
 * Helpers insert users, roles and exhibits with the application's mappers and return their
 * generated ids. Others post job names to the trigger endpoint, find a row of a JSON array by a
 * field, and read a sheet of an exported .xls workbook into strings.
 */
package com.melritra.erp.statistics;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.bean.SmerpRole;
import com.melritra.erp.basic.bean.SmerpRoleAuth;
import com.melritra.erp.basic.bean.SmerpUserRole;
import com.melritra.erp.basic.dao.SmdmUserMapper;
import com.melritra.erp.basic.dao.SmerpRoleAuthMapper;
import com.melritra.erp.basic.dao.SmerpRoleMapper;
import com.melritra.erp.basic.dao.SmerpUserRoleMapper;
import com.melritra.erp.config.bean.SmerpExhibit;
import com.melritra.erp.config.dao.SmerpExhibitMapper;

import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The sales, projects and exhibitors that the statistics jobs count are made by other jobs; the
 * tests write them with the mappers the code itself uses, run the scheduled job through the
 * stand-in trigger and read the report over HTTP.
 */
abstract class StatisticsTestBase extends ApiTestBase {

    static final Date NOW = new Date();
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(NOW);
    static final String MONTH = new SimpleDateFormat("yyyy-MM").format(NOW);
    /**
     * NEXT_YEAR is 365 days of milliseconds ahead, not the same date in the next calendar year.
     * The long literal keeps 365 * 86400000 = 31,536,000,000 from overflowing int.
     */
    static final Date NEXT_YEAR = new Date(NOW.getTime() + 365L * 86400000);

    @Autowired
    SmdmUserMapper userMapper;
    @Autowired
    SmerpRoleMapper roleMapper;
    @Autowired
    SmerpUserRoleMapper userRoleMapper;
    @Autowired
    SmerpRoleAuthMapper roleAuthMapper;
    @Autowired
    SmerpExhibitMapper exhibitMapper;

    /**
     * The nanoTime suffix gives each call a different name within one run.
     */
    static String unique(String prefix) {
        return prefix + System.nanoTime();
    }

    static Date daysAgo(int days) {
        // The L makes the product long: 400 days is 34,560,000,000 ms, far beyond the int maximum
        // of 2,147,483,647.
        return new Date(NOW.getTime() - days * 86400000L);
    }

    /** Runs the scheduled jobs by name through the trigger, as the scheduler would. */
    void run(String ticket, String... jobs) {
        // Jobs run one after the other, in the order given.
        for (String job : jobs) {
            JSONObject done = post(ticket, "/jobTrigger/run.do", "name", job, "param", "");
            // The first job that does not answer code 200 fails the test with its name and the
            // response, and the later jobs are not run.
            assertEquals(200, done.getIntValue("code"), job + " " + done);
        }
    }

    int exhibit(String name) {
        SmerpExhibit exhibit = SmerpExhibit.builder().name(name).status(1).build();
        exhibitMapper.insertSelective(exhibit);
        // The generated id is read back from the bean, e.g. for a role's exhibitionIds.
        return exhibit.getId();
    }

    int user(String name, int departmentId) {
        // Username and display name are both set to the given name and the user is enabled;
        // callers filter reports by this name.
        SmdmUser user = SmdmUser.builder().username(name).name(name).departmentId(departmentId).enable(1).build();
        userMapper.insertSelective(user);
        return user.getId();
    }

    /** A user of a new role with that statistics level, those exhibitions and URLs. */
    int userWithRole(String name, int departmentId, int statisticsLevel, String exhibitionIds, Integer... authIds) {
        // Level is fixed at 1; only the statistics level, the department and the exhibition ids
        // vary between callers.
        SmerpRole role = SmerpRole.builder().name(name).departmentId(departmentId).level(1)
                .statisticsLevel(statisticsLevel).exhibitionIds(exhibitionIds).build();
        roleMapper.insertSelective(role);
        int user = user(name, departmentId);
        userRoleMapper.insertSelective(SmerpUserRole.builder().userId(user).roleId(role.getId()).build());
        // One role-auth row is made per auth id, and all are written in one batch.
        roleAuthMapper.batchInsert(Arrays.stream(authIds)
                .map(a -> SmerpRoleAuth.builder().roleId(role.getId()).authId(a).build()).collect(Collectors.toList()));
        return user;
    }

    static JSONObject byField(JSONArray list, String field, Object value) {
        for (Object o : list) {
            // Both sides compare as strings, so a number value 5 matches a field "5"; the first
            // matching row is returned.
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        // A missing row fails the test with the whole list in the message.
        throw new AssertionError(field + "=" + value + " not in " + list);
    }

    /** The cells of a sheet of an exported workbook, row by row. */
    static List<List<String>> sheet(String url, String name) throws Exception {
        // The url must be a file: URI, since Paths.get(URI) resolves it on the local file system.
        // HSSFWorkbook reads only the binary .xls format.
        try (InputStream in = Files.newInputStream(Paths.get(URI.create(url))); HSSFWorkbook book = new HSSFWorkbook(in)) {
            Sheet sheet = book.getSheet(name);
            List<List<String>> rows = new ArrayList<>();
            // The iterators skip rows and cells that were never created, so a row's list can be
            // shorter than the sheet's width, and blank rows are absent.
            for (Row row : sheet) {
                List<String> cells = new ArrayList<>();
                // DataFormatter gives each cell's text as displayed, so numbers and dates come
                // back as formatted strings.
                row.forEach(c -> cells.add(new DataFormatter().formatCellValue(c)));
                rows.add(cells);
            }
            return rows;
        }
    }
}
