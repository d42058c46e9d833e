/*
 * Serves subsidy policy rows through one mapper: model-based listing and paging share
 * selectByModel, inserts and updates are selective, and deletion uses an id-equality example.
 */
package com.melritra.erp.config.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.config.bean.SmerpSubsidyPolicy;
import com.melritra.erp.config.bean.SmerpSubsidyPolicyExample;
import com.melritra.erp.config.dao.SmerpSubsidyPolicyMapper;
import com.melritra.erp.config.service.SmerpSubsidyPolicyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpSubsidyPolicyServiceImpl implements SmerpSubsidyPolicyService {
	
	@Autowired
	private SmerpSubsidyPolicyMapper subsidyPolicyMapper;

	@Override
	public List<SmerpSubsidyPolicy> findAll(SmerpSubsidyPolicy subsidyPolicy) {
		return subsidyPolicyMapper.selectByModel(subsidyPolicy);
	}

	/**
	 * Returns true when at least one row was inserted; update below applies the same rule to its
	 * affected count.
	 */
	@Override
	public boolean save(SmerpSubsidyPolicy subsidyPolicy) {
		int insSelective = subsidyPolicyMapper.insertSelective(subsidyPolicy);
		return insSelective>0;
	}

	@Override
	public boolean update(SmerpSubsidyPolicy subsidyPolicy) {
		int updSelective = subsidyPolicyMapper.updateByPrimaryKeySelective(subsidyPolicy);
		return updSelective>0;
	}

	/**
	 * Paging is set by startPage on the current thread and applied to the following selectByModel
	 * call, so the two must stay adjacent; PageInfo then reads the total and page data from the
	 * returned list.
	 */
	@Override
	public PageInfo<SmerpSubsidyPolicy> findItemByPage(SmerpSubsidyPolicy subsidyPolicy) {
		PageHelper.startPage(subsidyPolicy.getPageNum(), subsidyPolicy.getPageSize());
		List<SmerpSubsidyPolicy> list = subsidyPolicyMapper.selectByModel(subsidyPolicy);
		PageInfo<SmerpSubsidyPolicy> page = new PageInfo<SmerpSubsidyPolicy>(list);
		return page;
	}

	@Override
	public void deleteById(Integer id) {
		SmerpSubsidyPolicyExample example=new SmerpSubsidyPolicyExample();
		SmerpSubsidyPolicyExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdEqualTo(id);
		subsidyPolicyMapper.deleteByExample(example);
	}
	
}
