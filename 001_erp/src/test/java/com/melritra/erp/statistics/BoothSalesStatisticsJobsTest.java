/*
 * Checks the booth statistics jobs and the endpoints that read their results. sales(int) lays out
 * one exhibition with a parent project, a sub-project, targets in two halls and five sales for a
 * given salesperson. Each test then runs handlers by name before querying the day, month, operate
 * or task assessment reports. Figures are compared as space-separated strings built by figures,
 * and exported workbooks are read back with sheet by sheet name. Several tests run the jobs again
 * after marking the unpaid sale as paid, which checks that a rerun in the same day or month
 * replaces the earlier counts; role-based visibility is checked by logging in as users with
 * different statistics levels.
 */
package com.melritra.erp.statistics;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgent;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorAgentMapper;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.dao.SmerpOrderMapper;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTarget;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskAssessment;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpBoothSaleMapper;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpProjectBoothMapper;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpProjectBoothTargetMapper;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpProjectBoothTaskAssessmentMapper;
import com.melritra.erp.statistics.booth.bean.SmerpBoothMonthProjectOperateStatistics;
import com.melritra.erp.statistics.booth.dao.SmerpBoothMonthProjectOperateStatisticsMapper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The booth statistics: the day, month and operate reports with the jobs that fill them, the sales
 * details and their exports, and the task assessment report.
 */
class BoothSalesStatisticsJobsTest extends StatisticsTestBase {

    @Autowired
    SmerpProjectBoothMapper projectMapper;
    @Autowired
    SmerpProjectBoothTargetMapper targetMapper;
    @Autowired
    SmerpBoothSaleMapper saleMapper;
    @Autowired
    SmdmExhibitorAgentMapper agentMapper;
    @Autowired
    SmerpOrderMapper orderMapper;
    @Autowired
    SmerpProjectBoothTaskAssessmentMapper assessmentMapper;
    @Autowired
    SmerpBoothMonthProjectOperateStatisticsMapper operateMapper;

    /** A running project of a new exhibition with a sub-project, targets in two new halls, five sales. */
    static class Sales {
        String name;
        /**
         * Hall names are derived from the unique name, so both halls are new and the hall filters
         * match only this fixture's targets and sales.
         */
        String hallA;
        String hallB;
        int exhibit;
        int parent;
        int child;
        /**
         * Sale ids in row order, so sale i below means row i; sale[1] is the signed, unpaid
         * sub-project sale that later tests mark as paid.
         */
        int[] sale = new int[5];
    }

