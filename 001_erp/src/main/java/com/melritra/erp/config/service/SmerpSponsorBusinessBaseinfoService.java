/*
 * Contract for sponsor business base-info records: filtered and paged listing, save, update,
 * delete by id, lookup by id, and selection by name, which returns a list because several records
 * may share a name.
 */
package com.melritra.erp.config.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.config.bean.SmerpSponsorBusinessBaseinfo;

import java.util.List;

public interface SmerpSponsorBusinessBaseinfoService {

    List<SmerpSponsorBusinessBaseinfo> findAll(SmerpSponsorBusinessBaseinfo param);

    boolean save(SmerpSponsorBusinessBaseinfo param);

    boolean update(SmerpSponsorBusinessBaseinfo param);

    PageInfo<SmerpSponsorBusinessBaseinfo> findItemByPage(SmerpSponsorBusinessBaseinfo param);

    void deleteById(Integer id);

    List<SmerpSponsorBusinessBaseinfo> selectByName(String name);

    SmerpSponsorBusinessBaseinfo findById(Integer id);
}
