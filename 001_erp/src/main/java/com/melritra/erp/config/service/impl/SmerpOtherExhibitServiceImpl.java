/*
 * Provides list, paged search, lookup, insert, update and delete for SmerpOtherExhibit rows
 * through one mapper, in the same shape as the exhibit service but without an extend mapper or
 * role-based lookup.
 */
package com.melritra.erp.config.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.config.bean.SmerpOtherExhibit;
import com.melritra.erp.config.bean.SmerpOtherExhibitExample;
import com.melritra.erp.config.dao.SmerpOtherExhibitMapper;
import com.melritra.erp.config.service.SmerpOtherExhibitService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpOtherExhibitServiceImpl implements SmerpOtherExhibitService {
	
	@Autowired
	private SmerpOtherExhibitMapper exhibitMapper;

	/**
	 * Only rows with status ErpConstant.STATUS_NORMAL are listed.
	 */
	@Override
	public List<SmerpOtherExhibit> findAll() {
		SmerpOtherExhibitExample example=new SmerpOtherExhibitExample();
		SmerpOtherExhibitExample.Criteria criteria=example.createCriteria();
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return exhibitMapper.selectByExample(example);
	}

	@Override
	public void deleteById(Integer id) {
		exhibitMapper.deleteByPrimaryKey(id);
	}

	/**
	 * Returns true when the selective insert reports at least one row; update follows the same
	 * rule with the selective update by primary key.
	 */
	@Override
	public boolean save(SmerpOtherExhibit exhibit) {
		int count=exhibitMapper.insertSelective(exhibit);
		return count>0;
	}

	@Override
	public boolean update(SmerpOtherExhibit exhibit) {
		int count=exhibitMapper.updateByPrimaryKeySelective(exhibit);
		return count>0;
	}

	/**
	 * PageHelper binds the page number and size to the very next query on this thread, so nothing
	 * may run between startPage and selectByModel.
	 */
	@Override
	public PageInfo<SmerpOtherExhibit> selectPageByPageParam(SmerpOtherExhibit exhibit) {
		PageHelper.startPage(exhibit.getPageNum(), exhibit.getPageSize());
		List<SmerpOtherExhibit> list = exhibitMapper.selectByModel(exhibit);
		PageInfo<SmerpOtherExhibit> page = new PageInfo<SmerpOtherExhibit>(list);
		return page;
	}

	/**
	 * A blank name or null id leaves that condition out; with both given, the result is rows
	 * sharing the name other than the one with that id.
	 */
	@Override
	public List<SmerpOtherExhibit> findListByExihibitName(String exihibitName,Integer id) {
		SmerpOtherExhibitExample example=new SmerpOtherExhibitExample();
		SmerpOtherExhibitExample.Criteria createCriteria = example.createCriteria();
		if(StringUtil.isNotBlank(exihibitName)){
			createCriteria.andNameEqualTo(exihibitName);
		}
		if(id!=null){
			createCriteria.andIdNotEqualTo(id);
		}
		List<SmerpOtherExhibit> list = exhibitMapper.selectByExample(example);
		return list;
	}

	/**
	 * Returns the mapper's result directly, which is null when no row has that id.
	 */
	@Override
	public SmerpOtherExhibit findById(Integer id) {
		SmerpOtherExhibit selectByPrimaryKey = exhibitMapper.selectByPrimaryKey(id);
		return selectByPrimaryKey;
	}
	
}
