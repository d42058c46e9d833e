/*
 * Covers the exhibitor endpoints through HTTP calls under the admin ticket: exhibitors and their
 * lookups, contacts with masking and main-contact rules, contact logs and plans, and exhibition
 * status logs. It also covers other-exhibition logs, scores, files, classes and the clues pool.
 * Names carry System.nanoTime(), so name filters find only the rows of the running test. The
 * exhibitor helper creates a record and reads back its id, byField picks a row from an array by
 * one field, and total reads a page's row count. Orders that the status rules check are inserted
 * directly through JdbcTemplate.
 */
package com.melritra.erp.exhibitionArea.exhibitor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The exhibitor jobs: SmdmBusinessTypeController, SmdmExhibitorBaseInfoController,
 * SmdmExhibitorContactController, SmdmExhibitorContactLogController,
 * SmdmExhibitorContactMessageController, SmdmExhibitorExhibitionLogController,
 * SmdmExhibitorOtherExhibitionLogController, SmdmExhibitorScoreController,
 * SmdmExhibitorBaseInfoFileController, SmdmExhibitorClassifyController and
 * SmdmExhibitorCluesLibraryController.
 */
class ExhibitorJobsTest extends ApiTestBase {

    /**
     * Path prefix of the exhibitor base-info endpoints, joined with each action name.
     */
    private static final String BASE = "/smdmExhibitorBaseInfo/";

    /** Only for the orders that the exhibition status rules read: no job of this area makes them. */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void businessTypes() {
        // JSONArray is a List, so the whole data array is compared with this fixed list, order
        // included.
        assertEquals(List.of("中国本土企业", "中外合资企业", "外资企业（含港澳台）"),
                get(admin(), "/smdmBusinessType/businessTypeAll.do").getJSONArray("data"));
    }

    @Test
    void exhibitors() {
        String t = admin();
        String name = "展商" + System.nanoTime();
        // The contact passed with master true in the create call becomes the main contact, which
        // the list shows masked.
        Integer id = exhibitor(t, name, "exhibitionName", "展A",
                "contactList[0].name", "张", "contactList[0].mobile", "13911112222", "contactList[0].master", true);
        JSONObject row = post(t, BASE + "exhibitorList.do", "name", name).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // The main contact's mobile is masked down to its first three and last four digits.
        assertEquals("139****2222", row.getString("masterContact"));
        // The same name in the same exhibition is answered with code 5152; passing the exhibitor's
        // own id lets the check pass.
        assertEquals("5152", post(t, BASE + "checkExhibitorName.do", "name", name, "exhibitionName", "展A").getString("code"));
        assertOk(post(t, BASE + "checkExhibitorName.do", "id", id, "name", name, "exhibitionName", "展A"));
        // With no follow-up user yet, checkByName returns this message; once the exhibitor is
        // assigned below, the message names that user instead.
        assertEquals("当前展商未分配，请让展区经理转到你账号下", post(t, BASE + "checkByName.do", "name", name).getString("message"));
        assertOk(post(t, BASE + "updateExhibitor.do", "id", id, "shortName", "简"));
        assertEquals("简", post(t, BASE + "getExhibitorById.do", "id", id).getJSONObject("data").getString("shortName"));
        // Without id the lookup answers 400.
        assertEquals("400", post(t, BASE + "getExhibitorById.do").getString("code"));

        // handed to a user as an agent's entry: in force for the 30 follow-up days of its aging type
        Integer other = exhibitor(t, name + "乙");
        // Without userName, exhibitionName and agingType the assignment is refused with 400; the
        // full call takes a comma-separated ids list.
        assertEquals("400", post(t, BASE + "setExhibitorFollowName.do", "ids", id, "userId", 1).getString("code"));
        assertOk(post(t, BASE + "setExhibitorFollowName.do", "ids", id + "," + other, "userId", 1, "userName", "管理员",
                "exhibitionName", "展A", "agingType", 2));
        JSONObject mine = byField(post(t, BASE + "myExhibitors.do").getJSONArray("data"), "id", id);
        // Only the first ten characters, the yyyy-MM-dd part, are compared with today plus 30
        // days.
        assertEquals(LocalDate.now().plusDays(30).toString(), mine.getString("followUpEffectiveDate").substring(0, 10));
        // getExhibitorByIds takes the same comma-separated list and returns both exhibitors.
        assertEquals(2, post(t, BASE + "getExhibitorByIds.do", "ids", id + "," + other).getJSONArray("data").size());
        assertEquals("当前展商在管理员名下，请让他转到你账号下", post(t, BASE + "checkByName.do", "name", name).getString("message"));
        JSONObject small = post(t, BASE + "exhibitorListSmall.do", "name", name + "乙").getJSONObject("data");
        assertEquals(name + "乙", small.getJSONArray("list").getJSONObject(0).getString("name"));
        assertEquals("管理员", post(t, BASE + "allExhibitorListSmall.do", "name", name + "乙").getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getString("followUpName"));

        // merged: the other is disabled and its contacts move over, not as the main contact
        assertOk(post(t, "/smdmExhibitorContact/createContact.do", "exhibitorId", other, "name", "李", "abroad", 1, "master", true));
        // ids lists every exhibitor being merged, and id names the one that remains.
        assertOk(post(t, BASE + "merge.do", "ids", id + "," + other, "id", id));
        // After the merge exhibitorAll finds nothing by the other's name, and data comes back null
        // rather than as an empty array.
        assertNull(post(t, BASE + "exhibitorAll.do", "name", name + "乙").getJSONArray("data"));
        JSONArray contacts = post(t, "/smdmExhibitorContact/findContactByExhibitorIds.do", "exhibitorIds", id).getJSONArray("data");
        assertEquals(false, byField(contacts, "name", "李").getBoolean("master"));
        assertEquals(true, byField(contacts, "name", "张").getBoolean("master"));

        // mail to a contact of the exhibitor: an unknown template sends nothing and says so only in the log
        assertEquals("400", post(t, BASE + "sendEmail.do", "templateId", 1).getString("code"));
        // With receiver, template id and exhibitor the call succeeds even though template 999999
        // matches no template.
        assertOk(post(t, BASE + "sendEmail.do", "recieverEmails", "x@y.com", "templateId", 999999, "exhibitorId", id));
        // The batch form takes a JSON body with one template id and a list of receiver and
        // exhibitor pairs.
        assertOk(postJson(t, BASE + "batchSendEmail.do", Map.of("templateId", 999999,
                "list", List.of(Map.of("recieverEmail", "x@y.com", "exhibitorId", id)))));
    }

