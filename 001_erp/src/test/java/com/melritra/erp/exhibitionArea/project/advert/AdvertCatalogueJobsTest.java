/*
 * Tests the advert type tree and the advert detail endpoints through the AdvertTestBase helpers.
 * typeJob creates a type with its children in one request, pages it, replaces its children on
 * update and deletes it. detailJob moves the remaining stock through a new total, toggles enable,
 * and deletes single adverts and lists of them. The third test builds a type with two children,
 * disables one, and adds adverts and sale rows in SQL. It then checks which adverts the top type
 * lists and how much of each was sold. find and names read rows by name.
 */
package com.melritra.erp.exhibitionArea.project.advert;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.jupiter.api.Test;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * SmerpAdvertTypeController and SmerpAdvertDetailController: the tree of advert types and the
 * adverts for sale, their stock and what has been sold of them.
 */
class AdvertCatalogueJobsTest extends AdvertTestBase {

    @Test
    void typeJob() {
        String ticket = admin();
        String name = unique("户外");
        // The children travel in the parent's advertTypeList, so one call makes the parent and
        // both children.
        assertOk(postJson(ticket, "/smerpAdvertType/create.do", new JSONObject().fluentPut("name", name)
                .fluentPut("advertTypeList", List.of(new JSONObject().fluentPut("name", name + "道旗"), new JSONObject().fluentPut("name", name + "桁架")))));
        // The name lookup returns the parent with its children nested; find picks the parent.
        JSONObject top = find(post(ticket, "/smerpAdvertType/advertTypeList.do", "name", name).getJSONArray("data"), name);
        assertEquals(2, top.getJSONArray("advertTypeList").size());
        // a page of top-level types, each with all its children
        JSONObject paged = post(ticket, "/smerpAdvertType/advertTypeAll.do", "name", name, "pageSize", 1).getJSONObject("data");
        // total counts the parent alone; its two children come nested in it.
        assertEquals(1, paged.getIntValue("total"));
        assertEquals(2, paged.getJSONArray("list").getJSONObject(0).getJSONArray("advertTypeList").size());
        int id = top.getIntValue("id");
        int kept = find(top.getJSONArray("advertTypeList"), name + "道旗").getIntValue("id");
        // findById on a child returns the parent's id as parentId.
        assertEquals(id, post(ticket, "/smerpAdvertType/findById.do", "id", kept).getJSONObject("data").getIntValue("parentId"));

        // the children sent are kept or added; the others are removed
        assertOk(postJson(ticket, "/smerpAdvertType/update.do", new JSONObject().fluentPut("id", id).fluentPut("name", name)
                .fluentPut("advertTypeList", List.of(new JSONObject().fluentPut("id", kept).fluentPut("name", name + "道旗2"),
                        new JSONObject().fluentPut("name", name + "灯箱")))));
        top = find(post(ticket, "/smerpAdvertType/advertTypeList.do", "name", name).getJSONArray("data"), name);
        // The renamed kept child comes first, then the new one.
        assertEquals(List.of(name + "道旗2", name + "灯箱"), names(top.getJSONArray("advertTypeList")));

        // After the delete the name lookup returns nothing.
        assertOk(post(ticket, "/smerpAdvertType/delete.do", "id", id));
        assertEquals(0, post(ticket, "/smerpAdvertType/advertTypeList.do", "name", name).getJSONArray("data").size());
        // delete and findById without id both answer 400.
        assertEquals("400", post(ticket, "/smerpAdvertType/delete.do").getString("code"));
        assertEquals("400", post(ticket, "/smerpAdvertType/findById.do").getString("code"));
    }