    /**
     * Hall A: issued only (18 m², parent), signed and unpaid (36 m², 20000, sub-project); hall B:
     * signed with 10000 of 30000 paid (9 m², parent), paid in full by an agent (27 m², 40000, sub);
     * and a sale still before its agreement (parent, hall A). Targets of the parent: A 100 m², B 50 m².
     */
    Sales sales(int salesperson) {
        Sales s = new Sales();
        s.name = unique("展位统计");
        s.hallA = s.name + "A";
        s.hallB = s.name + "B";
        s.exhibit = exhibit(s.name);
        // Only the parent carries the exhibition; the child links to it by parentId, yet the tests
        // expect the child's sales under the parent's exhibition.
        SmerpProjectBooth parent = SmerpProjectBooth.builder().name(s.name).exhibitId(s.exhibit).exhibitName(s.name).endDate(NEXT_YEAR).build();
        projectMapper.insertSelective(parent);
        SmerpProjectBooth child = SmerpProjectBooth.builder().name(s.name + "-1").parentId(parent.getId()).endDate(NEXT_YEAR).build();
        projectMapper.insertSelective(child);
        s.parent = parent.getId();
        s.child = child.getId();
        // Targets belong to the parent only: 100 + 50 = 150 m² for the exhibition, with 100 in
        // hall A and 50 in hall B.
        targetMapper.insertSelective(SmerpProjectBoothTarget.builder().projectId(s.parent).hall(s.hallA).area(100.0).money(100000).build());
        targetMapper.insertSelective(SmerpProjectBoothTarget.builder().projectId(s.parent).hall(s.hallB).area(50.0).money(50000).build());
        // An agent with a business name, so the detail export can show it for the agent sale.
        SmdmExhibitorAgent agent = SmdmExhibitorAgent.builder().businessName(s.name + "代理").build();
        agentMapper.insertSelective(agent);
        // Each row holds project, hall, service state, booth area, given area, actual amount, paid
        // amount and agent id; the state-5 row with 100 m² is left out of every day, month and
        // operate figure asserted below.
        Object[][] rows = {
            {s.parent, s.hallA, 7, 18.0, 0.0, 10000, 0, null},
            {s.child, s.hallA, 8, 36.0, 0.0, 20000, 0, null},
            {s.parent, s.hallB, 9, 9.0, 0.0, 30000, 10000, null},
            {s.child, s.hallB, 10, 27.0, 9.0, 40000, 40000, agent.getId()},
            {s.parent, s.hallA, 5, 100.0, 0.0, 99900, 0, null}};
        for (int i = 0; i < rows.length; i++) {
            Object[] r = rows[i];
            // The unpaid amount is derived as actual minus paid, 30000 - 10000 = 20000 for sale 2;
            // every sale gets the same salesperson, booth type 1 and creation time NOW, and an
            // exhibitor name ending in its row index, which names() returns.
            SmerpBoothSale sale = SmerpBoothSale.builder().projectId((Integer) r[0]).hall((String) r[1]).serviceStates((Integer) r[2])
                    .boothArea((Double) r[3]).boothGiveArea((Double) r[4]).actualAmount((Integer) r[5]).paidAmount((Integer) r[6])
                    .unpaidAmount((Integer) r[5] - (Integer) r[6]).agentId((Integer) r[7]).userId(salesperson).boothType(1)
                    .exhibitorName(s.name + "展商" + i).booth("B" + i).status(1).createTime(NOW).build();
            saleMapper.insertSelective(sale);
            s.sale[i] = sale.getId();
        }
        return s;
    }

