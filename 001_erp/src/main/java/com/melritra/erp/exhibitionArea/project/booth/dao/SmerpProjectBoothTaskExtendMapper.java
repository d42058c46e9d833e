/*
 * Holds task queries beyond the basic ones: a filtered list of SmerpProjectBoothTaskExtend and a
 * lookup of project ids.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.common.dao.BaseMapper;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskExtend;

import java.util.List;

public interface SmerpProjectBoothTaskExtendMapper extends BaseMapper{
    List<SmerpProjectBoothTaskExtend> selectByModel(SmerpProjectBoothTaskExtend task);

    /**
     * Returns only ids, as an Integer list that MyBatis leaves empty when nothing matches.
     */
    List<Integer> selectProjectIdsByUserId(Integer userId);
}
