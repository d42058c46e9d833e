/*
 * Returns the exhibitor classifications as a list through exhibitorAll.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorClassify;

import java.util.List;

public interface SmdmExhibitorClassifyService {

	List<SmdmExhibitorClassify> exhibitorAll();
}
