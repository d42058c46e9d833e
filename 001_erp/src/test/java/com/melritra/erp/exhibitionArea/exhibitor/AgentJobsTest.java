/*
 * Exercises the exhibitor agent endpoints over HTTP: agents, their contacts, and the agreement
 * files whose approval state decides what the agent lists show. Each test makes its own agent,
 * named with a System.nanoTime() suffix. The helpers agent and file turn that name back into the
 * agent id and the id of its first listed file, which later calls need. Sales rows are written
 * straight into the database through the injected JdbcTemplate, and the approval detail is then
 * checked against sums of those rows.
 */
package com.melritra.erp.exhibitionArea.exhibitor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The exhibitor agents: SmdmExhibitorAgentController, SmdmExhibitorAgentContactController and
 * SmdmExhibitorAgentFileController (the agreements and their approval).
 */
class AgentJobsTest extends ApiTestBase {

    /** Only for the sales that the approval detail adds up: the sales jobs are another area's. */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void agents() {
        String t = admin();
        String name = "代理" + System.nanoTime();
        // Without businessName the create call fails with code 400.
        assertEquals("400", post(t, "/smdmExhibitorAgent/createAgent.do").getString("code"));
        Integer id = agent(t, name);
        JSONObject row = post(t, "/smdmExhibitorAgent/agentList.do", "businessName", name).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0);
        // A new agent has no agreement file yet, so its approval status comes back null.
        assertNull(row.getInteger("approvalStatus"));
        assertEquals(name, post(t, "/smdmExhibitorAgent/getExhibitorAgentById.do", "id", id).getJSONObject("data").getString("businessName"));
        assertEquals("400", post(t, "/smdmExhibitorAgent/getExhibitorAgentById.do").getString("code"));
        // The approved-agents list leaves this agent out until one of its files has approval
        // status 2; the check after the approval below shows it appearing.
        assertFalse(post(t, "/smdmExhibitorAgent/agentApproveAll.do").toJSONString().contains(name));
        assertOk(post(t, "/smdmExhibitorAgentFile/createAgent.do", "exhibitorAgentId", id, "agreementStartTime", "2026-01-01",
                "agreementEndTime", "2099-12-31"));
        assertOk(post(t, "/smdmExhibitorAgentFile/approvalStatus.do", "exhibitorAgentFileId", file(t, id), "approvalStatus", 2));
        assertTrue(post(t, "/smdmExhibitorAgent/agentApproveAll.do").toJSONString().contains(name));
        row = post(t, "/smdmExhibitorAgent/agentList.do", "businessName", name, "approvalStatus", 2).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0);
        // The list row carries the end date of the approved agreement; with an end in 2099 the
        // expire flag stays false.
        assertEquals("2099-12-31", row.getString("agreementEndTime"));
        assertEquals(false, row.getBoolean("expire"));
    }

    @Test
    void agentContacts() {
        String t = admin();
        Integer agent = agent(t, "代理联系" + System.nanoTime());
        String url = "/smdmExhibitorAgentContact/";
        assertEquals("400", post(t, url + "createContact.do", "name", "周").getString("code"));
        assertOk(post(t, url + "createContact.do", "exhibitorAgentId", agent, "name", "周", "mobile", "13600001111"));
        assertOk(post(t, url + "createContact.do", "exhibitorAgentId", agent, "name", "吴", "email", "wu@a.com"));
        JSONArray contacts = get(t, url + "findContactByExhibitorId.do", "exhibitorId", agent).getJSONArray("data");
        assertEquals(2, contacts.size());
        // The order of the contact list is not relied on, so the two ids are picked by name.
        boolean zhouFirst = "周".equals(contacts.getJSONObject(0).getString("name"));
        Integer zhou = contacts.getJSONObject(zhouFirst ? 0 : 1).getInteger("id");
        Integer wu = contacts.getJSONObject(zhouFirst ? 1 : 0).getInteger("id");
        // 吴 becomes the main contact, so after the changes below 吴 is master and 周 is not.
        assertOk(post(t, url + "modifyMainContact.do", "contactId", wu, "exhibitorId", agent));
        assertOk(post(t, url + "modifyContact.do", "id", zhou, "tel", "0755-1"));
        // Cancelling gives 周 status -1, which sorts it ahead of 吴, whose status is set to 1 next;
        // only 吴 then matches the status 1 filter of contactList.
        assertOk(post(t, url + "cancelContact.do", "contactId", zhou));
        assertOk(post(t, url + "modifyStatus.do", "contactId", wu, "status", 1));
        JSONArray all = post(t, url + "findContactByExhibitorIds.do", "exhibitorIds", agent).getJSONArray("data");
        // ordered by status: the cancelled one (-1) first
        assertEquals(-1, all.getJSONObject(0).getIntValue("status"));
        assertEquals("0755-1", all.getJSONObject(0).getString("tel"));
        assertEquals(true, all.getJSONObject(1).getBoolean("master"));
        assertEquals(false, all.getJSONObject(0).getBoolean("master"));
        assertEquals(1, post(t, url + "contactList.do", "exhibitorAgentId", agent, "status", 1).getJSONObject("data").getIntValue("total"));
    }

    @Test
    void agentFiles() {
        String t = admin();
        String name = "代理协议" + System.nanoTime();
        Integer agent = agent(t, name);
        String url = "/smdmExhibitorAgentFile/";
        // Without agreement start and end times the file is refused with 400.
        assertEquals("400", post(t, url + "createAgent.do", "exhibitorAgentId", agent).getString("code"));
        assertOk(post(t, url + "createAgent.do", "exhibitorAgentId", agent, "agreementStartTime", "2026-01-01",
                "agreementEndTime", "2026-12-31"));
        Integer file = file(t, agent);
        // Creating a file links it to the agent as its exhibitorAgentFileId, the same id the file
        // helper finds.
        assertEquals(file, post(t, "/smdmExhibitorAgent/getExhibitorAgentById.do", "id", agent).getJSONObject("data")
                .getInteger("exhibitorAgentFileId"));
        assertEquals("400", post(t, url + "updateAgent.do", "exhibitorAgentId", agent).getString("code"));
        // updateAgent is keyed by agent id, not file id, and needs fileUrl; afterwards the file
        // shows in the own-approval list with approval status 1 and the given file name.
        assertOk(post(t, url + "updateAgent.do", "exhibitorAgentId", agent, "fileUrl", "file:/a.pdf", "fileName", "a.pdf"));
        JSONObject mine = post(t, url + "ownApprovalAgentFileList.do", "businessName", name).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0);
        assertEquals(1, mine.getIntValue("approvalStatus"));
        assertEquals("a.pdf", mine.getString("fileName"));
        assertEquals(name, mine.getString("businessName"));
        // An approval call without approvalStatus is refused with 400; the next call sets 3 with a
        // remark, and the detail reads both back.
        assertEquals("400", post(t, url + "approvalStatus.do", "exhibitorAgentFileId", file).getString("code"));
        assertOk(post(t, url + "approvalStatus.do", "exhibitorAgentFileId", file, "approvalStatus", 3, "remark", "不符"));
        JSONObject detail = post(t, url + "approvalAgentDetail.do", "exhibitorAgentId", agent, "exhibitorAgentFileId", file)
                .getJSONObject("data");
        assertEquals(3, detail.getIntValue("approvalStatus"));
        assertEquals("不符", detail.getString("remark"));
        assertEquals("2026-12-31", detail.getString("agreementEndTime"));
    }

    @Test
    void approvalDetailAddsUpTheDealsDoneWithinTheAgreement() {
        String t = admin();
        Integer agent = agent(t, "代理业绩" + System.nanoTime());
        assertOk(post(t, "/smdmExhibitorAgentFile/createAgent.do", "exhibitorAgentId", agent, "agreementStartTime", "2026-01-01",
                "agreementEndTime", "2026-06-30"));
        Integer file = file(t, agent);
        String exhibit = "代理展" + System.nanoTime();
        // A project row of year 2026 is made with a unique exhibit name, and its id is read back
        // by that name so the sales can point to it.
        jdbc.update("insert into smerp_project_booth (exhibit_name, year, number) values (?, 2026, 3)", exhibit);
        Integer project = jdbc.queryForObject("select id from smerp_project_booth where exhibit_name = ?", Integer.class, exhibit);
        String booth = "insert into smerp_booth_sale (agent_id, project_id, exhibitor_id, booth_area, actual_amount, status, "
                + "service_states, create_time) values (?, ?, ?, ?, ?, ?, ?, ?)";
        // Only sales inside the agreement (2026-01-01 to 2026-06-30) with status 1 and service
        // state 10 count. Rows 1 and 2 give exhibitorCount 2, area 18 + 9 = 27 and amount 1000 +
        // 500 = 1500, and the row dated 2026-06-30 shows the end day is included.
        jdbc.update(booth, agent, project, 1, 18.0, 1000, 1, 10, "2026-03-01");
        jdbc.update(booth, agent, project, 2, 9.0, 500, 1, 10, "2026-06-30");
        jdbc.update(booth, agent, project, 3, 36.0, 9000, 1, 10, "2026-07-02");   // after the agreement
        jdbc.update(booth, agent, project, 4, 36.0, 9000, 1, 5, "2026-03-01");    // no deal yet
        jdbc.update(booth, agent, project, 5, 36.0, 9000, -1, 10, "2026-03-01");  // void
        // The advert sale is counted by the totals in its sale_content JSON: 2 + 1 = 3, returned
        // as the string "3" in area, next to its amount of 300.
        jdbc.update("insert into smerp_advert_sale (agent_id, exhibitor_id, actual_amount, status, service_states, create_time, "
                + "sale_content) values (?, 1, 300, 1, 10, '2026-02-01', '[{\"id\":0,\"total\":2},{\"id\":0,\"total\":1}]')", agent);

        JSONArray sales = post(t, "/smdmExhibitorAgentFile/approvalAgentDetail.do", "exhibitorAgentId", agent, "exhibitorAgentFileId", file)
                .getJSONObject("data").getJSONArray("voList");
        // Booth sales come first in voList with saleType 1, and advert sales second with saleType
        // 2.
        JSONObject booths = sales.getJSONObject(0);
        assertEquals(1, booths.getIntValue("saleType"));
        assertEquals(2, booths.getIntValue("exhibitorCount"));
        assertEquals(27.0, booths.getDoubleValue("area"));
        assertEquals(1500, booths.getIntValue("agreementAmount"));
        JSONObject adverts = sales.getJSONObject(1);
        assertEquals(2, adverts.getIntValue("saleType"));
        assertEquals(300, adverts.getIntValue("agreementAmount"));
        assertEquals("3", adverts.getString("area"));

        // the agent's exhibitors, with the exhibition of the sale
        JSONObject page = post(t, "/smdmExhibitorAgent/agentExhibitorList.do", "exhibitorAgentId", agent, "year", 2026)
                .getJSONObject("data");
        // Unlike the approval detail, this list counts all five booth sales of the 2026 project,
        // including the one after the agreement, the one with service state 5 and the void one.
        assertEquals(5, page.getIntValue("total"));
        assertEquals(exhibit, page.getJSONArray("list").getJSONObject(0).getString("exhibitionName"));
    }

    /**
     * Creates an agent and finds it again by name in agentAll; the first match is taken, so the
     * name must be unique.
     */
    private Integer agent(String ticket, String name) {
        assertOk(post(ticket, "/smdmExhibitorAgent/createAgent.do", "businessName", name));
        return post(ticket, "/smdmExhibitorAgent/agentAll.do", "businessName", name).getJSONArray("data").getJSONObject(0).getInteger("id");
    }

    /** The agent's current agent file. */
    private Integer file(String ticket, Integer agent) {
        // Takes the first row of the agent's file list; each test here makes at most one file per
        // agent, so that row is the one just created.
        return post(ticket, "/smdmExhibitorAgentFile/agentFileList.do", "exhibitorAgentId", agent).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getInteger("id");
    }
}
