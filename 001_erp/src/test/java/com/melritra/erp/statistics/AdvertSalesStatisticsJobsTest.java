/*
 * Checks the advert statistics jobs end to end. Each test builds its own exhibition through the
 * mappers with adverts(), runs a job handler by name with an admin ticket, then reads a report
 * endpoint and compares the figures joined into one space-separated string. Rows are picked out by
 * the unique name given to the exhibition, so data from other tests does not change the counts.
 * Reruns after changing a target or adding a sale check that a second run within the month updates
 * the existing rows instead of adding new ones.
 */
package com.melritra.erp.statistics;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertSale;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTask;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpAdvertSaleMapper;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpProjectAdvertMapper;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpProjectAdvertTaskMapper;
import com.melritra.erp.statistics.advert.bean.SmerpAdvertMonthProjectOperateStatistics;
import com.melritra.erp.statistics.advert.dao.SmerpAdvertMonthProjectOperateStatisticsMapper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * The advert statistics: the monthly report by exhibition, project and salesperson, the operate
 * report with last year's month beside it, and the sales details.
 */
class AdvertSalesStatisticsJobsTest extends StatisticsTestBase {

    @Autowired
    SmerpProjectAdvertMapper projectMapper;
    @Autowired
    SmerpProjectAdvertTaskMapper taskMapper;
    @Autowired
    SmerpAdvertSaleMapper saleMapper;
    @Autowired
    SmerpAdvertMonthProjectOperateStatisticsMapper operateMapper;

    /** Two running advert projects of a new exhibition (targets 1000 and 2000), a task, three sales. */
    static class Adverts {
        String name;
        int exhibit;
        int user;
        /**
         * Project ids in creation order: index 0 has target 1000 and index 1 has target 2000, so
         * the exhibition's target is 3000.
         */
        int[] project = new int[2];
    }

    /**
     * Project 1: a signed sale of the task paid in full (600), a sale whose agreement is approved
     * but not signed (200, unpaid); project 2: an agent's signed sale with 100 of 400 paid.
     */
    Adverts adverts() {
        Adverts a = new Adverts();
        a.name = unique("广告统计");
        a.exhibit = exhibit(a.name);
        a.user = user(a.name, 1);
        for (int i = 0; i < 2; i++) {
            // 1000 * (i + 1) gives 1000 for i = 0 and 2000 for i = 1; the month report adds them
            // to the exhibition target 3000 asserted below.
            SmerpProjectAdvert project = SmerpProjectAdvert.builder().name(a.name + i).exhibitId(a.exhibit).totalTarget(1000 * (i + 1))
                    .endDate(NEXT_YEAR).status(1).build();
            projectMapper.insertSelective(project);
            // The id is read from the bean after insertSelective, so the mapper writes the
            // generated key back into it; the task and the sales need it.
            a.project[i] = project.getId();
        }
        // The task's money of 500 shows as the target of the salesperson row (report type 3), and
        // the dutyName set to the unique name is what lets that row be found by sourceName.
        SmerpProjectAdvertTask task = SmerpProjectAdvertTask.builder().projectId(a.project[0]).exhibitId(a.exhibit).dutyId(a.user)
                .dutyName(a.name).money(500).endDate(NEXT_YEAR).build();
        taskMapper.insertSelective(task);
        // Service state 8 tied to the task, paid in full; this is the only sale counted for the
        // salesperson.
        sale(a.project[0], task.getId(), 8, 600, 600, null);
        // State 7: the month report leaves its 200 out of the payable amount (1000 = 600 + 400),
        // while the operate report counts it as self payable (800 = 600 + 200).
        sale(a.project[0], null, 7, 200, 0, null);
        // The exhibition id is passed only as a non-null agent id; that is enough for the operate
        // report to count the sale as an agent sale and for the details endpoint to give it
        // saleType 2.
        sale(a.project[1], null, 9, 400, 100, a.exhibit);
        return a;
    }

    /**
     * Writes one sale with status 1; the unpaid amount is derived as amount minus paid, so 400
     * with 100 paid stores 300, and the exhibitor name carries the service state, e.g. 展商9.
     */
    private void sale(int project, Integer task, int states, int amount, int paid, Integer agent) {
        saleMapper.insertSelective(SmerpAdvertSale.builder().projectId(project).taskId(task).serviceStates(states).actualAmount(amount)
                .paidAmount(paid).unpaidAmount(amount - paid).agentId(agent).status(1).exhibitorName("展商" + states).saleContent("[]").build());
    }

    @Test
    void monthReportByExhibitionProjectAndSalesperson() {
        String ticket = admin();
        Adverts a = adverts();
        run(ticket, "monthAdvertSalesProjectStatisticsHandler");

        JSONObject exhibit = byField(report(ticket, 1), "sourceName", a.name);
        // Exhibition row: target 1000 + 2000 = 3000, payable 600 + 400 = 1000, actual 600 + 100 =
        // 700; two exhibitors counted, one paid in full, one with a down payment, none unpaid.
        assertEquals("3000 1000 700 2 1 1 0", figures(exhibit));
        assertEquals("1000 600 600 1 1 0 0", figures(byField(report(ticket, 2), "sourceName", a.name + 0)));
        assertEquals("2000 400 100 1 0 1 0", figures(byField(report(ticket, 2), "sourceName", a.name + 1)));
        // Salesperson row: the task's 500 as target and only the task's sale of 600, fully paid.
        assertEquals("500 600 600 1 1 0 0", figures(byField(report(ticket, 3), "sourceName", a.name)));
        // Without a type the list endpoint answers with code 500.
        assertEquals("500", postJson(ticket, "/advertSalesMonthStatistics/listAdvertSalesStatistics.do",
                Map.of("monthTimes", List.of(MONTH))).getString("code"));

        // a rerun in the month updates the same rows, targets included
        projectMapper.updateByPrimaryKeySelective(SmerpProjectAdvert.builder().id(a.project[1]).totalTarget(5000).build());
        run(ticket, "monthAdvertSalesProjectStatisticsHandler");
        JSONArray rows = report(ticket, 1);
        assertEquals(1, rows.stream().filter(o -> a.name.equals(((JSONObject) o).getString("sourceName"))).count());
        // The single exhibition row now carries 1000 + 5000 = 6000.
        assertEquals(6000, byField(rows, "sourceName", a.name).getIntValue("targetAmount"));
    }