    @Test
    void exhibitorPagesCountEveryRowAndSkipByRowOffset() {
        String t = admin();
        String prefix = "分页" + System.nanoTime();
        exhibitor(t, prefix + "1", "provinceId", 1);
        exhibitor(t, prefix + "2", "provinceId", 2, "cityId", 3);
        exhibitor(t, prefix + "3", "provinceId", 2, "cityId", 2);
        // Three rows with pageSize 2 leave one row for page 2, while total still counts all 3;
        // that last row is the exhibitor made first.
        JSONObject page = post(t, BASE + "exhibitorList.do", "name", prefix, "pageNum", 2, "pageSize", 2).getJSONObject("data");
        assertEquals(3, page.getIntValue("total"));
        assertEquals(1, page.getJSONArray("list").size());
        assertEquals(prefix + "1", page.getJSONArray("list").getJSONObject(0).getString("name"));
        // Province 2 matches exhibitors 2 and 3, and city 3 narrows that to exhibitor 2; with
        // notInArea the same area leaves exhibitors 1 and 3.
        assertEquals(2, total(post(t, BASE + "exhibitorList.do", "name", prefix, "provinceId", 2)));
        assertEquals(1, total(post(t, BASE + "exhibitorList.do", "name", prefix, "provinceId", 2, "cityId", 3)));
        // notInArea: every exhibitor but those of the area
        assertEquals(2, total(post(t, BASE + "exhibitorList.do", "name", prefix, "provinceId", 2, "cityId", 3, "notInArea", 1)));
    }

