/*
 * Extra exhibitor base-info queries. They cover a read of extended rows filtered by a bean, a
 * batch insert and a batch owner update over lists of base-info rows, a lookup that takes no
 * arguments, a statistics query driven by a DTO, and a total count. The batch methods return void,
 * so callers never get a row count back from them.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoExtend;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorDetailStatisticsDTO;

import java.util.List;

public interface SmdmExhibitorBaseinfoExtendMapper {
    List<SmdmExhibitorBaseinfoExtend> selectByModel(SmdmExhibitorBaseinfoExtend model);

    /**
     * <p> 批量插入参展商baseinfo </p>
     */
    void batchInsert(List<SmdmExhibitorBaseinfo> smdmExhibitorBaseinfos);

    /**
     * 查询超过规定时间未跟进的参展商
     */
    List<SmdmExhibitorBaseinfo> selectOverdueFollowUpExhibitors();

    /**
     * 跟新参展商归属人/归属部门
     */
    void batchModify(List<SmdmExhibitorBaseinfo> list);

    List<SmdmExhibitorBaseinfo> findByParams(AddedExhibitorDetailStatisticsDTO params);

    /**
     * Returns a boxed Integer, so a caller that unboxes it gets a NullPointerException if the
     * statement yields no value.
     */
    Integer selectTotalByModel(SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfoExtend);
}
