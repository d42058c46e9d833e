/*
 * Service contract for the exhibitor clues library: filtered, named and paged lookups, saving,
 * updating, batch insert, and moving a clue into the caller's own exhibitors.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorCluesLibrary;

import java.util.List;

public interface SmdmExhibitorCluesLibraryService {
	
	List<SmdmExhibitorCluesLibrary> findByModel(SmdmExhibitorCluesLibrary model);

	boolean save(SmdmExhibitorCluesLibrary library);

	PageInfo<SmdmExhibitorCluesLibrary> findItemByPage(SmdmExhibitorCluesLibrary library);

	List<SmdmExhibitorCluesLibrary> findListByName(String headline, Integer exhibitionId);

	Boolean update(SmdmExhibitorCluesLibrary library);

	SmdmExhibitorCluesLibrary findById(Integer id);

	/**
	 * Returns a String rather than a flag, and takes both a UserSession and a separate userId.
	 */
	String addToMyExhibitors(SmdmExhibitorCluesLibrary clues, UserSession userSession, Integer userId);

	void batchInsert(List<SmdmExhibitorCluesLibrary> libraries);

	PageInfo<SmdmExhibitorCluesLibrary> exhibitorLedList(SmdmExhibitorCluesLibrary library);

	void updateExhibitionStatus(Integer exhibitionId, Integer exhibitorId);

}
