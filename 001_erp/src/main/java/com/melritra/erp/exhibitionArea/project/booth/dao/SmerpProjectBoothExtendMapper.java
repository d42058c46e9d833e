/*
 * Handles project booth queries that return SmerpProjectBoothExtend, plus batch writes that take
 * lists of plain SmerpProjectBooth.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothExtend;

import java.util.List;

public interface SmerpProjectBoothExtendMapper {

    List<SmerpProjectBoothExtend> selectByModel(SmerpProjectBoothExtend projectBoothExtend);

    List<SmerpProjectBoothExtend> selectProjectBoothsById(Integer boothId);

    /**
     * Declared void, so the caller gets no count of the rows written.
     */
    void batchInsert(List<SmerpProjectBooth> projectBoothList);

    /**
     * Also void; whether each booth in the list was changed can't be told from the return value.
     */
    void batchModify(List<SmerpProjectBooth> projectBoothList);

    List<SmerpProjectBoothExtend> findByIdOrParentId(Integer projectId);
}