    @Test
    void contacts() {
        String t = admin();
        Integer ex = exhibitor(t, "联系" + System.nanoTime());
        String create = "/smdmExhibitorContact/createContact.do";
        // an inland contact needs a mobile
        assertEquals("400", post(t, create, "exhibitorId", ex, "name", "赵", "abroad", 0).getString("code"));
        // A full inland contact saves; position and email are given so that the contact level and
        // the email masking can be checked.
        assertOk(post(t, create, "exhibitorId", ex, "name", "赵", "abroad", 0, "mobile", "13500001111", "position", "总监",
                "email", "zhao@co.com"));
        // With abroad 1 the mobile may be left out.
        assertOk(post(t, create, "exhibitorId", ex, "name", "钱", "abroad", 1, "position", "采购"));
        // With allExhibitorFlag true the mobile and email come back masked; the email keeps only
        // its first letter before the @.
        JSONArray masked = get(t, "/smdmExhibitorContact/findContactByExhibitorId.do", "exhibitorId", ex, "allExhibitorFlag", true)
                .getJSONArray("data");
        JSONObject zhao = byField(masked, "name", "赵");
        assertEquals("135****1111", zhao.getString("mobile"));
        assertEquals("z****@co.com", zhao.getString("email"));
        // Position 总监 gives contactLevel 1; after the position becomes 采购 below, the level reads
        // 3.
        assertEquals(1, zhao.getIntValue("contactLevel"));
        Integer qian = byField(masked, "name", "钱").getInteger("id");

        assertOk(post(t, "/smdmExhibitorContact/modifyMainContact.do", "contactId", qian, "exhibitorId", ex));
        assertOk(post(t, "/smdmExhibitorContact/modifyStatus.do", "contactId", zhao.getInteger("id"), "status", -1));
        assertOk(post(t, "/smdmExhibitorContact/modifyContact.do", "id", zhao.getInteger("id"), "position", "采购"));
        // 钱, now the main contact, heads this list; 赵 keeps status -1 and shows its full mobile,
        // as this list is not masked.
        JSONArray all = post(t, "/smdmExhibitorContact/findContactByExhibitorIds.do", "exhibitorIds", ex).getJSONArray("data");
        assertEquals("钱", all.getJSONObject(0).getString("name"));
        assertEquals(3, byField(all, "name", "赵").getIntValue("contactLevel"));
        assertEquals(-1, byField(all, "name", "赵").getIntValue("status"));
        assertEquals("13500001111", byField(all, "name", "赵").getString("mobile"));
        assertOk(post(t, "/smdmExhibitorContact/cancelContact.do", "contactId", qian));
        // Cancelling 钱 gives it status -1 too, so both contacts match the status -1 filter.
        JSONObject page = post(t, "/smdmExhibitorContact/contactList.do", "exhibitorId", ex, "status", -1).getJSONObject("data");
        assertEquals(2, page.getIntValue("total"));
    }

    @Test
    void contactLogsAndTheirPlans() throws Exception {
        String t = admin();
        String name = "联络" + System.nanoTime();
        Integer ex = exhibitor(t, name);
        String next = LocalDateTime.now().plusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        String create = "/smdmExhibitorContactLog/createExhibitorContactLog.do";
        // Without a contact and a contact time the log is refused with 400.
        assertEquals("400", post(t, create, "exhibitorId", ex, "type", 1).getString("code"));
        assertOk(post(t, create, "exhibitorId", ex, "contactId", 7, "contactName", "赵", "type", 1, "contactTime",
                "2026-12-01 10:00:00", "content", "首次", "nextContactId", 7, "nextContactTime", next, "nextType", 2));
        // A date without a time is accepted for contactTime, and a log without a next plan leaves
        // the exhibitor's next contact time as the first log set it.
        assertOk(post(t, create, "exhibitorId", ex, "contactId", 7, "type", 3, "contactTime", "2026-11-01"));
        assertEquals(next, post(t, BASE + "getExhibitorById.do", "id", ex).getJSONObject("data").getString("nextContactTime"));
        JSONArray logs = post(t, "/smdmExhibitorContactLog/exhibitorContactLogAll.do", "exhibitorId", ex)
                .getJSONObject("data").getJSONArray("list");
        assertEquals(2, logs.size());
        // The first log made, which also has the later contact time, is listed first; its nextType
        // comes back as nextContactType.
        assertEquals(next, logs.getJSONObject(0).getString("nextContactTime"));
        assertEquals(2, logs.getJSONObject(0).getIntValue("nextContactType"));
        assertNull(logs.getJSONObject(1).getString("nextContactTime"));
        // the plan is due within seven days
        JSONObject plan = byField(post(t, "/smdmExhibitorContactMessage/findExhibitor.do").getJSONArray("data"), "exhibitorId", ex);
        // The next contact lies two days ahead, so the exhibitor shows in findExhibitor with its
        // name.
        assertEquals(name, plan.getString("exhibitorName"));

        // a recording goes to object storage
        String path = "record/" + System.nanoTime() + ".mp3";
        byte[] sound = "RIFF....".getBytes(StandardCharsets.UTF_8);
        // The upload is made without a ticket, and its raw response body is the text true.
        assertEquals("true", uploadBody(null, "/smdmExhibitorContactLog/uploadRecord.do", "file", "r.mp3", sound, "filePath", path));
        // The storage root is the oss.dir system property, or erp-oss under the temp dir; the file
        // lands at erp/ plus the given path, and its bytes must match exactly.
        String root = System.getProperty("oss.dir", new File(System.getProperty("java.io.tmpdir"), "erp-oss").getPath());
        assertArrayEquals(sound, Files.readAllBytes(new File(root, "erp/" + path).toPath()));
    }

