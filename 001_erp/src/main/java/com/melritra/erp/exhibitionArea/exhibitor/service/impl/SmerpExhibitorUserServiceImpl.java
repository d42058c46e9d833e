/*
 * Spring service for user rows linked to an exhibitor, backed by SmerpExhibitorUserMapper. It
 * lists users by exhibitor, fetches by id, saves and updates, and pages with PageHelper. save
 * always stamps the normal status before inserting.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmerpExhibitorUser;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmerpExhibitorUserExample;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmerpExhibitorUserMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmerpExhibitorUserService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpExhibitorUserServiceImpl implements SmerpExhibitorUserService {
	
	@Autowired
	private SmerpExhibitorUserMapper exhibitorUserMapper;

	@Override
	public List<SmerpExhibitorUser> findListByExhibitorId(Integer exhibitorId) {
		SmerpExhibitorUserExample example = new SmerpExhibitorUserExample();
		SmerpExhibitorUserExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andExhibitorIdEqualTo(exhibitorId);
		return exhibitorUserMapper.selectByExample(example);
	}

	@Override
	public SmerpExhibitorUser findById(Integer id) {
		// A null id short-circuits to null without querying.
		if(id==null){return null;}
		return exhibitorUserMapper.selectByPrimaryKey(id);
	}

	@Override
	public boolean save(SmerpExhibitorUser exhibitorUser) {
		exhibitorUser.setStatus(ErpConstant.STATUS_NORMAL);
		int insertSelective = exhibitorUserMapper.insertSelective(exhibitorUser);
		return insertSelective>0;
	}

	@Override
	public boolean update(SmerpExhibitorUser exhibitorUser) {
		int updateCount = exhibitorUserMapper.updateByPrimaryKeySelective(exhibitorUser);
		return updateCount > 0;
	}

	@Override
	public PageInfo<SmerpExhibitorUser> findItemByPage(SmerpExhibitorUser exhibitorUser) {
		PageHelper.startPage(exhibitorUser.getPageNum(), exhibitorUser.getPageSize());
		List<SmerpExhibitorUser> list= exhibitorUserMapper.selectByModel(exhibitorUser);
		PageInfo<SmerpExhibitorUser> page = new PageInfo<>(list);
		return page;
	}

}