    @Test
    void dayReports() throws Exception {
        String ticket = admin();
        String staff = unique("业务员");
        Sales s = sales(user(staff, 1));
        String[] jobs = {"dayBoothSalesProjectStatisticsHandler", "dayBoothSalesHallStatisticsHandler", "dayBoothSalesUserStatisticsHandler"};
        // Running the three jobs twice checks that a second run on the same day does not double
        // the figures.
        run(ticket, jobs);
        run(ticket, jobs);

        JSONArray byExhibit = postJson(ticket, "/boothSalesDayStatistics/findBoothSalesStatisticsByexhibit.do",
                Map.of("dayTime", TODAY, "exhibitIds", List.of(s.exhibit))).getJSONArray("data");
        assertEquals(1, byExhibit.size());
        JSONObject project = byExhibit.getJSONObject(0);
        assertEquals(s.name, project.getString("exhibitName"));
        // Issued: the four sales other than the state-5 one, 18 + 36 + 9 + 27 = 90 m²; signed:
        // sales 1 to 3, 36 + 9 + 27 = 72 m² and 20000 + 30000 + 40000 = 90000; target 150 m².
        assertEquals("4 90.0 3 72.0 90000 150.0", figures(project, "issueCount", "issueBoothArea", "signCount", "signBoothArea", "signBoothAmount", "targetArea"));
        // The down payment counts the paid 10000 of sale 2, not its 30000; paid in full is sale 3
        // with 40000, and unpaid is sale 1 with 20000.
        assertEquals("1 10000 1 40000 1 20000", figures(project, "downPaymentCount", "downPaymentAmount", "paymentAllCount", "paymentAllAmount", "unpaidCount", "unpaidAmount"));
        // 48 = 72 / 150 m²; 66 = 2 of the 3 signed sales with money received, 66.7 cut down; 71
        // matches (10000 + 40000) / (10000 + 40000 + 20000) = 71.4 cut down.
        assertEquals("48 66 71", figures(project, "signBoothAreaPercentage", "returnRatePercentage", "returnRateMoneyPercentage"));

        JSONArray byHall = postJson(ticket, "/boothSalesDayStatistics/findBoothSalesStatisticsByHall.do",
                Map.of("dayTime", TODAY, "halls", List.of(s.hallA, s.hallB))).getJSONArray("data");
        assertEquals(2, byHall.size());
        // Hall A: sales 0 and 1 issued, only sale 1 signed and unpaid; 36 = 36 / 100 m², and with
        // no money received both return rates are 0.
        assertEquals("2 1 0 0 1 36 0 0", figures(byField(byHall, "hall", s.hallA), "issueCount", "signCount", "downPaymentCount",
                "paymentAllCount", "unpaidCount", "signBoothAreaPercentage", "returnRatePercentage", "returnRateMoneyPercentage"));
        // Hall B: both sales signed, one with a down payment and one paid in full; 72 = 36 / 50
        // m², and both rates are 100.
        assertEquals("2 2 1 1 0 72 100 100", figures(byField(byHall, "hall", s.hallB), "issueCount", "signCount", "downPaymentCount",
                "paymentAllCount", "unpaidCount", "signBoothAreaPercentage", "returnRatePercentage", "returnRateMoneyPercentage"));

        JSONObject mine = byField(postJson(ticket, "/boothSalesDayStatistics/findBoothSalesUserStatistics.do", Map.of("dayTime", TODAY))
                .getJSONArray("data"), "userName", staff);
        // The salesperson's row is found by name and carries the same four issued and three signed
        // sales with 90000 signed.
        assertEquals("4 3 90000 66 66", figures(mine, "issueCount", "signCount", "signBoothAmount", "returnRatePercentage", "signBoothAreaPercentage"));

        // the sales behind the figures: signed and unpaid of the exhibition (a sub-project's sale), issued in hall A, paid by the salesperson
        String details = "/boothSalesDayStatistics/findSalesByParamsForDayStatistics.do";
        assertEquals(List.of(s.name + "展商1"), names(post(ticket, details, "dayTime", TODAY, "serviceStates", 5, "exhibitionName", s.name)));
        assertEquals(List.of(s.name + "展商0", s.name + "展商1"), names(post(ticket, details, "dayTime", TODAY, "serviceStates", 1, "hall", s.hallA)));
        assertEquals(List.of(s.name + "展商3"), names(post(ticket, details, "dayTime", TODAY, "serviceStates", 4, "staffName", staff)));
        // dayTime and serviceStates are both required; leaving out either gives code 400.
        assertEquals("400", post(ticket, details, "serviceStates", 1).getString("code"));
        assertEquals("400", post(ticket, details, "dayTime", TODAY).getString("code"));

        // The export answers with a download URL in data; the workbook holds sheets for halls,
        // salespeople and exhibitions.
        String url = postJson(ticket, "/boothSalesDayStatistics/export.do", Map.of("dayTime", TODAY, "halls", List.of(s.hallA, s.hallB)))
                .getString("data");
        List<List<String>> halls = sheet(url, "展馆");
        assertEquals("展位销售数据日报表（" + TODAY + "）", halls.get(0).get(0));
        // Row 3 is hall A: target 100.0, 2 issued on 54.0 m² (18 + 36), 1 signed on 36.0 m², 36
        // percent, 20000 signed, no down payment or full payment, and 1 unpaid of 20000.
        assertEquals(List.of(s.hallA, "100.0", "2", "54.0", "1", "36.0", "36", "20000", "0", "0", "0", "0", "1", "20000"), halls.get(3));
        // Row 5 totals both halls; here amounts are shown divided by 100 with two decimals, 90000
        // as 900.00, while the hall row above keeps 20000.
        assertEquals(List.of("总计", "150", "4", "90", "3", "72", "48%", "900.00", "1", "100.00", "1", "400.00", "1", "200.00"), halls.get(5));
        assertTrue(sheet(url, "业务员").stream().anyMatch(r -> r.get(0).equals(staff)));
        assertTrue(sheet(url, "展会").stream().anyMatch(r -> r.get(0).equals(s.name)));

        // a rerun the same day after the unpaid sale is paid in full replaces the counts
        saleMapper.updateByPrimaryKeySelective(SmerpBoothSale.builder().id(s.sale[1]).serviceStates(10).paidAmount(20000).unpaidAmount(0).build());
        run(ticket, jobs);
        mine = byField(postJson(ticket, "/boothSalesDayStatistics/findBoothSalesUserStatistics.do", Map.of("dayTime", TODAY))
                .getJSONArray("data"), "userName", staff);
        // With sale 1 now paid in full too: 2 sales, 40000 + 20000 = 60000, and nothing unpaid.
        assertEquals("2 60000 0 0", figures(mine, "paymentAllCount", "paymentAllAmount", "unpaidCount", "unpaidAmount"));
        byHall = postJson(ticket, "/boothSalesDayStatistics/findBoothSalesStatisticsByHall.do",
                Map.of("dayTime", TODAY, "halls", List.of(s.hallA))).getJSONArray("data");
        // Hall A's only signed sale moves from unpaid to paid in full.
        assertEquals("1 0", figures(byHall.getJSONObject(0), "paymentAllCount", "unpaidCount"));
    }

