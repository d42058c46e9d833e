/*
 * Checks that the exhibitor statistics jobs, run through the job trigger endpoint, write day,
 * week, month and year figures per exhibition and per salesperson, and that the detail endpoints
 * list the rows behind those figures. Each test builds a new data set with exhibitors() and runs
 * the matching pair of handlers with an admin ticket. It then posts JSON queries filtered by that
 * set's unique exhibition or salesperson name, so other rows in the shared database do not change
 * the counts. counts() joins a row's added, contacted and total figures into one string, so a
 * single assertion checks all three. The last test checks that a role limited to one exhibition
 * sees only that exhibition and its salesperson.
 */
package com.melritra.erp.statistics;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLog;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorBaseinfoMapper;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorContactLogMapper;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The exhibitor statistics: exhibitors added and contacted per exhibition and per salesperson, by
 * day, week, month and year, with the exhibitors and contact logs behind the figures.
 */
class ExhibitorStatisticsJobsTest extends StatisticsTestBase {

    @Autowired
    SmdmExhibitorBaseinfoMapper baseinfoMapper;
    @Autowired
    SmdmExhibitorContactLogMapper logMapper;

    /**
     * An exhibition with two exhibitors added now by one salesperson and one added by another 400
     * days ago that the salesperson follows up; the salesperson logged a contact with each of two
     * of them now. Gives {exhibition, salesperson}.
     */
    String[] exhibitors(int department) {
        // The nanoTime suffix from unique() keeps the exhibition, and the salesperson name built
        // from it, apart from every other test's rows. That is what lets the reports be filtered
        // down to exactly these three exhibitors.
        String exhibition = unique("展商统计");
        String staff = exhibition + "业务员";
        // The salesperson gets a user row in the given department; the role test relies on this to
        // put one salesperson in a department of its own.
        int user = user(staff, department);
        // The first two exhibitors are created now by the salesperson and carry its user id, so
        // they count as added in every period queried.
        int first = exhibitor(exhibition + "甲", exhibition, staff, user, staff, NOW);
        exhibitor(exhibition + "乙", exhibition, staff, user, null, NOW);
        // The third is created by someone else, has only the salesperson's name as follower and is
        // dated 400 days back, outside every day, week, month and year window. It is still in the
        // exhibition, so the by-exhibition rows expect 2 added against an exhibitorCount of 3.
        int old = exhibitor(exhibition + "丙", exhibition, "别人", null, staff, daysAgo(400));
        // Logs are written for the first and the third exhibitor only, so the second is added but
        // never contacted and the contacted figure is 2, not 3.
        for (int id : new int[] {first, old}) {
            logMapper.insertSelective(SmdmExhibitorContactLog.builder().exhibitorId(id).contactName("联系人").type(1).content("电话")
                    .contactTime(NOW).createBy(staff).createTime(NOW).build());
        }
        // Callers index the result as e[0] for the exhibition and e[1] for the salesperson.
        return new String[] {exhibition, staff};
    }

    private int exhibitor(String name, String exhibition, String createBy, Integer followUpId, String followUpName, java.util.Date created) {
        SmdmExhibitorBaseinfo b = SmdmExhibitorBaseinfo.builder().name(name).exhibitionName(exhibition).createBy(createBy)
                .followUpId(followUpId).followUpName(followUpName).createTime(created).status(1).build();
        // The generated id is read back from the bean once the insert returns; the contact logs
        // need it as their exhibitorId.
        baseinfoMapper.insertSelective(b);
        return b.getId();
    }

    @Test
    void dayReports() {
        String ticket = admin();
        String[] e = exhibitors(1);
        // The day handlers run twice, and a single row with the same figures is still expected, so
        // a rerun for the same day must replace its output rather than add to it.
        run(ticket, "dayExhibitorStatisticsHandler", "dayUserExhibitorStatisticsHandler");
        run(ticket, "dayExhibitorStatisticsHandler", "dayUserExhibitorStatisticsHandler");

        JSONArray byExhibit = postJson(ticket, "/exhibitorDayStatistics/findAddedExhibitorsStatisticsByExhibit.do",
                Map.of("dayTime", TODAY, "exhibitionNames", List.of(e[0]))).getJSONArray("data");
        assertEquals(1, byExhibit.size());
        // 2 added (the first two), 2 contacted (the first and the third), 3 in the exhibition.
        assertEquals("2 2 3", counts(byExhibit.getJSONObject(0)));
        JSONArray byUser = postJson(ticket, "/exhibitorDayStatistics/findAddedExhibitorsByUser.do",
                Map.of("dayTime", TODAY, "users", List.of(e[1]))).getJSONArray("data");
        assertEquals(1, byUser.size());
        // The salesperson's row ends in 2 where the exhibition's row ends in 3.
        assertEquals("2 2 2", counts(byUser.getJSONObject(0)));

        details(ticket, "Day", Map.of("dayTime", TODAY), e);
    }

