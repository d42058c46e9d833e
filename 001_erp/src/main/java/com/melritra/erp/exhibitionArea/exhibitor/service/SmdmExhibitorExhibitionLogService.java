/*
 * Service contract for exhibitor exhibition logs: paged lookup, query by name and year, save,
 * update, and a saveOrUpdate keyed by exhibitor and exhibition.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorExhibitionLog;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorExhibitionLogExtend;

import java.util.List;

public interface SmdmExhibitorExhibitionLogService {

	PageInfo<SmdmExhibitorExhibitionLogExtend> findItemByPage(SmdmExhibitorExhibitionLogExtend exhibitionLogExt);

	List<SmdmExhibitorExhibitionLog> queryByNameAndYear(SmdmExhibitorExhibitionLog faircaseExhibitionLog);

	Boolean save(SmdmExhibitorExhibitionLog exhibitionLog);

	Boolean update(SmdmExhibitorExhibitionLog exhibitionLog);

	/**
	 * Takes every value as a separate argument, including a UserSession, instead of a log object.
	 */
	void saveOrUpdate(Integer exhibitorId, Integer exhibitionId, Integer type, Integer status, Integer peisongStatus, UserSession userSession);
	
}
