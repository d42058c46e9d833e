/*
 * Checks create, change, list and delete for halls, sponsor companies, subsidy policies and agent
 * files, all with the admin's login. The "All" lists of halls, subsidy policies and agent files
 * are called with no login, and that works. A create call for agent files without a login gets
 * 401. Missing names or ids give 400. Deletes remove the row, except that a sponsor company named
 * by a booth sale is refused until that link is cleared.
 */
package com.melritra.erp.config;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

/**
 * SmerpHallController, SmerpSponsorBusinessBaseinfoController, SmerpSubsidyPolicyController and
 * SmerpAgentFileController.
 */
class ReferenceConfigJobsTest extends ConfigTestBase {

    @Test
    void halls() {
        String ticket = admin();
        // The nanoTime suffix makes the hall name unique, so the filtered calls find only this
        // row.
        String hall = "H" + System.nanoTime();
        // A hall without a name is refused with 400, and so is a change that has an id but no
        // name.
        assertEquals("400", post(ticket, "/smerpHall/createHall.do").getString("code"));
        assertOk(post(ticket, "/smerpHall/createHall.do", "hall", hall));
        // the whole list needs no login
        Integer id = post(null, "/smerpHall/hallAll.do", "hall", hall).getJSONArray("data").getJSONObject(0).getInteger("id");
        assertEquals("400", post(ticket, "/smerpHall/modifyHall.do", "id", id).getString("code"));
        assertOk(post(ticket, "/smerpHall/modifyHall.do", "id", id, "hall", hall + "x"));
        JSONObject page = post(ticket, "/smerpHall/hallList.do", "hall", hall + "x").getJSONObject("data");
        assertEquals(1, page.getIntValue("total"));
        assertEquals(id, page.getJSONArray("list").getJSONObject(0).getInteger("id"));
        // Deleting removes the row itself, as the count of 0 shows.
        assertOk(post(ticket, "/smerpHall/deleteHall.do", "id", id));
        assertEquals(0, count("from smerp_hall where id = ?", id));
    }

    @Test
    void sponsorCompanies() {
        String ticket = admin();
        String name = "主办" + System.nanoTime();
        // A company without a Chinese name is refused with 400.
        assertEquals("400", post(ticket, "/smerpSponsorBusinessBaseinfo/createSponsorBusiness.do", "nameEn", "x").getString("code"));
        assertOk(post(ticket, "/smerpSponsorBusinessBaseinfo/createSponsorBusiness.do", "name", name, "bank", "银行", "stampUrlCn", "file:/s.png"));
        JSONObject sponsor = post(ticket, "/smerpSponsorBusinessBaseinfo/sponsorBusinessAll.do", "name", name).getJSONArray("data").getJSONObject(0);
        assertEquals("银行", sponsor.getString("bank"));
        Integer id = sponsor.getInteger("id");
        // A change without an id is refused with 400.
        assertEquals("400", post(ticket, "/smerpSponsorBusinessBaseinfo/modifySponsorBusiness.do", "name", name).getString("code"));
        // The change sends only the bank. The stamp URL read back later is still the one set at
        // creation, so fields that are left out are kept.
        assertOk(post(ticket, "/smerpSponsorBusinessBaseinfo/modifySponsorBusiness.do", "id", id, "bank", "新银行"));
        JSONObject page = post(ticket, "/smerpSponsorBusinessBaseinfo/sponsorBusinessList.do", "id", id).getJSONObject("data");
        assertEquals("新银行", page.getJSONArray("list").getJSONObject(0).getString("bank"));
        assertEquals("file:/s.png", page.getJSONArray("list").getJSONObject(0).getString("stampUrlCn"));

        // a company that a booth sale names cannot be deleted
        int sale = insert("insert into smerp_booth_sale (sponsor_id, booth) values (?, 'A1')", id);
        JSONObject refused = post(ticket, "/smerpSponsorBusinessBaseinfo/deleteSponsorBusiness.do", "id", id);
        assertEquals("500", refused.getString("code"));
        assertEquals("此主办公司已与展位销售有关联，不能删除！", refused.getString("message"));
        // Clearing the sale's sponsor_id removes the link, and after that the delete succeeds and
        // the row is gone.
        sql("update smerp_booth_sale set sponsor_id = null where id = ?", sale);
        assertOk(post(ticket, "/smerpSponsorBusinessBaseinfo/deleteSponsorBusiness.do", "id", id));
        assertEquals(0, count("from smerp_sponsor_business_baseinfo where id = ?", id));
    }

    @Test
    void subsidyPolicies() {
        String ticket = admin();
        String name = "补贴" + System.nanoTime();
        // A policy without a name is refused with 400.
        assertEquals("400", post(ticket, "/smerpSubsidyPolicy/createSubsidyPolicy.do").getString("code"));
        assertOk(post(ticket, "/smerpSubsidyPolicy/createSubsidyPolicy.do", "name", name));
        // The full list is read with no login.
        Integer id = post(null, "/smerpSubsidyPolicy/subsidyPolicyAll.do", "name", name).getJSONArray("data").getJSONObject(0).getInteger("id");
        // A change with an id but no name is refused with 400.
        assertEquals("400", post(ticket, "/smerpSubsidyPolicy/modifySubsidyPolicy.do", "id", id).getString("code"));
        assertOk(post(ticket, "/smerpSubsidyPolicy/modifySubsidyPolicy.do", "id", id, "name", name + "x"));
        assertEquals(1, post(ticket, "/smerpSubsidyPolicy/subsidyPolicyList.do", "name", name + "x").getJSONObject("data").getIntValue("total"));
        assertOk(post(ticket, "/smerpSubsidyPolicy/deleteSubsidyPolicy.do", "id", id));
        // After the delete no row with this id remains.
        assertEquals(0, count("from smerp_subsidy_policy where id = ?", id));
    }

    @Test
    void agentFiles() {
        String ticket = admin();
        String name = "代理资料" + System.nanoTime();
        // A file without a name is refused with 400.
        assertEquals("400", post(ticket, "/smerpAgentFile/createAgentFile.do").getString("code"));
        assertOk(post(ticket, "/smerpAgentFile/createAgentFile.do", "name", name));
        // The full list is read with no login, and it carries the creator's display name.
        JSONObject file = post(null, "/smerpAgentFile/agentFileAll.do", "name", name).getJSONArray("data").getJSONObject(0);
        Integer id = file.getInteger("id");
        assertEquals("管理员", file.getString("createBy"));
        // A change without an id is refused with 400.
        assertEquals("400", post(ticket, "/smerpAgentFile/modifyAgentFile.do", "name", name).getString("code"));
        assertOk(post(ticket, "/smerpAgentFile/modifyAgentFile.do", "id", id, "name", name + "x"));
        assertEquals(1, post(ticket, "/smerpAgentFile/agentFileList.do", "name", name + "x").getJSONObject("data").getIntValue("total"));
        assertOk(post(ticket, "/smerpAgentFile/deleteAgentFile.do", "id", id));
        // After the delete the name is gone from the full list.
        assertFalse(post(null, "/smerpAgentFile/agentFileAll.do").toJSONString().contains(name));
        // the others need a login
        assertEquals("401", post(null, "/smerpAgentFile/createAgentFile.do", "name", name).getString("code"));
    }
}
