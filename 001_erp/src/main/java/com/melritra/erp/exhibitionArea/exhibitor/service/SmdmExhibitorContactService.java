/*
 * Service contract for exhibitor contacts: lookups by exhibitor, id, email, mobile, id list or
 * company, saving, updating, paged search, batch insert, switching the main contact and changing
 * status.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;

import java.util.List;

public interface SmdmExhibitorContactService {

	List<SmdmExhibitorContact> findListByExhibitorId(Integer exhibitorId);

	SmdmExhibitorContact findById(Integer contactId);

	boolean save(SmdmExhibitorContact contact);

	boolean update(SmdmExhibitorContact contact);

	PageInfo<SmdmExhibitorContact> findItemByPage(SmdmExhibitorContact contact);

	List<SmdmExhibitorContact> findListByExhibitorIdNotId(Integer exhibitorId, Integer id);

	boolean modifyMainContact(SmdmExhibitorContact newMainContact, List<SmdmExhibitorContact> oldMainContacts);

	void batchInsert(List<SmdmExhibitorContact> contacts);

	/**
	 * 根据邮箱和展商id查询联系人
	 * @param contactEmail
	 * @param exhibitorId
	 * @return
	 */
	SmdmExhibitorContact getByEmailAndExhibitorId(String contactEmail, Integer exhibitorId);

	List<SmdmExhibitorContact> findByIds(List<Integer> ids);

	/**
	 * 根据联系人id和展商id查询联系人
	 * @param contactId
	 * @param exhibitorId
	 * @return
	 */
	SmdmExhibitorContact findByExhibitorIdAndContactId(Integer contactId, Integer exhibitorId);

	List<SmdmExhibitorContact> listByMobile(String commonMobile);

	boolean modifyStatus(Integer exhibitorId, Integer infoStatus);

	/**
	 * Takes the exhibitor id as a String, unlike the Integer ids used elsewhere here, and returns
	 * a single String.
	 */
	String listMobileById(String exhibitorId);

	List<SmdmExhibitorContact> listByLikeMobileAndExhibitorId(String problemMobile, Integer exhibitorId);

	/**
	 * 根据展商id和公司名称查询联系人
	 * @param customerManageId
	 * @param company
	 * @return
	 */
	List<SmdmExhibitorContact> findListByExhibitorIdAndCompany(Integer customerManageId, String company);

}
