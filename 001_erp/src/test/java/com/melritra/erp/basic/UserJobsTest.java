/*
 * Covers the user lifecycle, password changes, batch removal and logout, and the access rules
 * applied to every request. It checks stored passwords through the mapper: the client sends md5 of
 * the password, and the stored value is md5 of what was sent. One test changes the admin's
 * password and then sets it back.
 */
package com.melritra.erp.basic;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melritra.common.utils.Md5Util;
import com.melritra.erp.ApiTestBase;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.dao.SmdmUserMapper;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * SmdmUserController: login through the sign-in stand-in, users and passwords; and the access
 * rules of the web framework that every job rests on.
 */
class UserJobsTest extends ApiTestBase {

    @Autowired
    private SmdmUserMapper userMapper;

    @Test
    void userLifecycle() {
        String ticket = admin();
        String username = "u" + System.nanoTime();
        // The mobile number is optional, since the batch test creates a user without one.
        assertOk(post(ticket, "/smdmUser/createUser.do", "username", username, "name", "张三",
                "departmentId", 1, "roleId", 1, "mobile", "13900000000"));
        // The parameter here is userName, while the list filters on username.
        assertEquals(Boolean.TRUE, get(ticket, "/smdmUser/isExist.do", "userName", username).getBoolean("data"));

        JSONArray page = get(ticket, "/smdmUser/userList.do", "username", username).getJSONObject("data").getJSONArray("list");
        assertEquals(1, page.size());
        Integer id = page.getJSONObject(0).getInteger("id");
        JSONObject user = get(ticket, "/smdmUser/findUserById.do", "id", id).getJSONObject("data");
        assertEquals("总部", user.getString("departmentName"));
        assertEquals("管理员", user.getString("roleName"));

        assertOk(post(ticket, "/smdmUser/modifyUser.do", "id", id, "name", "李四", "roleId", 1));
        assertEquals("李四", get(ticket, "/smdmUser/findUserById.do", "id", id).getJSONObject("data").getString("name"));
        // After a reset the stored value is md5 of md5("123456"), which is the same hashing that
        // modifyPasswd applies below.
        assertOk(get(ticket, "/smdmUser/resetPasswd.do", "id", id));
        assertEquals(Md5Util.md5(Md5Util.md5("123456")), userMapper.selectByPrimaryKey(id).getPassword());

        // removeUser moves the user from userList to disabledList.
        assertOk(get(ticket, "/smdmUser/removeUser.do", "id", id));
        JSONArray disabled = get(ticket, "/smdmUser/disabledList.do", "username", username).getJSONObject("data").getJSONArray("list");
        assertEquals(1, disabled.size());
        assertEquals(0, get(ticket, "/smdmUser/userList.do", "username", username).getJSONObject("data").getJSONArray("list").size());
    }

    @Test
    void passwordChangeNeedsTheOldPasswordAndANewOne() {
        String ticket = admin();
        // The same old and new password gives 5151, a missing newPassword gives 400, and a wrong
        // old password gives 500.
        assertEquals("5151", post(ticket, "/smdmUser/modifyPasswd.do", "password", "x", "newPassword", "x").getString("code"));
        assertEquals("400", post(ticket, "/smdmUser/modifyPasswd.do", "password", "x").getString("code"));
        assertEquals("500", post(ticket, "/smdmUser/modifyPasswd.do", "password", "wrong", "newPassword", "n").getString("code"));
        String newPassword = Md5Util.md5("654321");
        assertOk(post(ticket, "/smdmUser/modifyPasswd.do", "password", Md5Util.md5("123456"), "newPassword", newPassword));
        // The admin is user 1, and the stored value is md5 of the md5 the client sent.
        assertEquals(Md5Util.md5(newPassword), userMapper.selectByPrimaryKey(1).getPassword());
        // Sets the admin password back, so the account ends as it began.
        assertOk(post(ticket, "/smdmUser/modifyPasswd.do", "password", newPassword, "newPassword", Md5Util.md5("123456")));
    }