    @Test
    void weekReports() {
        String ticket = admin();
        String[] e = exhibitors(1);
        run(ticket, "weekExhibitorStatisticsHandler", "weekUserExhibitorStatisticsHandler");

        // The week, month and year paths spell the by-exhibition endpoint "Byexhibit" with a
        // lower-case e, unlike the day path, and must be kept as written. No weekTime is sent, and
        // exactly one row is expected for the new exhibition.
        JSONArray byExhibit = postJson(ticket, "/exhibitorWeekStatistics/findAddedExhibitorsStatisticsByexhibit.do",
                Map.of("exhibitionNames", List.of(e[0]))).getJSONArray("data");
        assertEquals(1, byExhibit.size());
        JSONObject week = byExhibit.getJSONObject(0);
        assertEquals("2 2 3", counts(week));
        // The week label is taken from the job's own row and reused for the salesperson query and
        // the details. All three requests therefore refer to the same week without building its
        // format here.
        String weekTime = week.getString("weekTime");
        JSONArray byUser = postJson(ticket, "/exhibitorWeekStatistics/findAddedExhibitorsByUser.do",
                Map.of("weekTime", weekTime, "users", List.of(e[1]))).getJSONArray("data");
        assertEquals("2 2 2", counts(byUser.getJSONObject(0)));

        details(ticket, "Week", Map.of("weekTime", weekTime), e);
    }

    @Test
    void monthReports() {
        String ticket = admin();
        String[] e = exhibitors(1);
        run(ticket, "monthExhibitorStatisticsHandler", "monthUserExhibitorStatisticsHandler");

        JSONArray byExhibit = postJson(ticket, "/exhibitorMonthStatistics/findAddedExhibitorsStatisticsByexhibit.do",
                Map.of("monthTime", MONTH, "exhibitionNames", List.of(e[0]))).getJSONArray("data");
        assertEquals(1, byExhibit.size());
        assertEquals("2 2 3", counts(byExhibit.getJSONObject(0)));
        JSONArray byUser = postJson(ticket, "/exhibitorMonthStatistics/findAddedExhibitorsByUser.do",
                Map.of("monthTime", MONTH, "users", List.of(e[1]))).getJSONArray("data");
        assertEquals("2 2 2", counts(byUser.getJSONObject(0)));

        details(ticket, "Month", Map.of("monthTime", MONTH), e);
    }

    @Test
    void yearReports() {
        String ticket = admin();
        String[] e = exhibitors(1);
        // Only the month handlers run: the year report is expected to come from their rows, with
        // one entry per month in statisticsList.
        run(ticket, "monthExhibitorStatisticsHandler", "monthUserExhibitorStatisticsHandler");
        String year = new SimpleDateFormat("yyyy").format(NOW);

        JSONArray byExhibit = postJson(ticket, "/exhibitorYearStatistics/findAddedExhibitorsStatisticsByexhibit.do",
                Map.of("yearTime", year, "exhibitionNames", List.of(e[0]))).getJSONArray("data");
        assertEquals(1, byExhibit.size());
        JSONArray months = byExhibit.getJSONObject(0).getJSONArray("statisticsList");
        // Only the current month is expected in the year's list, since every row of the data set
        // that falls in this year is dated NOW.
        assertEquals(1, months.size());
        // Prefixing the month label puts the period and the counts into one comparison, e.g. MONTH
        // + " 2 2 3".
        assertEquals(MONTH + " 2 2 3", months.getJSONObject(0).getString("monthTime") + " " + counts(months.getJSONObject(0)));
        JSONArray byUser = postJson(ticket, "/exhibitorYearStatistics/findAddedExhibitorsByUser.do",
                Map.of("yearTime", year, "users", List.of(e[1]))).getJSONArray("data");
        // The user row of the year report holds the name plus its own statisticsList, read at
        // index 0.
        assertEquals(e[1], byUser.getJSONObject(0).getString("userName"));
        assertEquals("2 2 2", counts(byUser.getJSONObject(0).getJSONArray("statisticsList").getJSONObject(0)));
    }

