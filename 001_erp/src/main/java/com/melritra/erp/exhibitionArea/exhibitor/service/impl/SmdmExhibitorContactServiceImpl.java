/*
 * Spring service that reads and writes exhibitor contact rows through SmdmExhibitorContactMapper,
 * mostly by building SmdmExhibitorContactExample criteria scoped to one exhibitor id. Lookups
 * choose their own sort order so main or active contacts come first, and the single-result lookups
 * return the first row or null. Writes use the selective insert and update calls, so null fields
 * on the bean are left out of the SQL. modifyMainContact and modifyStatus run in a transaction.
 * listMobileById resolves one phone number for an exhibitor, falling back from the main contact to
 * any contact.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactExample;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorContactMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Holds no state of its own besides the injected mapper, so the single Spring bean can serve
 * concurrent callers.
 */
@Service
public class SmdmExhibitorContactServiceImpl implements SmdmExhibitorContactService {
	
	@Autowired
	private SmdmExhibitorContactMapper contactMapper;

	@Override
	public List<SmdmExhibitorContact> findListByExhibitorId(Integer exhibitorId) {
		SmdmExhibitorContactExample example = new SmdmExhibitorContactExample();
		SmdmExhibitorContactExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andExhibitorIdEqualTo(exhibitorId);
		example.setOrderByClause("master desc,status desc");
		return contactMapper.selectByExample(example);
	}
	
	@Override
	public List<SmdmExhibitorContact> findListByExhibitorIdAndCompany(Integer exhibitorId,String company){
		SmdmExhibitorContactExample example = new SmdmExhibitorContactExample();
		SmdmExhibitorContactExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andExhibitorIdEqualTo(exhibitorId);
		if(StringUtil.isNotBlank(company)) {
			createCriteria.andCompanyLike("%"+company+"%");
		}
		example.setOrderByClause("IF (STATUS = 1, 1, 0) DESC,MASTER DESC,contact_level ASC");
		return contactMapper.selectByExample(example);
	}

	@Override
	public SmdmExhibitorContact findById(Integer id) {
		// A null id returns null without running a query.
		if(id==null){return null;}
		return contactMapper.selectByPrimaryKey(id);
	}

	@Override
	public boolean save(SmdmExhibitorContact smdmExhibitorContact) {
		int insertSelective = contactMapper.insertSelective(smdmExhibitorContact);
		return insertSelective>0;
	}

	@Override
	public boolean update(SmdmExhibitorContact smdmExhibitorContact) {
		int updateCount = contactMapper.updateByPrimaryKeySelective(smdmExhibitorContact);
		return updateCount > 0;
	}

	@Override
	public PageInfo<SmdmExhibitorContact> findItemByPage(SmdmExhibitorContact contact) {
		PageHelper.startPage(contact.getPageNum(), contact.getPageSize());
		List<SmdmExhibitorContact> list= contactMapper.selectByModel(contact);
		PageInfo<SmdmExhibitorContact> page = new PageInfo<>(list);
		return page;
	}

	@Override
	public List<SmdmExhibitorContact> findListByExhibitorIdNotId(Integer exhibitorId, Integer contactId) {
		SmdmExhibitorContactExample example = new SmdmExhibitorContactExample();
		SmdmExhibitorContactExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andExhibitorIdEqualTo(exhibitorId);
		createCriteria.andIdNotEqualTo(contactId);
		return contactMapper.selectByExample(example);
	}

	/**
	 * The main contact and every contact in list are updated inside one transaction, so a runtime
	 * exception in any update rolls all of them back. Only the main contact's update count decides
	 * the result; the counts for the others are ignored.
	 */
	@Transactional
	@Override
	public boolean modifyMainContact(SmdmExhibitorContact smdmExhibitorContact, List<SmdmExhibitorContact> list) {
		int updateCount = contactMapper.updateByPrimaryKeySelective(smdmExhibitorContact);
		for (SmdmExhibitorContact exhibitorContact : list) {
			contactMapper.updateByPrimaryKeySelective(exhibitorContact);
		}
		return updateCount>0;
	}