    @Test
    void dayReportsFollowTheStatisticsLevelOfTheRole() {
        String admin = admin();
        // The department id varies between runs, so this department holds only the users made
        // here.
        int department = 1000 + (int) (System.nanoTime() % 100000);
        String staff = unique("本部门");
        // The salesperson of s is in the department; the salesperson of other, made with user(),
        // is outside it.
        int salesperson = userWithRole(staff, department, 3, "", 1007);
        Sales s = sales(salesperson);
        Sales other = sales(user(unique("外部门"), 1));
        // The manager's role gets s's exhibition id as its exhibition list; blind has the same
        // level with an empty list.
        int manager = userWithRole(unique("经理"), department, 2, String.valueOf(s.exhibit), 1005, 1007);
        int blind = userWithRole(unique("无展会"), department, 2, "", 1005);
        // Only the exhibition and salesperson jobs are run, because the hall report is not read
        // here.
        run(admin, "dayBoothSalesProjectStatisticsHandler", "dayBoothSalesUserStatisticsHandler");

        // level ONE: the exhibitions of the role and the salespeople of the department
        JSONArray exhibits = postJson(login(manager), "/boothSalesDayStatistics/findBoothSalesStatisticsByexhibit.do",
                Map.of("dayTime", TODAY)).getJSONArray("data");
        // Only s's exhibition is listed, although other's was computed in the same run.
        assertEquals(List.of(s.name), exhibits.stream().map(o -> ((JSONObject) o).getString("exhibitName")).toList());
        JSONArray users = postJson(login(manager), "/boothSalesDayStatistics/findBoothSalesUserStatistics.do", Map.of("dayTime", TODAY))
                .getJSONArray("data");
        // other's salesperson, outside the department, is absent.
        assertEquals(List.of(staff), users.stream().map(o -> ((JSONObject) o).getString("userName")).toList());
        // a level ONE role without exhibitions sees none; level TWO sees the user's own figures only
        assertEquals(0, postJson(login(blind), "/boothSalesDayStatistics/findBoothSalesStatisticsByexhibit.do",
                Map.of("dayTime", TODAY)).getJSONArray("data").size());
        users = postJson(login(salesperson), "/boothSalesDayStatistics/findBoothSalesUserStatistics.do", Map.of("dayTime", TODAY))
                .getJSONArray("data");
        assertEquals(1, users.size());
        assertEquals(staff, users.getJSONObject(0).getString("userName"));
        // The admin sees other's exhibition as well, so the filtering above comes from the role
        // and not from missing data.
        assertTrue(postJson(admin, "/boothSalesDayStatistics/findBoothSalesStatisticsByexhibit.do", Map.of("dayTime", TODAY))
                .getJSONArray("data").toJSONString().contains(other.name));
    }