    @Test
    void exhibitionLogs() {
        String t = admin();
        Integer ex = exhibitor(t, "参展" + System.nanoTime(), "exhibitionName", "展A");
        String set = "/smdmExhibitorExhibitionLog/setExhibitorExhibitionStatus.do";
        assertEquals("400", post(t, set, "exhibitorId", ex).getString("code"));
        // Two calls for the same year and number keep a single log, which holds the later status
        // 2.
        assertOk(post(t, set, "exhibitorId", ex, "exhibitionStatus", 3, "number", 5, "year", 2026));
        assertOk(post(t, set, "exhibitorId", ex, "exhibitionStatus", 2, "number", 5, "year", 2026));
        JSONArray logs = post(t, "/smdmExhibitorExhibitionLog/exhibitorExhibitionLogAll.do", "exhibitorId", ex)
                .getJSONObject("data").getJSONArray("list");
        assertEquals(1, logs.size());
        assertEquals("展A", logs.getJSONObject(0).getString("exhibitionName"));
        assertEquals(2, logs.getJSONObject(0).getIntValue("exhibitionStatus"));
        // The exhibitor list filters by that status: status 2 matches, and the replaced status 3
        // no longer does.
        assertEquals(1, total(post(t, BASE + "exhibitorList.do", "id", ex, "year", 2026, "number", 5, "exhibitionStatus", 2)));
        assertEquals(0, total(post(t, BASE + "exhibitorList.do", "id", ex, "year", 2026, "exhibitionStatus", 3)));
    }

    @Test
    void exhibitionStatusFollowsTheOrdersOfThatYearAndNumber() {
        String t = admin();
        Integer ex = exhibitor(t, "订单" + System.nanoTime(), "exhibitionName", "展A");
        // A number taken from the clock keeps this task and order apart from rows of other runs;
        // max(id) picks the newest task if a number repeats.
        int number = (int) (System.nanoTime() % 100000);
        String set = "/smdmExhibitorExhibitionLog/setExhibitorExhibitionStatus.do";
        // With no order for that year and number, status 4 is refused with this message.
        assertEquals("相同年份届数未存在一笔订单,不允许设置参展状态为已参展",
                post(t, set, "exhibitorId", ex, "exhibitionStatus", 4, "number", number, "year", 2026).getString("message"));
        jdbc.update("insert into smerp_project_advert_task (year, number) values (2026, ?)", number);
        Integer task = jdbc.queryForObject("select max(id) from smerp_project_advert_task where number = ?", Integer.class, number);
        // An order of product type 2 with status 1 on that task makes the status 3 call below
        // fail.
        jdbc.update("insert into smerp_order (exhibitor_id, product_type, task_id, status) values (?, 2, ?, 1)", ex, task);
        assertEquals("相同年份届数存在一笔生效订单,不允许再设置参展状态",
                post(t, set, "exhibitorId", ex, "exhibitionStatus", 3, "number", number, "year", 2026).getString("message"));
        // an order of another product with the same task id is not this one
        jdbc.update("update smerp_order set product_type = 1 where task_id = ? and exhibitor_id = ?", task, ex);
        assertOk(post(t, set, "exhibitorId", ex, "exhibitionStatus", 3, "number", number, "year", 2026));
        // Product type 2 with status -1 refuses status 4 but still allows status 2.
        jdbc.update("update smerp_order set product_type = 2, status = -1 where task_id = ? and exhibitor_id = ?", task, ex);
        assertEquals("相同年份届数存在一笔失效订单,不允许再设置参展状态为已参展",
                post(t, set, "exhibitorId", ex, "exhibitionStatus", 4, "number", number, "year", 2026).getString("message"));
        assertOk(post(t, set, "exhibitorId", ex, "exhibitionStatus", 2, "number", number, "year", 2026));
    }