    @Test
    void dayReportsFollowTheStatisticsLevelOfTheRole() {
        String admin = admin();
        // A department id of about 1000 or more is made from nanoTime; a nanoTime ending in 12345
        // gives 13345. The manager's department then holds only this test's salesperson, while the
        // other data set goes to department 1.
        int department = 1000 + (int) (System.nanoTime() % 100000);
        String[] mine = exhibitors(department);
        String[] other = exhibitors(1);
        // The manager's role gets statistics level 2 and auth 1017. Its only exhibition is the id
        // of a new exhibit row named like this test's exhibition.
        int manager = userWithRole(unique("经理"), department, 2, String.valueOf(exhibit(mine[0])), 1017);
        run(admin, "dayExhibitorStatisticsHandler", "dayUserExhibitorStatisticsHandler");
        List<String> both = List.of(mine[0], other[0]);

        // Both exhibitions are requested, yet the manager's ticket must get back only its own.
        JSONArray exhibits = postJson(login(manager), "/exhibitorDayStatistics/findAddedExhibitorsStatisticsByExhibit.do",
                Map.of("dayTime", TODAY, "exhibitionNames", both)).getJSONArray("data");
        assertEquals(List.of(mine[0]), exhibits.stream().map(o -> ((JSONObject) o).getString("exhibitName")).toList());
        // The same holds for salespeople: the salesperson of department 1 is dropped.
        JSONArray users = postJson(login(manager), "/exhibitorDayStatistics/findAddedExhibitorsByUser.do",
                Map.of("dayTime", TODAY, "users", List.of(mine[1], other[1]))).getJSONArray("data");
        assertEquals(List.of(mine[1]), users.stream().map(o -> ((JSONObject) o).getString("userName")).toList());
        // The admin gets both rows for the same request, so the narrower answers above come from
        // the manager's role and not from missing data.
        assertEquals(2, postJson(admin, "/exhibitorDayStatistics/findAddedExhibitorsStatisticsByExhibit.do",
                Map.of("dayTime", TODAY, "exhibitionNames", both)).getJSONArray("data").size());
    }

    /** The exhibitors added for the exhibition and the contact logs of the salesperson in the period. */
    private void details(String ticket, String period, Map<String, Object> when, String[] e) {
        // The path is built from the period name, e.g. "Day" gives
        // /exhibitorDayStatistics/findAddedsByParamsForDayStatistics.do; the logs path follows the
        // same pattern.
        JSONObject added = postJson(ticket, "/exhibitor" + period + "Statistics/findAddedsByParamsFor" + period + "Statistics.do",
                with(when, "exhibitionName", e[0])).getJSONObject("data");
        // A total of 2 covers the two exhibitors added now; the one added 400 days back is outside
        // every period passed here.
        assertEquals(2, added.getIntValue("total"));
        // The second exhibitor has no contact log yet must be in the list, so this list follows
        // additions, not contacts.
        assertTrue(added.getJSONArray("list").toJSONString().contains(e[0] + "乙"));
        JSONObject logs = postJson(ticket, "/exhibitor" + period + "Statistics/findLogsByParamsFor" + period + "Statistics.do",
                with(when, "staffName", e[1])).getJSONObject("data");
        // Both logs written in exhibitors() are dated NOW, so both fall in every period, including
        // the one on the 400-day-old exhibitor.
        assertEquals(2, logs.getIntValue("total"));
        JSONObject log = logs.getJSONArray("list").getJSONObject(0);
        // Each log carries the exhibition of its exhibitor, which the test set only on the
        // exhibitor row.
        assertEquals(e[0], log.getString("exhibitionName"));
        // contactTime comes back formatted to whole seconds, so it is compared with NOW in the
        // same pattern rather than as a Date.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(NOW), log.getString("contactTime"));
    }

    private static Map<String, Object> with(Map<String, Object> when, String key, Object value) {
        // A copy is needed because a Map.of map rejects put, and the same period map is reused for
        // both detail requests.
        Map<String, Object> body = new java.util.HashMap<>(when);
        body.put(key, value);
        return body;
    }

    private static String counts(JSONObject row) {
        // The three figures are joined with spaces, e.g. "2 2 3"; a missing field shows up as
        // "null" in the string.
        return row.getString("addedExhibitorCount") + " " + row.getString("contactedExhibitorCount") + " " + row.getString("exhibitorCount");
    }
}
