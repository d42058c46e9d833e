/*
 * Declares how weekly exhibition statistics rows are stored and looked up, with one scoped listing
 * and one unscoped listing for a single week.
 */
package com.melritra.erp.statistics.exhibitor.service;

import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorWeekStatisticsExample;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;

import java.util.List;

public interface SmerpExhibitorWeekStatisticsService {

	void insertSelective(SmerpExhibitorWeekStatistics exhibitorWeekStatistics);

	int updateByExampleSelective(SmerpExhibitorWeekStatistics record, SmerpExhibitorWeekStatisticsExample example);

	List<SmerpExhibitorWeekStatistics> findByWeekTimeAndExhibition(AddedExhibitorStatisticsDTO exhibitorStatistics);

	/**
	 * Takes one week value and applies no exhibition scoping and no level scoping.
	 */
	List<SmerpExhibitorWeekStatistics> findByWeekTime(String lastWeekTime);

}
