/*
 * Service contract for exhibitor agent contacts: lookups by agent, id, email, mobile or id list,
 * saving, updating, paged search, batch insert, status change and switching the main contact.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentContact;

import java.util.List;

public interface SmdmExhibitorAgentContactService {

	List<SmdmExhibitorAgentContact> findListByExhibitorAgentId(Integer id);

	SmdmExhibitorAgentContact findById(Integer agentContactId);

	boolean save(SmdmExhibitorAgentContact agentContact);

	boolean update(SmdmExhibitorAgentContact agentContact);

	PageInfo<SmdmExhibitorAgentContact> findItemByPage(SmdmExhibitorAgentContact agentContact);

	List<SmdmExhibitorAgentContact> findListByExhibitorIdNotId(Integer exhibitorAgentId, Integer id);

	/**
	 * Takes the new main contact together with a list of previous main contacts, so more than one
	 * former main contact can be handed over in a single call.
	 */
	boolean modifyMainContact(SmdmExhibitorAgentContact newMainContact, List<SmdmExhibitorAgentContact> oldMainContacts);

	void batchInsert(List<SmdmExhibitorAgentContact> agentContacts);

	SmdmExhibitorAgentContact getByEmailAndExhibitorId(String email, Integer exhibitorId);

	List<SmdmExhibitorAgentContact> findByIds(List<Integer> ids);

	List<SmdmExhibitorAgentContact> listByMobile(String mobile);

	boolean modifyStatus(Integer id, Integer type);

	String findMasterEmailByAgentId(Integer bindId);

}
