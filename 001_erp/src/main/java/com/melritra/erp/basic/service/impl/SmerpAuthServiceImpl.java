/*
 * Reads and maintains permission entries that form a tree through pid and are ordered by sort.
 * Lookups keep only enabled entries in normal status. findMenuByIds keeps entries whose isMenu
 * falls in the menu range, and findByIds keeps non-menu entries. Disabling is refused while child
 * entries exist, and a new entry is placed after the current highest sort value.
 */
package com.melritra.erp.basic.service.impl;

import com.melritra.erp.basic.bean.SmerpAuth;
import com.melritra.erp.basic.bean.SmerpAuthExample;
import com.melritra.erp.basic.dao.SmerpAuthMapper;
import com.melritra.erp.basic.service.SmerpAuthService;
import com.melritra.erp.common.constant.ErpConstant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpAuthServiceImpl implements SmerpAuthService {

	@Autowired
	private SmerpAuthMapper authMapper;
	
	@Override
	public List<SmerpAuth> findAll() {
		SmerpAuthExample example = new SmerpAuthExample();
		SmerpAuthExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andEnableEqualTo(ErpConstant.ENABLE);
		createCriteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		example.setOrderByClause("sort asc");
		List<SmerpAuth> list = authMapper.selectByExample(example);
		return list;
	}
	
	@Override
	public List<SmerpAuth> findMenuByIds(List<Integer> ids) {
		SmerpAuthExample example = new SmerpAuthExample();
		SmerpAuthExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdIn(ids);
		// Between includes both ends, so any isMenu value from MENU_STATUS_YES up to
		// SPA_STATUS_YES counts as a menu entry.
		createCriteria.andIsMenuBetween(ErpConstant.MENU_STATUS_YES, ErpConstant.SPA_STATUS_YES);
		createCriteria.andEnableEqualTo(ErpConstant.ENABLE);
		createCriteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		example.setOrderByClause("sort asc");
		List<SmerpAuth> list = authMapper.selectByExample(example);
		return list;
	}
	
	@Override
	public List<SmerpAuth> findByIds(List<Integer> ids) {
		SmerpAuthExample example = new SmerpAuthExample();
		SmerpAuthExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdIn(ids);
		createCriteria.andIsMenuEqualTo(ErpConstant.MENU_STATUS_NO);
		createCriteria.andEnableEqualTo(ErpConstant.ENABLE);
		createCriteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		List<SmerpAuth> list = authMapper.selectByExample(example);
		return list;
	}
	
	@Override
	public Boolean createAuth(SmerpAuth auth) {
		// Example: if the highest sort is 12, the new entry gets 13 and lands last in findAll's
		// ascending order.
		int maxSort = authMapper.selectMaxSort();
		auth.setSort(maxSort + 1);  //最后加
		int count = authMapper.insertSelective(auth);
		return count>0?true:false;
	}

	@Override
	public Boolean disabledAuth(SmerpAuth auth) {
		//校验是否可禁用该权限
		SmerpAuthExample example = new SmerpAuthExample();
		SmerpAuthExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andPidEqualTo(auth.getId());
		createCriteria.andEnableEqualTo(ErpConstant.ENABLE);
		List<SmerpAuth> list = authMapper.selectByExample(example);
		if(list!=null&&!list.isEmpty()){
			return false;
		}
		authMapper.updateByPrimaryKeySelective(auth);
		return true;
	}
	
	@Override
	public Boolean batchDisabledAuth(List<Integer> ids) {
		Boolean result = false;
		//校验是否可禁用该权限
		SmerpAuthExample example = new SmerpAuthExample();
		SmerpAuthExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andPidIn(ids);
		List<SmerpAuth> list = authMapper.selectByExample(example);
		if(list==null||list.isEmpty()){
			SmerpAuthExample exampleUpdate = new SmerpAuthExample();
			SmerpAuthExample.Criteria createCriteriaUpdate = exampleUpdate.createCriteria();
			createCriteriaUpdate.andIdIn(ids);
			SmerpAuth auth = new SmerpAuth();
			auth.setEnable(ErpConstant.DISABLED);
			authMapper.updateByExampleSelective(auth, exampleUpdate);
			result = true;
		}
		return result;
	}

	@Override
	public Boolean modifyAuth(SmerpAuth auth) {
		int count = authMapper.updateByPrimaryKeySelective(auth);
		return (count>0)?true:false;
	}

	@Override
	public Boolean exchangeSort(Integer id, Integer targetId) {
		Map<String, Integer> map = new HashMap<String,Integer>();
		map.put("id", id);
		map.put("targetId", targetId);
		int count = authMapper.updateSortById(map);
		return count>0?true:false;
	}

}
