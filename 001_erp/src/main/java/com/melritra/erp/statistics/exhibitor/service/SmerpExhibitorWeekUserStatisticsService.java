/*
 * Declares how weekly per-user statistics rows are stored and looked up: insert a row, update the
 * rows that match an example, and list one week's rows scoped to users.
 */
package com.melritra.erp.statistics.exhibitor.service;

import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekUserStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekUserStatisticsExample;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;

import java.util.List;

public interface SmerpExhibitorWeekUserStatisticsService {

	void insertSelective(SmerpExhibitorWeekUserStatistics exhibitorWeekStatistics);

	/**
	 * Returns the number of rows that the update changed.
	 */
	int updateByExampleSelective(SmerpExhibitorWeekUserStatistics record, SmerpExhibitorWeekUserStatisticsExample example);

	List<SmerpExhibitorWeekUserStatistics> findByWeekTimeAndUsers(AddedExhibitorStatisticsDTO exhibitorStatistics);

}
