/*
 * Manages role rows and keeps their permission links in step through the role-auth service.
 * Deleting one role or several also removes their links. updateRoleAndAuth replaces a role's links
 * and then updates the role inside one transaction.
 */
package com.melritra.erp.basic.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.basic.bean.SmerpRole;
import com.melritra.erp.basic.bean.SmerpRoleAuth;
import com.melritra.erp.basic.bean.SmerpRoleExample;
import com.melritra.erp.basic.dao.SmerpRoleMapper;
import com.melritra.erp.basic.service.SmdmDepartmentService;
import com.melritra.erp.basic.service.SmerpRoleAuthService;
import com.melritra.erp.basic.service.SmerpRoleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmerpRoleServiceImpl implements SmerpRoleService {

	@Autowired
	private SmerpRoleMapper roleMapper;
	@Autowired
	private SmdmDepartmentService departmentService;
	@Autowired
	private SmerpRoleAuthService roleAuthService;

	@Override
	public SmerpRole queryObject(Integer roleId) {
		return roleMapper.selectByPrimaryKey(roleId);
	}

	@Override
	public void save(SmerpRole role) {
		// insert writes every field, nulls included, while createRole uses insertSelective, which
		// skips null fields.
		roleMapper.insert(role);
	}

	@Override
	public Boolean update(SmerpRole role) {
		int count = roleMapper.updateByPrimaryKeySelective(role);
		// True only when exactly one row changed.
		return count==1;
	
	}

	@Override
	public int createRole(SmerpRole role) {
		return roleMapper.insertSelective(role);
	}

	@Override
	public PageInfo<SmerpRole> selectPageByPageParam(SmerpRole role) {
		// startPage binds to the next query on this thread, so it must stay directly before
		// selectByModel.
		PageHelper.startPage(role.getPageNum(), role.getPageSize());
		List<SmerpRole> list = roleMapper.selectByModel(role);
		PageInfo<SmerpRole> page = new PageInfo<SmerpRole>(list);
		return page;
	}
	
	@Override
	public void delete(Integer roleId) {
		roleMapper.deleteByPrimaryKey(roleId);
		roleAuthService.deleteByroleId(roleId);
	}

	@Override
	public void deleteBatch(List<Integer> ids) {
		SmerpRoleExample example = new SmerpRoleExample();
		SmerpRoleExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdIn(ids);
		roleMapper.deleteByExample(example);
		roleAuthService.deleteByroleIds(ids);
	}

	@Override
	public List<SmerpRole> selectByRole(SmerpRole role) {
		return roleMapper.selectBySmerpRole(role);
	}

	@Override
	public void updateRoleAuth(Integer roleId,List<SmerpRoleAuth> list) {
		roleAuthService.deleteByroleId(roleId);
		if(!list.isEmpty()){
			roleAuthService.roleAuthBind(roleId, list);
		}
	}

	@Override
	@Transactional
	public void updateRoleAndAuth(SmerpRole role, List<SmerpRoleAuth> list) {
		this.updateRoleAuth(role.getId(), list);
		this.update(role);
	}

}
