/*
 * Reads and writes user rows through one mapper and turns its row counts into Boolean results.
 * Passwords are stored as MD5 digests, and every write hashes the incoming value once more. The
 * initPasswd config value is hashed twice both by resetPasswd and by the blank-password default of
 * createUser, so the two paths store the same digest. List and page queries hand their filters to
 * the mapper as criteria or as a model object.
 */
package com.melritra.erp.basic.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.Md5Util;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.bean.SmdmUserExample;
import com.melritra.erp.basic.dao.SmdmUserMapper;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.utils.YmlConfigUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmdmUserServiceImpl implements SmdmUserService {

	@Autowired
	private SmdmUserMapper userMapper;
	
	@Override
	public SmdmUser findSmdmUserById(Integer id) {
		return userMapper.selectByPrimaryKey(id);
	}
	
	@Override
	public Boolean modifyPasswd(SmdmUser user,String oldPasswd) {
		Boolean result = true;
		user.setPassword(Md5Util.md5(user.getPassword()));
		SmdmUserExample example = new SmdmUserExample();
		SmdmUserExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdEqualTo(user.getId());
		createCriteria.andPasswordEqualTo(Md5Util.md5(oldPasswd));
		// A selective update writes only the non-null fields of user, so fields left null keep
		// their stored values.
		int count = userMapper.updateByExampleSelective(user,example);
		if(count<=0){
			result = false;
		}
		return result;
	}
	
	@Override
	public Boolean resetPasswd( Integer id ) {
		SmdmUser user = new SmdmUser();
		user.setId( id );
		// The value is hashed twice, which matches createUser's blank-password path: it hashes
		// once at the default and again at the common step.
		user.setPassword( Md5Util.md5( Md5Util.md5(YmlConfigUtil.getConfigByKey( "initPasswd" )) ) );
		int count = userMapper.updateByPrimaryKeySelective( user );
		return count > 0 ? Boolean.TRUE : Boolean.FALSE;
	}

	@Override
	public int createUser(SmdmUser user) {
		//如果密码为空，初始化
		if(StringUtil.isBlank(user.getPassword())){
			user.setPassword(Md5Util.md5(YmlConfigUtil.getConfigByKey("initPasswd")));
		}
		// Every password, given or defaulted, gets one more MD5 here; for example, a blank
		// password ends as md5(md5(initPasswd)).
		user.setPassword(Md5Util.md5(user.getPassword()));
		int count = userMapper.insertSelective(user);
		return count;
	}

	@Override
	public SmdmUser queryObject(Integer userId) {
		return userMapper.selectByPrimaryKey(userId);
	}

	@Override
	public PageInfo<SmdmUser> selectPageByModel(SmdmUser user) {
		// PageHelper.startPage applies to the next query run on this thread, so it must stay
		// directly before selectByModel. PageInfo then reads the totals and page data from the
		// returned list.
		PageHelper.startPage(user.getPageNum(), user.getPageSize());
		List<SmdmUser> list = userMapper.selectByModel(user);
		PageInfo<SmdmUser> page = new PageInfo<SmdmUser>(list);
		return page;
	}

	@Override
	public Boolean modifyUser(SmdmUser user) {
		// Only a non-blank password is hashed; any other value passes to the update unchanged.
		if(StringUtil.isNotBlank(user.getPassword())){
			user.setPassword(Md5Util.md5(user.getPassword()));
		}
		int count = userMapper.updateByPrimaryKeySelective(user);
		return (count>0)?Boolean.TRUE:Boolean.FALSE;
	}

	@Override
	public Boolean disabledUser(Integer userId) {
		SmdmUser user = new SmdmUser();
		user.setId(userId);
		// Only id and enable are set, so the selective update touches just the enable column.
		user.setEnable(ErpConstant.DISABLED);
		int count = userMapper.updateByPrimaryKeySelective(user);
		if(count>0){
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	@Override
	public Boolean batchDisabledUser(List<Integer> list) {
		SmdmUser user = new SmdmUser();
		user.setEnable(ErpConstant.DISABLED);
		SmdmUserExample example = new SmdmUserExample();
		SmdmUserExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdIn(list);
		// Returns true if at least one listed id was updated, even when other ids matched no row.
		int count = userMapper.updateByExampleSelective(user, example);
		if(count>0){
			return Boolean.TRUE;
		}
		return Boolean.FALSE;
	}

	@Override
	public List<SmdmUser> selectByModel(SmdmUser user) {
		return userMapper.selectByModel(user);
	}
	
	@Override
	public List<SmdmUser> findUserByLikeName(String name) {
		SmdmUserExample example = new SmdmUserExample();
		SmdmUserExample.Criteria createCriteria = example.createCriteria();
		// A null name leaves the criteria empty, so the query returns every user.
		if (name != null) {
			createCriteria.andNameLike(name);
		}
		return userMapper.selectByExample(example);
	}

	@Override
	public SmdmUser queryWeixinObject(String weixinNo) {
		SmdmUserExample example = new SmdmUserExample();
		SmdmUserExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andWeixinNoEqualTo(weixinNo);
		List<SmdmUser> list = userMapper.selectByExample(example);
		// If several users share this value, only the first row returned is used; no match gives
		// null.
		if(CollectionUtils.isEmpty(list)){
			return null;
		}
		return list.get(0);
	}

	@Override
	public List<SmdmUser> findUserByUserIds(List<Integer> userIds){
		// Returns null rather than an empty list for a null or empty id list, so callers must
		// check for null; the query is then never run with an empty IN list.
		if(CollectionUtils.isEmpty(userIds)){
			return null;
		}

		SmdmUserExample example = new SmdmUserExample();
		SmdmUserExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdIn(userIds);
		return userMapper.selectByExample(example);
	}

	@Override
	public List<SmdmUser> queryList(SmdmUser user) {
		SmdmUserExample example = new SmdmUserExample();
		SmdmUserExample.Criteria createCriteria = example.createCriteria();
		// As in findUserByLikeName, a null name adds no condition and every user is returned.
		if (user.getName() != null) {
			createCriteria.andNameLike(user.getName());
		}
		return userMapper.selectByExample(example);
	}

	@Override
	public List<SmdmUser> listByMobile(String mobile) {
		SmdmUserExample example = new SmdmUserExample();
		SmdmUserExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andMobileEqualTo(mobile);
		return userMapper.selectByExample(example);
	}
	
	@Override
	public List<SmdmUser> findByRoleId(Integer roleId) {
		SmdmUserExample example = new SmdmUserExample();
		SmdmUserExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andRoleIdEqualTo(roleId);
		return userMapper.selectByExample(example);
	}

	@Override
	public List<SmdmUser> findByDepartmentId(Integer departmetnId) {
		SmdmUserExample example = new SmdmUserExample();
		SmdmUserExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andDepartmentIdEqualTo(departmetnId);
		return userMapper.selectByExample(example);
	}

}
