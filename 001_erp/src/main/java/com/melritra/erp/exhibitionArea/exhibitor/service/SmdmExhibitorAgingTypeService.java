/*
 * Service contract for exhibitor aging types: lookup by type and exhibition, listing delay types,
 * fetching by id, and applying for a delay.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgingType;

import java.text.ParseException;
import java.util.List;

public interface SmdmExhibitorAgingTypeService {

	Integer findByTypes(Integer agingType, Integer exhibitionId);

	List<SmdmExhibitorAgingType> findDelayTypes();

	SmdmExhibitorAgingType findById(Integer id);

	/**
	 * Declares the checked ParseException, which every caller must catch or rethrow.
	 */
	boolean applyDelay(Integer id, Integer agingType, Integer delayReason, SmdmUser smdmUser, String delayOther, SmdmUser principalUser) throws ParseException;

}
