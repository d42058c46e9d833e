/*
 * Serves exhibit records through two mappers: the plain exhibit mapper handles status-filtered and
 * name or id lists, inserts, updates and deletes, while the extend mapper returns
 * SmerpExhibitExtend rows for lookup by id and for paged search. Names visible to a user come from
 * that user's role, whose comma-separated exhibition ids are fed back into the exhibit mapper to
 * fetch names.
 */
package com.melritra.erp.config.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmerpRole;
import com.melritra.erp.basic.bean.SmerpUserRole;
import com.melritra.erp.basic.service.SmerpRoleService;
import com.melritra.erp.basic.service.SmerpUserRoleService;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.config.bean.SmerpExhibit;
import com.melritra.erp.config.bean.SmerpExhibitExample;
import com.melritra.erp.config.bean.SmerpExhibitExtend;
import com.melritra.erp.config.dao.SmerpExhibitExtendMapper;
import com.melritra.erp.config.dao.SmerpExhibitMapper;
import com.melritra.erp.config.service.SmerpExhibitService;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpExhibitServiceImpl implements SmerpExhibitService {
	
	@Autowired
	private SmerpExhibitMapper exhibitMapper;
	@Autowired
	private SmerpExhibitExtendMapper exhibitExtendMapper;

	@Autowired
	private SmerpUserRoleService smerpUserRoleService;
	@Autowired
	private SmerpRoleService smerpRoleService;

	/**
	 * Lists only exhibits whose status equals ErpConstant.STATUS_NORMAL; rows in any other status
	 * are left out.
	 */
	@Override
	public List<SmerpExhibit> findAll() {
		SmerpExhibitExample example=new SmerpExhibitExample();
		SmerpExhibitExample.Criteria criteria=example.createCriteria();
		criteria.andStatusEqualTo(ErpConstant.STATUS_NORMAL);
		return exhibitMapper.selectByExample(example);
	}

	@Override
	public SmerpExhibitExtend findById(Integer id) {
		if(id == null) {
			return null;
		}
		return exhibitExtendMapper.selectByPrimaryKey(id);
	}
	
	@Override
	public void deleteById(Integer id) {
		exhibitMapper.deleteByPrimaryKey(id);
	}

	/**
	 * save and update return true only when the mapper reports at least one affected row, so
	 * updating an id that matches nothing gives false.
	 */
	@Override
	public boolean save(SmerpExhibit exhibit) {
		int count=exhibitMapper.insertSelective(exhibit);
		return count>0;
	}

	@Override
	public boolean update(SmerpExhibit exhibit) {
		int count=exhibitMapper.updateByPrimaryKeySelective(exhibit);
		return count>0;
	}

	/**
	 * PageHelper.startPage binds paging to the next MyBatis query on this thread, so it must stay
	 * directly before selectByModel; PageInfo then reads the page and total from that list.
	 */
	@Override
	public PageInfo<SmerpExhibitExtend> selectPageByPageParam(SmerpExhibit exhibit) {
		PageHelper.startPage(exhibit.getPageNum(), exhibit.getPageSize());
		List<SmerpExhibitExtend> list = exhibitExtendMapper.selectByModel(exhibit);
		PageInfo<SmerpExhibitExtend> page = new PageInfo<SmerpExhibitExtend>(list);
		return page;
	}

	/**
	 * Names come back in query order, not in the order of ids.
	 */
	@Override
	public List<String> findNamesByIds(List<Integer> ids) {
		SmerpExhibitExample example=new SmerpExhibitExample();
		SmerpExhibitExample.Criteria criteria=example.createCriteria();
		criteria.andIdIn(ids);
		List<SmerpExhibit> smerpExhibits = exhibitMapper.selectByExample(example);
		List<String>  names=new ArrayList<>();
		for(SmerpExhibit smerpExhibit : smerpExhibits){
			names.add(smerpExhibit.getName());
		}
		return names;
	}

	/**
	 * A blank name or null id leaves that condition out; with both given, it returns rows sharing
	 * the name other than the one with that id.
	 */
	@Override
	public List<SmerpExhibit> findListByExihibitName(String exhibitName, Integer id) {
		SmerpExhibitExample example=new SmerpExhibitExample();
		SmerpExhibitExample.Criteria createCriteria = example.createCriteria();
		if(StringUtil.isNotBlank(exhibitName)){
			createCriteria.andNameEqualTo(exhibitName);
		}
		if(id!=null){
			createCriteria.andIdNotEqualTo(id);
		}
		List<SmerpExhibit> list = exhibitMapper.selectByExample(example);
		return list;
	}

	/**
	 * Returns null both when the user has no role link and when the role's exhibition id string is
	 * blank; otherwise, for example, "3,7" becomes ids [3, 7] and yields the names of exhibits 3
	 * and 7.
	 */
	@Override
	public List<String> findExhibitNameByUserId(Integer userId) {
		SmerpUserRole smerpUserRole = smerpUserRoleService.findByUserId(userId);
		if(smerpUserRole==null){
			return null;
		}
		SmerpRole smerpRole =smerpRoleService.queryObject(smerpUserRole.getRoleId());
		String exhibitionIds = smerpRole.getExhibitionIds();
		if(StringUtil.isNotBlank(exhibitionIds)){
			String[] split = exhibitionIds.split(",");
			List<Integer>  ids=new ArrayList<>();
			// Each comma-separated piece must be a plain integer, since Integer.valueOf throws
			// NumberFormatException on anything else, including surrounding spaces.
			for (String str:split){
				ids.add(Integer.valueOf(str));
			}
			SmerpExhibitExample example=new SmerpExhibitExample();
			SmerpExhibitExample.Criteria criteria=example.createCriteria();
			criteria.andIdIn(ids);
			List<SmerpExhibit> smerpExhibits = exhibitMapper.selectByExample(example);
			return smerpExhibits.stream().map(SmerpExhibit::getName).collect(Collectors.toList());
		}
		return null;
	}


}
