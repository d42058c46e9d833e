/*
 * Declares how monthly per-user statistics rows are stored and looked up, listed either for one
 * month or for a whole year.
 */
package com.melritra.erp.statistics.exhibitor.service;

import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthUserStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthUserStatisticsExample;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;

import java.util.List;

public interface SmerpExhibitorMonthUserStatisticsService {

	void insertSelective(SmerpExhibitorMonthUserStatistics exhibitorMonthStatistics);

	int updateByExampleSelective(SmerpExhibitorMonthUserStatistics record, SmerpExhibitorMonthUserStatisticsExample example);

	List<SmerpExhibitorMonthUserStatistics> findByMonthTimeAndUsers(AddedExhibitorStatisticsDTO exhibitorStatistics);

	/**
	 * Returns the year's monthly rows one by one, with no summing done here.
	 */
	List<SmerpExhibitorMonthUserStatistics> findByYearTimeAndUsers(AddedExhibitorStatisticsDTO exhibitorStatistics);

}
