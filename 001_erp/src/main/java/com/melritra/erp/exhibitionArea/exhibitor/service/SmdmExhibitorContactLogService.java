/*
 * Service contract for exhibitor contact logs: saving a log alone or with a contact message, paged
 * lookup, and time-range and statistics queries returning SmdmExhibitorContactLogExtend rows.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLog;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLogExtend;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactMessage;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorDetailStatisticsDTO;

import java.util.Date;
import java.util.List;

public interface SmdmExhibitorContactLogService {

	/**
	 * Takes the log and its SmdmExhibitorContactMessage in one call so both are saved together.
	 */
	Boolean saveLogAndMessage(SmdmExhibitorContactLog contactLog, SmdmExhibitorContactMessage contactMessage);

	PageInfo<SmdmExhibitorContactLogExtend> findItemByPage(SmdmExhibitorContactLogExtend extend);

	

	Boolean save(SmdmExhibitorContactLog contactLog);

	List<SmdmExhibitorContactLogExtend> findByTime(Date startTime, Date endTime);

	PageInfo<SmdmExhibitorContactLogExtend> findByParams(AddedExhibitorDetailStatisticsDTO paramDTO);
}
