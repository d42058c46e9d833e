/*
 * Maintains the link table between roles and permissions, where each row pairs a roleId with an
 * authId. Reads flatten the matching rows into plain authId lists in the order the mapper returns
 * them. Writes remove all links of one role or of several roles. roleAuthBind replaces one role's
 * links by deleting them and then running a batch insert.
 */
package com.melritra.erp.basic.service.impl;

import com.melritra.erp.basic.bean.SmerpRoleAuth;
import com.melritra.erp.basic.bean.SmerpRoleAuthExample;
import com.melritra.erp.basic.dao.SmerpRoleAuthMapper;
import com.melritra.erp.basic.service.SmerpRoleAuthService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpRoleAuthServiceImpl implements SmerpRoleAuthService {

	@Autowired
	private SmerpRoleAuthMapper roleAuthMapper;
	
	@Override
	public List<Integer> findAuthIdByRoleIds(List<Integer> roleIds) {
		// Duplicates are kept: an authId linked to two of the given roles appears twice in the
		// result.
		List<Integer> authIds = new ArrayList<Integer>();
		SmerpRoleAuthExample example = new SmerpRoleAuthExample();
		SmerpRoleAuthExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andRoleIdIn(roleIds);
		List<SmerpRoleAuth> list = roleAuthMapper.selectByExample(example);
		for (SmerpRoleAuth ra : list) {
			authIds.add(ra.getAuthId());
		}
		return authIds;
	}

	@Override
	public List<Integer> findAuthIdByRoleId(Integer roleId) {
		List<Integer> authIds = new ArrayList<Integer>();
		SmerpRoleAuthExample example = new SmerpRoleAuthExample();
		SmerpRoleAuthExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andRoleIdEqualTo(roleId);
		List<SmerpRoleAuth> list = roleAuthMapper.selectByExample(example);
		for (SmerpRoleAuth ra : list) {
			authIds.add(ra.getAuthId());
		}
		return authIds;
	}

	@Override
	public Boolean roleAuthBind(int rId, List<SmerpRoleAuth> list) {
		SmerpRoleAuthExample example = new SmerpRoleAuthExample();
		SmerpRoleAuthExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andRoleIdEqualTo(rId);
		roleAuthMapper.deleteByExample(example);
		int result = roleAuthMapper.batchInsert(list);
		return result>0;
	}

	@Override
	public void deleteByroleId(Integer roleId) {
		SmerpRoleAuthExample example = new SmerpRoleAuthExample();
		SmerpRoleAuthExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andRoleIdEqualTo(roleId);
		roleAuthMapper.deleteByExample(example);
	}

	@Override
	public void deleteByroleIds(List<Integer> ids) {
		SmerpRoleAuthExample example = new SmerpRoleAuthExample();
		SmerpRoleAuthExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andRoleIdIn(ids);
		roleAuthMapper.deleteByExample(example);
	}

}
