/*
 * Manages sponsor business base-info rows through one mapper. Listing, paging and name search all
 * funnel into selectByModel, with name search building a model whose only set field is the name;
 * deletion goes through an example keyed on id, and single lookups use the primary key.
 */
package com.melritra.erp.config.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.config.bean.SmerpSponsorBusinessBaseinfo;
import com.melritra.erp.config.bean.SmerpSponsorBusinessBaseinfoExample;
import com.melritra.erp.config.dao.SmerpSponsorBusinessBaseinfoMapper;
import com.melritra.erp.config.service.SmerpSponsorBusinessBaseinfoService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpSponsorBusinessBaseinfoServiceImpl implements SmerpSponsorBusinessBaseinfoService {
	
	@Autowired
	private SmerpSponsorBusinessBaseinfoMapper businessBaseinfoMapper;

	@Override
	public List<SmerpSponsorBusinessBaseinfo> findAll(SmerpSponsorBusinessBaseinfo model) {
		return businessBaseinfoMapper.selectByModel(model);
	}

	/**
	 * save and update report success only when the mapper affects at least one row.
	 */
	@Override
	public boolean save(SmerpSponsorBusinessBaseinfo businessBaseinfo) {
		int insSelective = businessBaseinfoMapper.insertSelective(businessBaseinfo);
		return insSelective>0;
	}

	@Override
	public boolean update(SmerpSponsorBusinessBaseinfo businessBaseinfo) {
		int updSelective = businessBaseinfoMapper.updateByPrimaryKeySelective(businessBaseinfo);
		return updSelective>0;
	}

	/**
	 * startPage must directly precede selectByModel because PageHelper paginates only the next
	 * query issued on the same thread.
	 */
	@Override
	public PageInfo<SmerpSponsorBusinessBaseinfo> findItemByPage(SmerpSponsorBusinessBaseinfo param) {
		PageHelper.startPage(param.getPageNum(), param.getPageSize());
		List<SmerpSponsorBusinessBaseinfo> list = businessBaseinfoMapper.selectByModel(param);
		PageInfo<SmerpSponsorBusinessBaseinfo> page = new PageInfo<SmerpSponsorBusinessBaseinfo>(list);
		return page;
	}

	@Override
	public void deleteById(Integer id) {
		SmerpSponsorBusinessBaseinfoExample example=new SmerpSponsorBusinessBaseinfoExample();
		SmerpSponsorBusinessBaseinfoExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdEqualTo(id);
		businessBaseinfoMapper.deleteByExample(example);
	}

	/**
	 * Runs the same query as findAll under a second name.
	 */
	public List<SmerpSponsorBusinessBaseinfo> selectByModel(SmerpSponsorBusinessBaseinfo model) {
		return businessBaseinfoMapper.selectByModel(model);
	}

	/**
	 * Whatever filtering selectByModel applies to the name field decides the matches; every other
	 * field of the model is left unset.
	 */
	@Override
	public List<SmerpSponsorBusinessBaseinfo> selectByName(String name) {
		SmerpSponsorBusinessBaseinfo model=new SmerpSponsorBusinessBaseinfo();
		model.setName(name);
		return businessBaseinfoMapper.selectByModel(model);
	}

	/**
	 * A null id returns null without a query.
	 */
	@Override
	public SmerpSponsorBusinessBaseinfo findById(Integer id) {
		if(id == null) {
			return null;
		}
		return businessBaseinfoMapper.selectByPrimaryKey(id);
	}
	
}