	@Override
	public void batchInsert(List<SmdmExhibitorContact> list) {
		for (SmdmExhibitorContact exhibitorContact : list) {
			contactMapper.insertSelective(exhibitorContact);
		}
	}

	@Override
	public SmdmExhibitorContact getByEmailAndExhibitorId(String recieverEmail, Integer exhibitorId) {
		SmdmExhibitorContactExample example = new SmdmExhibitorContactExample();
		SmdmExhibitorContactExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andExhibitorIdEqualTo(exhibitorId);
		createCriteria.andEmailEqualTo(recieverEmail);
		List<SmdmExhibitorContact> list = contactMapper.selectByExample(example);
		if(ArrayUtil.isNotEmpty(list)){
			return list.get(0);
		}
		return null;
	}

	@Override
	public List<SmdmExhibitorContact> findByIds(List<Integer> ids) {
		SmdmExhibitorContactExample example = new SmdmExhibitorContactExample();
		SmdmExhibitorContactExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdIn(ids);
		return contactMapper.selectByExample(example);
	}

	@Override
	public SmdmExhibitorContact findByExhibitorIdAndContactId(Integer exhibitorId, Integer contactId) {
		SmdmExhibitorContactExample example = new SmdmExhibitorContactExample();
		SmdmExhibitorContactExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andExhibitorIdEqualTo(exhibitorId);
		createCriteria.andIdEqualTo(contactId);
		List<SmdmExhibitorContact> list = contactMapper.selectByExample(example);
		if(ArrayUtil.isNotEmpty(list)){
			return list.get(0);
		}
		return null;
	}

	@Override
	public List<SmdmExhibitorContact> listByMobile(String mobile) {
		SmdmExhibitorContactExample example = new SmdmExhibitorContactExample();
		SmdmExhibitorContactExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andMobileEqualTo(mobile);
		return contactMapper.selectByExample(example);
	}

	@Override
	public List<SmdmExhibitorContact> listByLikeMobileAndExhibitorId(String mobile,Integer smdmExhibitorBaseinfoId) {
		SmdmExhibitorContactExample example=new SmdmExhibitorContactExample();
		SmdmExhibitorContactExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andMobileLike("%"+mobile);
		createCriteria.andExhibitorIdEqualTo(smdmExhibitorBaseinfoId);
		return contactMapper.selectByExample(example);
	}

	@Transactional
	@Override
	public boolean modifyStatus(Integer contactId,Integer status) {
		SmdmExhibitorContact smdmExhibitorContact = contactMapper.selectByPrimaryKey(contactId);
		smdmExhibitorContact.setStatus(status);
		int count = contactMapper.updateByPrimaryKeySelective(smdmExhibitorContact);
		return count > 0;
	}

	@Override
	public String listMobileById(String exhibitorBaseinfoId) {
		SmdmExhibitorContactExample example=new SmdmExhibitorContactExample();
		// or() on a fresh example adds the first criteria group, which works the same as
		// createCriteria. The group matches contacts of this exhibitor flagged as main.
		example.or().andExhibitorIdEqualTo(Integer.valueOf(exhibitorBaseinfoId)).andMasterEqualTo(true);
		List<SmdmExhibitorContact> list = contactMapper.selectByExample(example);
		if(ArrayUtil.isNotEmpty(list)){
			String mobile = list.get(0).getMobile();
			return StringUtil.isBlank(mobile)?"":mobile;
		}
		// Without a main contact, fall back to the first contact of this exhibitor.
		SmdmExhibitorContactExample fallback=new SmdmExhibitorContactExample();
		fallback.createCriteria().andExhibitorIdEqualTo(Integer.valueOf(exhibitorBaseinfoId));
		List<SmdmExhibitorContact> contactList = contactMapper.selectByExample(fallback);
		if(ArrayUtil.isNotEmpty(contactList)){
			String mobile = contactList.get(0).getMobile();
			return StringUtil.isBlank(mobile)?"":mobile;
		}
		return "";
	}
}