    @Test
    void monthReports() {
        String ticket = admin();
        Sales s = sales(user(unique("月度"), 1));
        run(ticket, "monthBoothSalesProjectStatisticsHandler", "monthBoothSalesHallStatisticsHandler");

        JSONArray byExhibit = postJson(ticket, "/boothSalesMonthStatistics/findBoothSalesStatisticsByexhibit.do",
                Map.of("monthTimes", List.of(MONTH), "exhibitIds", List.of(s.exhibit))).getJSONArray("data");
        assertEquals(1, byExhibit.size());
        // Payable 90000 and booth area 72.0 come from the three signed sales, actual 10000 + 40000
        // = 50000, and given area 9.0 from the agent sale; 33 = 1 unpaid of 3 exhibitors, and 48 =
        // 72 / 150 m².
        assertEquals("90000 50000 72.0 9.0 3 1 1 1 33 48 150.0", figures(byExhibit.getJSONObject(0), "payableAmount", "actualAmount",
                "boothArea", "boothGiveArea", "exhibitorCount", "paymentAllExhibitorCount", "downPaymentExhibitorCount",
                "unpaidExhibitorCount", "unpaidExhibitorPercentage", "boothAreaPercentage", "targetArea"));

        JSONArray byHall = postJson(ticket, "/boothSalesMonthStatistics/findBoothSalesStatisticsByHall.do",
                Map.of("monthTimes", List.of(MONTH), "halls", List.of(s.hallA, s.hallB))).getJSONArray("data");
        // Hall A has one exhibitor and it is unpaid, so 100 percent; 36 = 36 / 100 m².
        assertEquals("1 1 100 36", figures(byField(byHall, "hall", s.hallA), "exhibitorCount", "unpaidExhibitorCount",
                "unpaidExhibitorPercentage", "boothAreaPercentage"));
        JSONObject hallB = byField(byHall, "hall", s.hallB);
        assertEquals("2 1 1 0 72 70000", figures(hallB, "exhibitorCount", "paymentAllExhibitorCount", "downPaymentExhibitorCount",
                "unpaidExhibitorCount", "boothAreaPercentage", "payableAmount"));
        // With no unpaid exhibitor in hall B, the percentage is absent rather than 0.
        assertNull(hallB.get("unpaidExhibitorPercentage"));

        saleMapper.updateByPrimaryKeySelective(SmerpBoothSale.builder().id(s.sale[1]).serviceStates(10).paidAmount(20000).unpaidAmount(0).build());
        // Only the hall job is rerun, so only the hall figures are checked afterwards.
        run(ticket, "monthBoothSalesHallStatisticsHandler");
        byHall = postJson(ticket, "/boothSalesMonthStatistics/findBoothSalesStatisticsByHall.do",
                Map.of("monthTimes", List.of(MONTH), "halls", List.of(s.hallA))).getJSONArray("data");
        assertEquals("1 0", figures(byHall.getJSONObject(0), "paymentAllExhibitorCount", "unpaidExhibitorCount"));
    }

