/*
 * Contract for other-exhibit records: a full list, lookup by id, save, update, delete, paged
 * selection, and a search by exhibit name that also takes an offPriceExhibit value.
 */
package com.melritra.erp.config.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.config.bean.SmerpOtherExhibit;

import java.util.List;

public interface SmerpOtherExhibitService {

    List<SmerpOtherExhibit> findAll();

    SmerpOtherExhibit findById(Integer id);

    void deleteById(Integer id);

    boolean save(SmerpOtherExhibit smerpOtherExhibit);

    boolean update(SmerpOtherExhibit smerpOtherExhibit);

    PageInfo<SmerpOtherExhibit> selectPageByPageParam(SmerpOtherExhibit smerpOtherExhibit);

    List<SmerpOtherExhibit> findListByExihibitName(String exhibitName, Integer offPriceExhibit);
}