    @Test
    void otherExhibitionLogs() {
        String t = admin();
        Integer ex = exhibitor(t, "他展" + System.nanoTime());
        String show = "他展会" + System.nanoTime();
        assertOk(post(t, "/smdmExhibitorOtherExhibitionLog/save.do", "exhibitorId", ex, "exhibitionName", show, "number", 3,
                "year", 2025, "exhibitionStatus", 4));
        JSONArray logs = post(t, "/smdmExhibitorOtherExhibitionLog/list.do", "exhibitorId", ex).getJSONArray("data");
        assertEquals(show, logs.getJSONObject(0).getString("exhibitionName"));
        // The other-exhibition name and year also filter the exhibitor list.
        assertEquals(1, total(post(t, BASE + "exhibitorList.do", "otherExhibitionNames", show, "otherYear", 2025)));
        // Delete is a GET; without id it answers 400, and after a real delete the list filter
        // finds nothing.
        assertEquals("400", get(t, "/smdmExhibitorOtherExhibitionLog/delete.do").getString("code"));
        assertOk(get(t, "/smdmExhibitorOtherExhibitionLog/delete.do", "id", logs.getJSONObject(0).getInteger("id")));
        assertEquals(0, post(t, "/smdmExhibitorOtherExhibitionLog/list.do", "exhibitorId", ex).getJSONArray("data").size());
        assertEquals(0, total(post(t, BASE + "exhibitorList.do", "otherExhibitionNames", show)));
    }

    @Test
    void scores() {
        String t = admin();
        Integer ex = exhibitor(t, "评分" + System.nanoTime());
        assertOk(post(t, "/smdmExhibitorScore/createExhibitorScore.do", "exhibitorId", ex, "brandInfluence", 5, "evaluation", "好"));
        JSONObject score = post(t, "/smdmExhibitorScore/exhibitorScoreAll.do", "exhibitorId", ex).getJSONArray("data").getJSONObject(0);
        // The score records the account name admin, where other records keep 管理员 as their creator.
        assertEquals("admin", score.getString("scoreUserName"));
        assertEquals(5, score.getIntValue("brandInfluence"));
    }

    @Test
    void files() {
        String t = admin();
        Integer ex = exhibitor(t, "文件" + System.nanoTime());
        String file = "介绍" + System.nanoTime() + ".pdf";
        String url = "/smdmExhibitorBaseInfoFile/";
        // Without fileUrl the file is refused with 400.
        assertEquals("400", post(t, url + "createExhibitorFile.do", "exhibitorId", ex, "fileName", file).getString("code"));
        assertOk(post(t, url + "checkFileName.do", "fileName", file));
        assertOk(post(t, url + "createExhibitorFile.do", "exhibitorId", ex, "fileName", file, "fileUrl", "file:/x.pdf"));
        // A file name can be used only once: a second create with it and the name check both
        // answer 5152.
        assertEquals("5152", post(t, url + "createExhibitorFile.do", "exhibitorId", ex, "fileName", file, "fileUrl", "file:/y").getString("code"));
        assertEquals("5152", post(t, url + "checkFileName.do", "fileName", file).getString("code"));
        JSONArray files = post(t, url + "exhibitorFileAll.do", "exhibitorId", ex).getJSONArray("data");
        assertEquals("file:/x.pdf", files.getJSONObject(0).getString("fileUrl"));
        assertOk(post(t, url + "deleteById.do", "id", files.getJSONObject(0).getInteger("id")));
        assertEquals(0, post(t, url + "exhibitorFileAll.do", "exhibitorId", ex).getJSONArray("data").size());
    }

    @Test
    void classes() {
        JSONArray classes = post(admin(), "/smdmExhibitorClassify/exhibitorClassifyAll.do").getJSONArray("data");
        // Seven classes come back, the last being 激光, the type also given to the clues below.
        assertEquals(7, classes.size());
        assertEquals("激光", classes.getJSONObject(6).getString("name"));
    }