    @Test
    void detailJob() {
        String ticket = admin();
        String name = unique("道旗");
        // remainCount starts at 10, the count the advert was made with.
        int id = advert(ticket, name, 100000, 80000, 10);
        JSONObject detail = post(ticket, "/smerpAdvertDetail/findById.do", "id", id).getJSONObject("data");
        assertEquals(10, detail.getIntValue("remainCount"));

        // a new total moves the remaining count by the difference
        jdbc.update("update smerp_advert_detail set remain_count = 6 where id = ?", id);
        // Remaining 6 of a total of 10 means 4 sold; raising the total to 12 adds 2, so remaining
        // becomes 6 + (12 - 10) = 8.
        assertOk(post(ticket, "/smerpAdvertDetail/update.do", "id", id, "totalCount", 12));
        assertEquals(8, remain(id));
        // An update without id is refused.
        assertEquals("400", post(ticket, "/smerpAdvertDetail/update.do", "totalCount", 12).getString("code"));

        assertOk(post(ticket, "/smerpAdvertDetail/updateEnableStatus.do", "id", id, "enable", 0));
        assertEquals(0, post(ticket, "/smerpAdvertDetail/advertDetailAll.do", "name", name).getJSONObject("data")
                .getJSONArray("list").getJSONObject(0).getIntValue("enable"));
        // updateEnableStatus without enable is refused.
        assertEquals("400", post(ticket, "/smerpAdvertDetail/updateEnableStatus.do", "id", id).getString("code"));

        // Its name starts with name, so the final name query covers both adverts.
        int other = advert(ticket, name + "b", 1, 1, 1);
        assertOk(post(ticket, "/smerpAdvertDetail/delete.do", "id", id));
        // batchDelete takes a list of ids; here it holds just the one.
        assertOk(post(ticket, "/smerpAdvertDetail/batchDelete.do", "ids", other));
        assertEquals(0, post(ticket, "/smerpAdvertDetail/advertDetailAll.do", "name", name).getJSONObject("data").getIntValue("total"));
        assertEquals("400", post(ticket, "/smerpAdvertDetail/batchDelete.do").getString("code"));
        assertEquals("400", post(ticket, "/smerpAdvertDetail/delete.do").getString("code"));
    }

    @Test
    void advertsOfATypeAreThoseOfItsEnabledSubTypesWithWhatWasSold() {
        String ticket = admin();
        String name = unique("会刊");
        assertOk(postJson(ticket, "/smerpAdvertType/create.do", new JSONObject().fluentPut("name", name)
                .fluentPut("advertTypeList", List.of(new JSONObject().fluentPut("name", name + "内页"), new JSONObject().fluentPut("name", name + "封底")))));
        // Ids of the parent and both children are read from the table by name.
        int top = intOf("select id from smerp_advert_type where name = ?", name);
        int inner = intOf("select id from smerp_advert_type where name = ?", name + "内页");
        int back = intOf("select id from smerp_advert_type where name = ?", name + "封底");
        int sold = advert(ticket, name + "A", 100, 100, 10);
        int unsold = advert(ticket, name + "B", 100, 100, 10);
        int hidden = advert(ticket, name + "C", 100, 100, 10);
        // A and B go under the child 内页 and C under 封底, which is then disabled.
        jdbc.update("update smerp_advert_detail set type_id = ? where id in (?, ?)", inner, sold, unsold);
        jdbc.update("update smerp_advert_detail set type_id = ? where id = ?", back, hidden);
        jdbc.update("update smerp_advert_type set enable = 0 where id = ?", back);
        // an approved contract (7) and a sale awaiting payment (8) count as sold; a rejected contract (6) does not
        for (int[] sale : new int[][] {{7, 2}, {8, 3}, {6, 4}}) {
            // sale_content is a JSON list of {id, total}; every sale names advert A with the
            // quantity from the pair.
            insert("insert into smerp_advert_sale (service_states, status, exhibitor_name, sale_content) values (?, 1, ?, ?)",
                    sale[0], name, "[{\"id\":" + sold + ",\"total\":" + sale[1] + "}]");
        }

        // Listing by the top type covers the adverts of its enabled children, so C is left out.
        JSONArray list = post(ticket, "/smerpAdvertDetail/advertDetailAll.do", "typeId", top).getJSONObject("data").getJSONArray("list");
        // B is listed ahead of A.
        assertEquals(List.of(name + "B", name + "A"), names(list));
        assertEquals(name + "内页", list.getJSONObject(1).getString("typeName"));
        // buyCount sums the counted sales, 2 + 3 = 5; the rejected 4 is left out.
        assertEquals(5, list.getJSONObject(1).getIntValue("buyCount"));
        // An advert with no counted sale has no buyCount at all, rather than 0.
        assertNull(list.getJSONObject(0).getInteger("buyCount"));

        JSONArray sales = post(ticket, "/smerpAdvertDetail/listAdvertSaleByDetailId.do", "detailId", sold).getJSONArray("data");
        // Only the two counted sales come back for A.
        assertEquals(2, sales.size());
        assertEquals(name + "A", sales.getJSONObject(0).getString("detailName"));
    }

    /**
     * Returns the first row whose name matches, or fails the test with that name when none does.
     */
    private static JSONObject find(JSONArray list, String name) {
        return list.stream().map(o -> (JSONObject) o).filter(o -> name.equals(o.getString("name"))).findFirst()
                .orElseThrow(() -> new AssertionError(name));
    }

    /**
     * Names in list order, so assertions also check ordering.
     */
    private static List<String> names(JSONArray list) {
        return list.stream().map(o -> ((JSONObject) o).getString("name")).collect(java.util.stream.Collectors.toList());
    }
}
