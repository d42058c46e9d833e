/*
 * Read queries for exhibitor contact logs with extended fields. Callers can filter by a bean, by a
 * start and end date, or by a statistics DTO.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLogExtend;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorDetailStatisticsDTO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorContactLogExtendMapper {
    List<SmdmExhibitorContactLogExtend> selectByModel(SmdmExhibitorContactLogExtend smdmExhibitorClassify);

    List<SmdmExhibitorContactLogExtend> findByTime(@Param("startTime") Date startTime, @Param("endTime") Date endTime);

    List<SmdmExhibitorContactLogExtend> findByParams(AddedExhibitorDetailStatisticsDTO params);
}