    @Test
    void monthOperateReports() {
        String ticket = admin();
        Sales s = sales(user(unique("经营"), 1));
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // Last year's row for the same exhibition: areas 10 + 5 = 15.0, payable 100 + 50 = 150,
        // actual 20 + 10 = 30, as asserted for the lastYear fields.
        operateMapper.insertSelective(SmerpBoothMonthProjectOperateStatistics.builder().exhibitId(s.exhibit)
                .monthTime(new SimpleDateFormat("yyyy-MM").format(lastYear.getTime())).selfBoothArea(10.0).agentBoothArea(5.0)
                .selfPayableAmount(100L).agentPayableAmount(50L).selfActualAmount(20L).agentActualAmount(10L).build());
        // a sale without a hall, of another exhibition, forms a row of its own
        Sales other = sales(user(unique("无展馆"), 1));
        saleMapper.insertSelective(SmerpBoothSale.builder().projectId(other.parent).serviceStates(10).boothArea(9.0).boothGiveArea(0.0)
                .actualAmount(100).paidAmount(100).unpaidAmount(0).userId(user(unique("无展馆"), 1)).boothType(1).status(1).createTime(NOW).build());
        run(ticket, "monthBoothSalesProjectOperateStatisticsHandler", "monthBoothSalesHallOperateStatisticsHandler");

        // Filtering by s's exhibition and halls keeps other's hall-less sale out of the asserted
        // rows.
        JSONArray byExhibit = postJson(ticket, "/boothSalesMonthOperateStatistics/findBoothSalesStatisticsByexhibit.do",
                Map.of("monthTime", MONTH, "exhibitIds", List.of(s.exhibit))).getJSONArray("data");
        assertEquals(1, byExhibit.size());
        JSONObject project = byExhibit.getJSONObject(0);
        // Agent: sale 3 only, 27.0 m² and 40000 paid in full. Self: sales 1 and 2, 36 + 9 = 45.0
        // m², 20000 + 30000 = 50000 payable, 10000 received and 40000 unpaid.
        assertEquals("27.0 40000 40000 0 45.0 50000 10000 40000", figures(project, "agentBoothArea", "agentPayableAmount",
                "agentActualAmount", "agentUnpaidAmount", "selfBoothArea", "selfPayableAmount", "selfActualAmount", "selfUnpaidAmount"));
        // Totals are agent plus self: 72.0 m², 90000, 50000 and 40000; target area 150.0 comes
        // from the parent's two targets.
        assertEquals("72.0 90000 50000 40000 150.0", figures(project, "boothArea", "payableAmount", "actualAmount", "unpaidAmount", "targetArea"));
        assertEquals("15.0 150 30", figures(project, "lastYearBoothArea", "lastYearPayableAmount", "lastYearActualAmount"));

        JSONArray byHall = postJson(ticket, "/boothSalesMonthOperateStatistics/findBoothSalesStatisticsByHall.do",
                Map.of("monthTime", MONTH, "halls", List.of(s.hallA, s.hallB))).getJSONArray("data");
        // Hall A counts only the signed sale 1: 36.0 m², 20000 payable, nothing received; target
        // 100.0.
        assertEquals("36.0 20000 0 20000 100.0", figures(byField(byHall, "hall", s.hallA), "boothArea", "payableAmount", "actualAmount",
                "unpaidAmount", "targetArea"));
        // Hall B: agent 27.0 plus self 9.0 = 36.0 m², 30000 + 40000 = 70000 payable, 10000 + 40000
        // received.
        assertEquals("27.0 9.0 36.0 70000 50000", figures(byField(byHall, "hall", s.hallB), "agentBoothArea", "selfBoothArea",
                "boothArea", "payableAmount", "actualAmount"));
    }

    @Test
    void salesDetails() throws Exception {
        String ticket = admin();
        Sales s = sales(user(unique("详情"), 1));
        // All five sales of the exhibition are counted, the state-5 one included, while pageSize 3
        // limits the list.
        JSONObject page = postJson(ticket, "/boothSalesStatisticsDetail/boothSaleList.do",
                Map.of("exhibitionIds", List.of(s.exhibit), "pageNum", 1, "pageSize", 3)).getJSONObject("data");
        assertEquals(5, page.getIntValue("total"));
        assertEquals(3, page.getJSONArray("list").size());

        // Each column pairs a header name with the field it reads; the export writes them in this
        // order.
        String columns = "[{\"name\":\"展商\",\"value\":\"exhibitorName\"},{\"name\":\"类型\",\"value\":\"saleTypeStr\"},"
                + "{\"name\":\"代理商\",\"value\":\"agentName\"},{\"name\":\"金额\",\"value\":\"exportActualAmount\"},"
                + "{\"name\":\"状态\",\"value\":\"serviceStatesStr\"}]";
        // Exports only the sub-project's sales, 1 and 3.
        String url = post(ticket, "/boothSalesStatisticsDetail/exportSaleDetail.do", "projectId", s.child, "exportData", columns).getString("data");
        List<List<String>> rows = sheet(url, "第一页");
        assertEquals(List.of("展商", "类型", "代理商", "金额", "状态"), rows.get(0));
        // A self sale shows a single space for the missing agent, and amounts are divided by 100,
        // so 20000 shows as 200.0.
        assertEquals(List.of(s.name + "展商1", "自售", " ", "200.0", "待付款"), rows.get(1));
        assertEquals(List.of(s.name + "展商3", "代理", s.name + "代理", "400.0", "交易完成"), rows.get(2));
        // The header row plus the two sub-project sales.
        assertEquals(3, rows.size());
        // Without exportData the export answers with code 500.
        assertEquals("500", post(ticket, "/boothSalesStatisticsDetail/exportSaleDetail.do", "projectId", s.child).getString("code"));
    }

