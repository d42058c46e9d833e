/*
 * Service contract for exhibitor contact messages: saving one, and listing messages through
 * listExhibitorByDays, which takes no arguments.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactMessage;

import java.util.List;

public interface SmdmExhibitorContactMessageService {

	Boolean save(SmdmExhibitorContactMessage contactMessage);

	List<SmdmExhibitorContactMessage> listExhibitorByDays();

	
}
