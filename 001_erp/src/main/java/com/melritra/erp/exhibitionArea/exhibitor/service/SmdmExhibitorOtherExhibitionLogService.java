/*
 * Service contract for an exhibitor's other exhibition logs: saving one, listing by a filter
 * record, and deleting by id, which returns nothing.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorOtherExhibitionLog;

import java.util.List;

public interface SmdmExhibitorOtherExhibitionLogService {

	Boolean save(SmdmExhibitorOtherExhibitionLog exhibitionLog);

	List<SmdmExhibitorOtherExhibitionLog> queryList(SmdmExhibitorOtherExhibitionLog fairCaseOtherExhibitionLog);

	void delete(Integer id);
	
}