    @Test
    void taskAssessment() {
        String ticket = admin();
        String duty = unique("考核");
        int user = user(duty, 1);
        Sales s = sales(user);
        // The parent project's id doubles as the task id, which ties the assessment to the orders
        // below through taskId.
        int task = s.parent;
        // Targets for the period are 90 m², 120000 and 4 exhibitors, from two days ago to two days
        // ahead.
        assessmentMapper.batchInsert(Collections.singletonList(SmerpProjectBoothTaskAssessment.builder().taskId(task).projectId(s.parent)
                .exhibitId(s.exhibit).area(90).money(120000).exhibit(4).beginDate(daysAgo(2)).endDate(daysAgo(-2)).dutyId(user)
                .dutyName(duty).build()));
        // counted: the duty person's order inside the period; not counted: another's, and one before the period
        order(task, user, daysAgo(1), 36.0, 30000);
        order(task, user + 1, daysAgo(1), 9.0, 10000);
        order(task, user, daysAgo(3), 9.0, 10000);
        run(ticket, "dayBoothTaskAssessmentStatisticsHandler");

        JSONArray list = post(ticket, "/boothTaskAssessmentStatistics/findBoothTaskAssessmentStatisticsByExhibit.do",
                "dayTime", TODAY, "exhibitIds", s.exhibit).getJSONArray("data");
        assertEquals(1, list.size());
        JSONObject row = list.getJSONObject(0);
        assertEquals(duty, row.getString("dutyName"));
        // One counted order: 30000 / 120000 = 25, 36 / 90 = 40, and 1 / 4 exhibitors = 25 percent.
        assertEquals("30000 36.0 1 25 40 25", figures(row, "completeMoney", "completeArea", "completeExhibit", "moneyPercent", "areaPercent",
                "exhibitPercent"));
        // The begin date comes back formatted as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(daysAgo(2)), row.getString("assessmentBeginDate"));
        // Filtering by another duty person returns no row.
        assertEquals(0, post(ticket, "/boothTaskAssessmentStatistics/findBoothTaskAssessmentStatisticsByExhibit.do",
                "dayTime", TODAY, "exhibitIds", s.exhibit, "dutyId", user + 1).getJSONArray("data").size());
    }

    /**
     * Inserts an order linked to the task with the given creator, creation date, booth area and
     * agreement amount; product type and status are fixed at 1.
     */
    private void order(int task, int creator, Date created, double area, int amount) {
        SmerpOrder order = new SmerpOrder();
        order.setTaskId(task);
        order.setProductType(1);
        order.setCreateById(creator);
        order.setCreateTime(created);
        order.setBoothArea(area);
        order.setAgreementAmount(amount);
        order.setStatus(1);
        orderMapper.insertSelective(order);
    }

    /**
     * Joins the named fields in the order given; a missing field appears as "null", so a renamed
     * field makes the comparison fail.
     */
    private static String figures(JSONObject row, String... fields) {
        return String.join(" ", Arrays.stream(fields).map(row::getString).toArray(String[]::new));
    }

    /**
     * Fails with the whole response as the message when the code is not 200, then returns the
     * exhibitor names in the order the endpoint gave them.
     */
    private static List<String> names(JSONObject resp) {
        assertEquals("200", resp.getString("code"), resp.toJSONString());
        return resp.getJSONArray("data").stream().map(o -> ((JSONObject) o).getString("exhibitorName")).toList();
    }
}