    @Test
    void monthOperateReport() {
        String ticket = admin();
        Adverts a = adverts();
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // Last year's row of the same exhibition: 100 + 50 gives lastYearPayableAmount 150 and 20
        // + 10 gives lastYearActualAmount 30.
        operateMapper.insertSelective(SmerpAdvertMonthProjectOperateStatistics.builder().exhibitId(a.exhibit)
                .monthTime(new SimpleDateFormat("yyyy-MM").format(lastYear.getTime())).selfPayableAmount(100).agentPayableAmount(50)
                .selfActualAmount(20).agentActualAmount(10).build());
        run(ticket, "monthAdvertSalesProjectOperateStatisticsHandler");

        JSONArray list = postJson(ticket, "/advertSalesMonthOperateStatistics/listAdvertSalesStatistics.do",
                Map.of("monthTime", MONTH, "exhibitIds", List.of(a.exhibit))).getJSONArray("data");
        assertEquals(1, list.size());
        JSONObject row = list.getJSONObject(0);
        assertEquals(a.name, row.getString("exhibitName"));
        // Self sales are those without an agent: payable 600 + 200, actual 600, unpaid 200; the
        // agent sale gives 400, 100 and 300.
        assertEquals("3000 800 600 200 400 100 300 150 30", String.join(" ", row.getString("targetAmount"), row.getString("selfPayableAmount"),
                row.getString("selfActualAmount"), row.getString("selfUnpaidAmount"), row.getString("agentPayableAmount"),
                row.getString("agentActualAmount"), row.getString("agentUnpaidAmount"), row.getString("lastYearPayableAmount"),
                row.getString("lastYearActualAmount")));

        // a rerun in the month updates the amounts and keeps the target written by the first run
        projectMapper.updateByPrimaryKeySelective(SmerpProjectAdvert.builder().id(a.project[1]).totalTarget(5000).build());
        // State 10, self, paid in full: self payable becomes 800 + 1000 = 1800.
        sale(a.project[1], null, 10, 1000, 1000, null);
        run(ticket, "monthAdvertSalesProjectOperateStatisticsHandler");
        row = postJson(ticket, "/advertSalesMonthOperateStatistics/listAdvertSalesStatistics.do",
                Map.of("monthTime", MONTH, "exhibitIds", List.of(a.exhibit))).getJSONArray("data").getJSONObject(0);
        assertEquals("3000 1800", row.getString("targetAmount") + " " + row.getString("selfPayableAmount"));
    }

    @Test
    void salesDetails() {
        String ticket = admin();
        Adverts a = adverts();
        // Project 1 has only the agent's sale, reported with saleType 2.
        JSONObject page = postJson(ticket, "/advertSalesStatisticsDetail/advertSaleList.do", Map.of("projectId", a.project[1]))
                .getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        assertEquals(2, page.getJSONArray("list").getJSONObject(0).getIntValue("saleType"));
        // Both sales of project 0 have no agent and match saleType 1; pageSize 1 cuts the list to
        // one row, but total still counts 2.
        page = postJson(ticket, "/advertSalesStatisticsDetail/advertSaleList.do",
                Map.of("projectId", a.project[0], "saleType", 1, "pageSize", 1)).getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("list").getJSONObject(0).getIntValue("saleType"));

        // the sales of the projects of the exhibitions asked for, not those of another exhibition
        adverts();
        // The three sales of a's two projects; the second exhibition's three sales are left out.
        page = postJson(ticket, "/advertSalesStatisticsDetail/advertSaleList.do", Map.of("exhibitionIds", List.of(a.exhibit)))
                .getJSONObject("data");
        assertEquals(3, page.getIntValue("total"));
    }

    /**
     * Type 1 lists exhibitions, 2 projects and 3 salespeople, each row named by sourceName, for
     * the current month only.
     */
    private JSONArray report(String ticket, int type) {
        return postJson(ticket, "/advertSalesMonthStatistics/listAdvertSalesStatistics.do", Map.of("monthTimes", List.of(MONTH), "type", type))
                .getJSONArray("data");
    }

    /**
     * Joins seven figures in a fixed order: target, payable, actual, then exhibitor count, paid in
     * full, down payment and unpaid; an absent field shows as "null".
     */
    private static String figures(JSONObject row) {
        return String.join(" ", row.getString("targetAmount"), row.getString("payableAmount"), row.getString("actualAmount"),
                row.getString("exhibitorCount"), row.getString("paymentAllExhibitorCount"), row.getString("downPaymentExhibitorCount"),
                row.getString("unpaidExhibitorCount"));
    }
}
