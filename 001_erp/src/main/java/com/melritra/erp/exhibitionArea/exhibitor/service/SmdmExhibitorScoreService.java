/*
 * Service contract for exhibitor scores: saving one and listing an exhibitor's scores.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorScore;

import java.util.List;

public interface SmdmExhibitorScoreService {

	Boolean save(SmdmExhibitorScore faircaseScore);

	List<SmdmExhibitorScore> queryList(Integer exhibitorId);

}
