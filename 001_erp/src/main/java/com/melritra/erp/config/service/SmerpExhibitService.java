/*
 * Contract for exhibit records: a full list, a paged list, lookup by id in an extended form, save,
 * update and delete. It also offers name lookups by a list of ids, by exhibit name and by the user
 * in charge.
 */
package com.melritra.erp.config.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.config.bean.SmerpExhibit;
import com.melritra.erp.config.bean.SmerpExhibitExtend;

import java.util.List;

public interface SmerpExhibitService {

    List<SmerpExhibit> findAll();

    SmerpExhibitExtend findById(Integer id);

    void deleteById(Integer id);

    boolean save(SmerpExhibit exhibit);

    boolean update(SmerpExhibit exhibit);

    PageInfo<SmerpExhibitExtend> selectPageByPageParam(SmerpExhibit smerpExhibit);

    List<String> findNamesByIds(List<Integer> projectExhibitIds);

    List<SmerpExhibit> findListByExihibitName(String exhibitName, Integer offPriceExhibit);

    /**
     * 得到当前用户的负责的展会名称
     *
     * @param userId
     * @return
     */
    List<String> findExhibitNameByUserId(Integer userId);
}
