/*
 * Declares how per-day, per-user statistics rows are stored and looked up: insert a row, update
 * the rows that match an example, and list one day's rows scoped to users.
 */
package com.melritra.erp.statistics.exhibitor.service;

import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayUserStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorDayUserStatisticsExample;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;

import java.util.List;

public interface SmerpExhibitorDayUserStatisticsService {

	void insertSelective(SmerpExhibitorDayUserStatistics exhibitorDayStatistics);

	int updateByExampleSelective(SmerpExhibitorDayUserStatistics record, SmerpExhibitorDayUserStatisticsExample example);

	/**
	 * Which users are in scope depends on the statistics level carried in the DTO.
	 */
	List<SmerpExhibitorDayUserStatistics> findByDayTimeAndUsers(AddedExhibitorStatisticsDTO exhibitorStatistics);

}