    @Test
    void batchRemoveAndLogout() {
        String ticket = admin();
        String name = "b" + System.nanoTime();
        assertOk(post(ticket, "/smdmUser/createUser.do", "username", name, "name", name, "departmentId", 1, "roleId", 1));
        Integer id = get(ticket, "/smdmUser/userList.do", "username", name).getJSONObject("data").getJSONArray("list").getJSONObject(0).getInteger("id");
        // With no ids, batchRemove gives 400; a removed user gets enable -1.
        assertEquals("400", post(ticket, "/smdmUser/batchRemove.do").getString("code"));
        assertOk(post(ticket, "/smdmUser/batchRemove.do", "ids", id));
        assertEquals(-1, userMapper.selectByPrimaryKey(id).getEnable());
        assertTrue(get(ticket, "/smdmUser/userAll.do").getJSONArray("data").size() >= 1);

        assertOk(post(ticket, "/smdmUser/logout.do"));
        // After logout the same ticket gets 401, both on the ERP and on the sign-in service.
        assertEquals("401", get(ticket, "/smdmUser/userList.do").getString("code"));
        // the sign-in service ended the ticket too
        assertEquals("401", get(ticket, "/smdmUser/login.do").getString("code"));
    }

    @Test
    void accessRules() {
        // a user without a role is refused at login, and the sign-in ticket is ended
        SmdmUser noRole = SmdmUser.builder().username("n" + System.nanoTime()).name("王五").enable(1).build();
        userMapper.insertSelective(noRole);
        String noRoleTicket = SSO.issue(noRole.getId());
        // Login without a role gives 800 and ends the ticket, so a retry gives 401.
        assertEquals("800", get(noRoleTicket, "/smdmUser/login.do").getString("code"));
        assertEquals("401", get(noRoleTicket, "/smdmUser/login.do").getString("code"));

        // an @ExculdeLogin method answers without a ticket; any other asks for one
        assertOk(get(null, "/smerpYear/yearList.do"));
        assertEquals("401", get(null, "/smdmCountry/countryAll.do").getString("code"));

        // a logged-in user may call only the URLs among the auths of the role
        String admin = admin();
        String roleName = "r" + System.nanoTime();
        // The role is bound to only one auth, /smdmUser/userAll.do.
        assertOk(post(admin, "/smerpRole/createRole.do", "name", roleName, "departmentId", 1, "level", 3));
        Integer roleId = post(admin, "/smerpRole/roleAll.do", "name", roleName).getJSONArray("data").getJSONObject(0).getInteger("id");
        Integer userListAuth = authId(admin, "/smdmUser/userAll.do");
        assertOk(post(admin, "/smerpRoleAuth/roleAuthBind.do", "roleId", roleId, "auths", userListAuth));
        String username = "a" + System.nanoTime();
        assertOk(post(admin, "/smdmUser/createUser.do", "username", username, "name", username, "departmentId", 1, "roleId", roleId));
        Integer userId = get(admin, "/smdmUser/userList.do", "username", username).getJSONObject("data").getJSONArray("list").getJSONObject(0).getInteger("id");

        String ticket = login(userId);
        // userList is not among the role's auths, so it is refused with 403.
        assertEquals("403", get(ticket, "/smdmUser/userList.do").getString("code"));
        // an @ExculdeSecurity method needs only the login
        assertOk(get(ticket, "/smdmCountry/countryAll.do"));

        // a missing required parameter is answered with badParameter
        assertEquals("400", get(ticket, "/smdmArea/findAreaById.do").getString("code"));
        // A 400 answer carries no data object.
        assertNull(get(ticket, "/smdmArea/findAreaById.do").getJSONObject("data"));
    }

    /**
     * Looks up the id of the auth whose url matches, throwing AssertionError with the url when
     * none does.
     */
    private Integer authId(String ticket, String url) {
        for (Object o : get(ticket, "/smerpAuth/findAuthAll.do").getJSONArray("data")) {
            if (url.equals(((JSONObject) o).getString("url"))) {
                return ((JSONObject) o).getInteger("id");
            }
        }
        throw new AssertionError(url);
    }
}
