/*
 * Declares how monthly exhibition statistics rows are stored and looked up, with one listing by
 * month and one by year; both listings return monthly rows.
 */
package com.melritra.erp.statistics.exhibitor.service;

import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthStatistics;
import com.melritra.erp.statistics.exhibitor.bean.SmerpExhibitorMonthStatisticsExample;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorStatisticsDTO;

import java.util.List;

public interface SmerpExhibitorMonthStatisticsService {

	void insertSelective(SmerpExhibitorMonthStatistics exhibitorMonthStatistics);

	int updateByExampleSelective(SmerpExhibitorMonthStatistics record, SmerpExhibitorMonthStatisticsExample example);

	List<SmerpExhibitorMonthStatistics> findByMonthTimeAndExhibition(AddedExhibitorStatisticsDTO exhibitorStatistics);

	/**
	 * Returns the year's monthly rows one by one. Nothing is summed into a single yearly row here.
	 */
	List<SmerpExhibitorMonthStatistics> findByYearTimeAndExhibition(AddedExhibitorStatisticsDTO exhibitorStatistics);

}
