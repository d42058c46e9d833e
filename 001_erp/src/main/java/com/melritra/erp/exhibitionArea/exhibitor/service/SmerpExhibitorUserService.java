/*
 * Declares lookups of exhibitor user records by exhibitor id or by id, save and update calls that
 * report success as a boolean, and a paged query driven by a filter bean.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmerpExhibitorUser;

import java.util.List;

public interface SmerpExhibitorUserService {

    List<SmerpExhibitorUser> findListByExhibitorId(Integer exhibitorId);

    SmerpExhibitorUser findById(Integer id);

    boolean save(SmerpExhibitorUser smerpExhibitorUser);

    boolean update(SmerpExhibitorUser smerpExhibitorUser);

    /**
     * 展商联络人分页
     * @param smerpExhibitorUser 请求入参
     */
    PageInfo<SmerpExhibitorUser> findItemByPage(SmerpExhibitorUser smerpExhibitorUser);

}
