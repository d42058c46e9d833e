/*
 * Stamps a BaseBean with who created or last changed it, taking the user's id and name from either
 * a session or a user record; all four overloads go through one fill step.
 */
package com.melritra.erp.utils;

import com.melritra.common.bean.BaseBean;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.UserSession;

import java.util.Date;

/**
 * Fills the creator and last-updater fields of a record from the acting user.
 */
public final class SupplementBasicUtil {

    private SupplementBasicUtil() {
    }

    public static void supplementBasic(BaseBean bean, UserSession session) {
        fill(bean, session.getUserId(), session.getName(), true);
    }

    public static void supplementBasic(BaseBean bean, SmdmUser user) {
        fill(bean, user.getId(), user.getName(), true);
    }

    public static void supplementLastUpdate(BaseBean bean, UserSession session) {
        fill(bean, session.getUserId(), session.getName(), false);
    }

    public static void supplementLastUpdate(BaseBean bean, SmdmUser user) {
        fill(bean, user.getId(), user.getName(), false);
    }

    private static void fill(BaseBean bean, Integer userId, String name, boolean create) {
        // One timestamp is taken, so on creation the create and last-update times are equal.
        Date now = new Date();
        if (create) {
            bean.setCreateById(userId);
            bean.setCreateBy(name);
            bean.setCreateTime(now);
        }
        // Both modes set the last-updater fields; only creation writes the creator id, name and
        // time.
        bean.setLastUpdateBy(name);
        bean.setLastUpdateTime(now);
    }
}
