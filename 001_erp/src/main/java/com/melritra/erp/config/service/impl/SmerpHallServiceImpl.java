/*
 * Wraps the hall mapper for listing by a model, selective insert and update, paged search and
 * deletion by id, passing calls through with no further logic.
 */
package com.melritra.erp.config.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.config.bean.SmerpHall;
import com.melritra.erp.config.bean.SmerpHallExample;
import com.melritra.erp.config.dao.SmerpHallMapper;
import com.melritra.erp.config.service.SmerpHallService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpHallServiceImpl implements SmerpHallService {
	
	@Autowired
	private SmerpHallMapper hallMapper;

	@Override
	public List<SmerpHall> findAll(SmerpHall model) {
		return hallMapper.selectByModel(model);
	}

	@Override
	public boolean save(SmerpHall hall) {
		int insSelective = hallMapper.insertSelective(hall);
		return insSelective>0;
	}

	@Override
	public boolean update(SmerpHall hall) {
		int updSelective = hallMapper.updateByPrimaryKeySelective(hall);
		return updSelective>0;
	}

	/**
	 * startPage must come directly before selectByModel, since PageHelper applies paging to the
	 * next query on the current thread.
	 */
	@Override
	public PageInfo<SmerpHall> findItemByPage(SmerpHall param) {
		PageHelper.startPage(param.getPageNum(), param.getPageSize());
		List<SmerpHall> list = hallMapper.selectByModel(param);
		PageInfo<SmerpHall> page = new PageInfo<SmerpHall>(list);
		return page;
	}

	/**
	 * Deletes through an example whose only condition is id equality, so only rows with that id
	 * are removed.
	 */
	@Override
	public void deleteById(Integer id) {
		SmerpHallExample example=new SmerpHallExample();
		SmerpHallExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdEqualTo(id);
		hallMapper.deleteByExample(example);
	}
	
}
