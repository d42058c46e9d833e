/*
 * Contract for hall records: a filtered list, a paged list, save, update and delete by id, with
 * save and update reporting success as a boolean.
 */
package com.melritra.erp.config.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.config.bean.SmerpHall;

import java.util.List;

public interface SmerpHallService {
    List<SmerpHall> findAll(SmerpHall param);

    boolean save(SmerpHall param);

    boolean update(SmerpHall param);

    PageInfo<SmerpHall> findItemByPage(SmerpHall param);

    void deleteById(Integer id);
}