    @Test
    void cluesLibrary() {
        String t = admin();
        String name = "线索" + System.nanoTime();
        String url = "/smdmExhibitorCluesLibrary/";
        assertOk(post(t, url + "createExhibitor.do", "name", name, "exhibitorType", "激光", "contactName", "孙", "contactMobile", "13700001111"));
        // A taken name is refused with a message on create, and checkExhibitorName answers 500 for
        // it.
        assertEquals("公司名称重复！", post(t, url + "createExhibitor.do", "name", name).getString("message"));
        assertEquals("500", post(t, url + "checkExhibitorName.do", "name", name).getString("code"));
        JSONObject clue = post(t, url + "exhibitorList.do", "searchKey", name).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        // A clue created here is listed with the source name 平台新增.
        assertEquals("平台新增", clue.getString("sourceName"));
        Integer id = clue.getInteger("id");
        assertOk(post(t, url + "updateExhibitor.do", "id", id, "name", name, "address", "深圳"));
        assertEquals("深圳", post(t, url + "exhibitorAll.do", "name", name).getJSONArray("data").getJSONObject(0).getString("address"));

        // claimed: out of the pool, led by the user, and an exhibitor with the clue's contact
        assertEquals("领取成功", post(t, url + "addToMyExhibitors.do", "id", id, "name", name, "exhibitorType", "激光",
                "agingType", 2).getString("data"));
        // The claim reported success in data, not in code, and the claimed clue is gone from the
        // pool; agingType 2 again sets the follow-up date 30 days ahead, checked below.
        assertEquals(0, total(post(t, url + "exhibitorList.do", "searchKey", name)));
        JSONObject led = post(t, url + "exhibitorLedList.do", "ledUpId", 1, "name", name).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals("管理员", led.getString("ledUpName"));
        JSONObject ex = post(t, BASE + "exhibitorAll.do", "name", name).getJSONArray("data").getJSONObject(0);
        assertEquals(ex.getInteger("id"), led.getInteger("exhibitorBaseinfoId"));
        assertEquals("管理员", ex.getString("createBy"));
        assertEquals("激光", ex.getString("exhibitorType"));
        assertEquals(LocalDate.now().plusDays(30).toString(), ex.getString("followUpEffectiveDate").substring(0, 10));
        // The clue's contactMobile becomes the new exhibitor's contact, shown unmasked in this
        // list.
        JSONObject contact = post(t, "/smdmExhibitorContact/findContactByExhibitorIds.do", "exhibitorIds", ex.getInteger("id"))
                .getJSONArray("data").getJSONObject(0);
        assertEquals("13700001111", contact.getString("mobile"));

        // another clue of a company that is an exhibitor already is not claimed
        assertOk(post(t, url + "createExhibitor.do", "name", name + "副本"));
        // The copy, under its own name, is created and found by that name.
        Integer copy = post(t, url + "exhibitorList.do", "searchKey", name + "副本").getJSONObject("data").getJSONArray("list")
                .getJSONObject(0).getInteger("id");
        // nor renamed to a company that is there already
        assertEquals("公司名称重复！", post(t, url + "updateExhibitor.do", "id", copy, "name", name).getString("message"));
        assertEquals("500", post(t, url + "checkExhibitorName.do", "id", copy, "name", name).getString("code"));
        // Claiming it under a name that is already an exhibitor fails: data starts with 领取失败, and
        // the clue stays in the pool.
        assertTrue(post(t, url + "addToMyExhibitors.do", "id", copy, "name", name, "agingType", 1).getString("data").startsWith("领取失败"));
        assertEquals(1, total(post(t, url + "exhibitorList.do", "searchKey", name + "副本")));
    }

    /** Creates an exhibitor and gives back its id. */
    private Integer exhibitor(String ticket, String name, Object... more) {
        // Puts name in front of the extra key-value pairs, so more must come in pairs; the id is
        // then read back by name, which relies on the name being unique.
        Object[] params = new Object[more.length + 2];
        params[0] = "name";
        params[1] = name;
        System.arraycopy(more, 0, params, 2, more.length);
        assertOk(post(ticket, BASE + "createExhibitor.do", params));
        return post(ticket, BASE + "exhibitorAll.do", "name", name).getJSONArray("data").getJSONObject(0).getInteger("id");
    }

    private static JSONObject byField(JSONArray list, String field, Object value) {
        for (Object o : list) {
            // String.valueOf lets an Integer id match a field read as a string.
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        // The failure message shows the field, the value and the whole array.
        throw new AssertionError(field + "=" + value + " not in " + list);
    }

    private static int total(JSONObject page) {
        // Reads total from the data object of a page response.
        return page.getJSONObject("data").getIntValue("total");
    }
}
