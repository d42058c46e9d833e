/*
 * Declares how per-day exhibition statistics rows are stored and looked up: insert a row, update
 * the rows that match an example, and list one day's rows scoped by exhibition.
 */
package com.melritra.erp.statistics.exhibitor.service;

import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayStatisticsExample;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;

import java.util.List;

public interface SmerpExhibitorDayStatisticsService {

	void insertSelective(SmerpExhibitorDayStatistics exhibitorDayStatistics);

	/**
	 * Returns the number of rows that the update changed.
	 */
	int updateByExampleSelective(SmerpExhibitorDayStatistics record, SmerpExhibitorDayStatisticsExample example);

	List<SmerpExhibitorDayStatistics> findByDayTimeAndExhibition(AddedExhibitorStatisticsDTO exhibitorStatistics);

}
