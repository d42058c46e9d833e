/*
 * Reads and writes the user-to-role link, where a user's role is the first row the mapper returns
 * for that user. Lookups return null for a null userId or when nothing matches. updateByUserId
 * changes the user's role, or deletes the link when no roleId is given. Writes pass the row and
 * the session to SupplementBasicUtil before the mapper call.
 */
package com.melritra.erp.basic.service.impl;

import com.melritra.erp.basic.bean.SmerpUserRole;
import com.melritra.erp.basic.bean.SmerpUserRoleExample;
import com.melritra.erp.basic.dao.SmerpUserRoleMapper;
import com.melritra.erp.basic.service.SmerpUserRoleService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpUserRoleServiceImpl implements SmerpUserRoleService {
	
	@Autowired
	private SmerpUserRoleMapper userRoleMapper;

	@Override
	public Integer findRoleIdByUserId(Integer userId) {
		// If a user has several role rows, only the first returned counts.
		if(userId==null){
			return null;
		}
		SmerpUserRole userRole = new SmerpUserRole();
		userRole.setUserId(userId);
		List<SmerpUserRole> list = userRoleMapper.selectByModel(userRole);
		if(CollectionUtils.isEmpty(list)){
			return null;
		}
		return list.get(0).getRoleId();
	}
	
	@Override
	public SmerpUserRole findByUserId(Integer userId) {
		if(userId==null){
			return null;
		}
		SmerpUserRole userRole = new SmerpUserRole();
		userRole.setUserId(userId);
		List<SmerpUserRole> list = userRoleMapper.selectByModel(userRole);
		if(CollectionUtils.isEmpty(list)){
			return null;
		}
		return list.get(0);
	}

	@Override
	public Integer updateByUserId(SmerpUserRole userRole,UserSession session) {
		if(userRole.getUserId()==null){
			return null;
		}
		SmerpUserRoleExample example = new SmerpUserRoleExample();
		SmerpUserRoleExample.Criteria criteria = example.createCriteria();
		criteria.andUserIdEqualTo(userRole.getUserId());
		if(userRole.getRoleId()==null){
			return userRoleMapper.deleteByExample(example);
		}else{
			SupplementBasicUtil.supplementLastUpdate(userRole, session);
			return userRoleMapper.updateByExampleSelective(userRole,example);
		}
	}

	@Override
	public Integer createUserRole(SmerpUserRole userRole,UserSession session){
		// The helper runs on the row before insertSelective, so any field it sets is written.
		SupplementBasicUtil.supplementBasic(userRole, session);
		return userRoleMapper.insertSelective(userRole);
	}

	@Override
	public List<SmerpUserRole> listByRoleId(Integer roleId) {
		SmerpUserRoleExample example = new SmerpUserRoleExample();
		// Returns every link row with this roleId, one for each user holding the role.
		example.or().andRoleIdEqualTo(roleId);
		return userRoleMapper.selectByExample(example);
	}
}
