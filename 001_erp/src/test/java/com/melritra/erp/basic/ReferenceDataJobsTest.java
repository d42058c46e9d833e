/*
 * Checks the region, trade, industry and year lists against fixed seed data, with exact counts, so
 * adding seed rows changes the expected numbers. Province 2 has two cities, and area lookups are
 * by city id.
 */
package com.melritra.erp.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.erp.ApiTestBase;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The reference data stored in MariaDB: SmdmCountryController, SmdmProvinceController,
 * SmdmCityController, SmdmAreaController, SmdmTradeController, SmdmIndustryController, and
 * SmerpYearController.
 */
class ReferenceDataJobsTest extends ApiTestBase {

    @Test
    void regions() {
        String ticket = admin();
        assertEquals("中国", get(ticket, "/smdmCountry/countryAll.do").getJSONArray("data").getJSONObject(0).getString("country"));
        assertEquals("广东省", get(ticket, "/smdmProvince/findProvinceById.do", "id", 2).getJSONObject("data").getString("province"));
        // Each count is exact: 2 provinces, 3 cities and 4 areas in total.
        assertEquals(2, get(ticket, "/smdmProvince/provinceList.do").getJSONArray("data").size());

        JSONArray cities = get(ticket, "/smdmCity/findCityByPid.do", "pid", 2).getJSONArray("data");
        assertEquals(2, cities.size());
        assertEquals("深圳市", get(ticket, "/smdmCity/findSmdmCityById.do", "id", 3).getJSONObject("data").getString("city"));
        assertEquals(3, get(ticket, "/smdmCity/cityList.do").getJSONArray("data").size());

        // pid here is a city id, so city 1 has two areas.
        JSONArray areas = get(ticket, "/smdmArea/findAreaByPid.do", "pid", 1).getJSONArray("data");
        assertEquals(2, areas.size());
        assertEquals("南山区", get(ticket, "/smdmArea/findAreaById.do", "id", 4).getJSONObject("data").getString("area"));
        assertEquals(4, get(ticket, "/smdmArea/areaList.do").getJSONArray("data").size());
    }

    @Test
    void tagsAndYears() {
        String ticket = admin();
        assertTrue(post(ticket, "/smdmTrade/tradeList.do").getJSONArray("data").stream()
                .anyMatch(o -> "机械".equals(((JSONObject) o).getString("name"))));
        assertTrue(post(ticket, "/smdmIndustry/industryList.do").getJSONArray("data").stream()
                .anyMatch(o -> "制造".equals(((JSONObject) o).getString("name"))));

        // yearList is called with no ticket, which it accepts, as the access rules test also
        // shows.
        JSONArray years = get(null, "/smerpYear/yearList.do").getJSONArray("data");
        // The first year is the next one, reckoned from the test machine's own clock.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + 1, years.getInteger(0));
    }
}
