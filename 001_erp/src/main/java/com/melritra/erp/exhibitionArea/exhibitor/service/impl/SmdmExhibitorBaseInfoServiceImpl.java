/*
 * Reads and writes exhibitor base records, mostly through a generated example/criteria mapper,
 * with an extended mapper used for batch insert, paged lists and statistics queries. Lookups add a
 * criterion only for each non-blank argument, and most writes are selective, so null fields on the
 * passed object keep their stored values. Follow-up assignment is tied to an aging type: with type
 * 2 the effective date is set from the day count the aging-type service returns, and
 * selectOverdueFollowUpExhibitors later finds type 2 rows whose date has passed. Contacts are
 * saved through the contact service, using the exhibitor id read back from the base object after
 * its insert or update.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmerpRole;
import com.melritra.erp.basic.bean.SmerpUserRole;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.basic.service.SmerpRoleService;
import com.melritra.erp.basic.service.SmerpUserRoleService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.common.utils.DaysUtil;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoExample;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoExtend;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorBaseinfoExtendMapper;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorBaseinfoMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgingTypeService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactService;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorDetailStatisticsDTO;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 参展商基本信息实现类
 */
@Service
public class SmdmExhibitorBaseInfoServiceImpl implements SmdmExhibitorBaseInfoService {

	@Autowired
	private SmdmExhibitorBaseinfoMapper exhibitorBaseInfoMapper;
	/**
	 * Extended mapper with custom queries: batch insert, count and offset paging by model, and the
	 * statistics search used by findByParams.
	 */
	@Autowired
	private SmdmExhibitorBaseinfoExtendMapper exhibitorBaseInfoExtendMapper ;
	@Autowired
	private SmdmExhibitorContactService smdmExhibitorContactService;
	@Autowired
	private SmerpRoleService roleService;
	@Autowired
	private SmdmUserService userService;
	@Autowired
	private SmerpUserRoleService smerpUserRoleService;
	/**
	 * Supplies the follow-up day count used to build follow-up effective dates.
	 */
	@Autowired
	private SmdmExhibitorAgingTypeService agingTypeService;

	@Override
	public List<SmdmExhibitorBaseinfo> findByModel(SmdmExhibitorBaseinfo baseInfo) {
		// Same as the two-argument form, with no restriction on follow-up users.
		return findByModel(baseInfo, null);
	}

	@Override
	public List<SmdmExhibitorBaseinfo> findByModel(SmdmExhibitorBaseinfo baseInfo, List<Integer> userIds) {
		// A null model gives a query with no criteria at all, so disabled rows are returned as
		// well.
		if (baseInfo == null) {
			return exhibitorBaseInfoMapper.selectByExample(null);
		}
		

		SmdmExhibitorBaseinfoExample example = new SmdmExhibitorBaseinfoExample();
		SmdmExhibitorBaseinfoExample.Criteria createCriteria = example.createCriteria();

		// The name is passed to LIKE exactly as given, so any wildcards must already be in it;
		// listByName adds them itself.
		if (StringUtil.isNotBlank(baseInfo.getName())) {
			createCriteria.andNameLike(baseInfo.getName());
		}
		if (StringUtil.isNotBlank(baseInfo.getNameEn())) {
			createCriteria.andNameEnLike(baseInfo.getNameEn());
		}
		// A null or empty list adds no follow-up restriction, which listMyExhibitor relies on for
		// the no-agent-role case.
		if (!CollectionUtils.isEmpty(userIds)) {
			createCriteria.andFollowUpIdIn(userIds);
		}
		createCriteria.andStatusEqualTo(ErpConstant.ENABLE);
		// When both userIds and a follow-up id are present, the criteria are joined by AND, so a
		// row must match both.
		if (baseInfo.getFollowUpId() != null) {
			createCriteria.andFollowUpIdEqualTo(baseInfo.getFollowUpId());
		}

		return exhibitorBaseInfoMapper.selectByExample(example);
	}

	@Override
	@Transactional
	public void saveBaseInfo(SmdmExhibitorBaseinfo baseInfo,UserSession user) {
		// 保存参展商基本信息
		exhibitorBaseInfoMapper.insertSelective(baseInfo);
	}

	@Override
	public List<SmdmExhibitorBaseinfo> findListByExihibitName(String name, String exhibitionName, Integer id) {

		SmdmExhibitorBaseinfoExample example = new SmdmExhibitorBaseinfoExample();
		SmdmExhibitorBaseinfoExample.Criteria createCriteria = example.createCriteria();

		// Exact matches here, unlike findByModel; passing the id of an existing record leaves that
		// record out of the matches.
		if (StringUtil.isNotBlank(name)) {
			createCriteria.andNameEqualTo(name);
		}

		if (StringUtil.isNotBlank(exhibitionName)) {
			createCriteria.andExhibitionNameEqualTo(exhibitionName);
		}

		if (id != null) {
			createCriteria.andIdNotEqualTo(id);
		}

		return exhibitorBaseInfoMapper.selectByExample(example);
	}

	@Override
	public SmdmExhibitorBaseinfo findById(Integer id) {
		return exhibitorBaseInfoMapper.selectByPrimaryKey(id);
	}

	@Override
	public void batchInsert(List<SmdmExhibitorBaseinfo> list) {
		exhibitorBaseInfoExtendMapper.batchInsert(list);
	}

	@Override
	@Transactional
	public void circularInsert(List<SmdmExhibitorBaseinfoExtend> list ,UserSession session) {
		// 查询经纪人跟进时效
		Integer days = agingTypeService.findByTypes(1, ErpApiEnum.AgingType.FOLLOW_UP.getValue());
		// Each row is an upsert keyed on exact name only, because the exhibition name passed below
		// is null and so any exhibition matches.
		for (SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo : list) {
			String name = smdmExhibitorBaseinfo.getName();
			//查询是否有重复的参展商名称
			List<SmdmExhibitorBaseinfo> smdmExhibitorBaseinfos = queryByNameAndExhibitionName(name,null);
			// For agent sessions the row is marked aging type 2 with an effective date built from
			// now and the configured days; a ParseException is only printed and the date is left
			// as the caller set it.
			if (session.getAgent() != null && session.getAgent()){
				smdmExhibitorBaseinfo.setFollowUpAgingType(2);
				try {
					smdmExhibitorBaseinfo.setFollowUpEffectiveDate(DaysUtil.addDate(new Date(),days));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			// If several stored rows share the name, only the first one returned is updated.
			if (ArrayUtil.isNotEmpty(smdmExhibitorBaseinfos)) {//有重复的参展商 修改这个参展商
				smdmExhibitorBaseinfo.setId(smdmExhibitorBaseinfos.get(0).getId());
				SupplementBasicUtil.supplementLastUpdate(smdmExhibitorBaseinfo,session);
				exhibitorBaseInfoMapper.updateByPrimaryKeySelective(smdmExhibitorBaseinfo);
			}else {//没有重复的参展商  那么新增这个参展商
				// The contact loop reads getId() from this object, so after this insert it holds
				// an id only if the mapper writes the generated key back.
				SupplementBasicUtil.supplementBasic(smdmExhibitorBaseinfo,session);
				exhibitorBaseInfoMapper.insertSelective(smdmExhibitorBaseinfo);
			}
			// 保存参展商联系人信息
			List<SmdmExhibitorContact> contactList = smdmExhibitorBaseinfo.getContactList();
			if (ArrayUtil.isNotEmpty(contactList)) {
				for (SmdmExhibitorContact smdmExhibitorContact : contactList) {
					Integer exhibitorBaseinfoId = smdmExhibitorBaseinfo.getId();
					String mobile = smdmExhibitorContact.getMobile();
					// Contacts are looked up by mobile within this exhibitor, and a match updates
					// the existing contact instead of adding one.
					List<SmdmExhibitorContact> contacts = smdmExhibitorContactService.listByLikeMobileAndExhibitorId(mobile,exhibitorBaseinfoId);
					if (ArrayUtil.isNotEmpty(contacts)) {//参展商联系人已存在 修改这个联系人
						// Every matching contact is overwritten with the same incoming data; the
						// id is swapped on each pass, so the object ends up carrying the last
						// match's id.
						for (SmdmExhibitorContact contact : contacts) {
							smdmExhibitorContact.setId(contact.getId());
							SupplementBasicUtil.supplementLastUpdate(smdmExhibitorContact,session);
							smdmExhibitorContactService.update(smdmExhibitorContact);
						}
					}else { //联系人未存在 那么新增这个联系人
						SupplementBasicUtil.supplementBasic(smdmExhibitorContact,session);
						smdmExhibitorContact.setExhibitorId(exhibitorBaseinfoId);
						smdmExhibitorContactService.save(smdmExhibitorContact);
					}

				}

			}
		}
	}

	@Override
	public List<SmdmExhibitorBaseinfo> findByIds(List<Integer> ids) {
		SmdmExhibitorBaseinfoExample example = new SmdmExhibitorBaseinfoExample();
		SmdmExhibitorBaseinfoExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdIn(ids);
		
		return exhibitorBaseInfoMapper.selectByExample(example);
	}

	/**
	 * Copies follow-up user, name, exhibition and aging type onto every row in ids; only non-null
	 * template fields are written.
	 */
	@Override
	public Boolean setExhibitorFollowName(List<Integer> ids, Integer userId, String userName, String exhibitionName,Integer agingType) throws ParseException {
		SmdmExhibitorBaseinfoExample example = new SmdmExhibitorBaseinfoExample();
		SmdmExhibitorBaseinfoExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdIn(ids);

		SmdmExhibitorBaseinfo smdmExhibitorBaseinfo = new SmdmExhibitorBaseinfo();
		smdmExhibitorBaseinfo.setFollowUpId(userId);
		smdmExhibitorBaseinfo.setFollowUpName(userName);
		smdmExhibitorBaseinfo.setExhibitionName(exhibitionName);
		smdmExhibitorBaseinfo.setFollowUpAgingType(agingType);

		//如果是经纪人的方式录入
		if (Objects.equals(2,agingType)){
			//查询了经纪人跟进时效
			Integer  days = agingTypeService.findByTypes(1,ErpApiEnum.AgingType.FOLLOW_UP.getValue());
			Date agingDate = DaysUtil.addDate(new Date(), days);
			smdmExhibitorBaseinfo.setFollowUpEffectiveDate(agingDate);
		}

		int i=exhibitorBaseInfoMapper.updateByExampleSelective(smdmExhibitorBaseinfo, example);
		// True when at least one row was changed.
		return i>0;
	}

	@Override
	public PageInfo<SmdmExhibitorBaseinfoExtend> findItemByPage(SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo) {
		//总条数
		Integer listTotal=exhibitorBaseInfoExtendMapper.selectTotalByModel(smdmExhibitorBaseinfo);
		// The total is counted before paging; the offset is (pageNum - 1) * pageSize, e.g. page 3
		// with size 20 skips 40 rows. pageNum and pageSize must be set, and pageNum must be at
		// least 1.
		smdmExhibitorBaseinfo.setPageIndex((smdmExhibitorBaseinfo.getPageNum()-1)*smdmExhibitorBaseinfo.getPageSize());
		List<SmdmExhibitorBaseinfoExtend> list=exhibitorBaseInfoExtendMapper.selectByModel(smdmExhibitorBaseinfo);
		PageInfo<SmdmExhibitorBaseinfoExtend> page=new PageInfo<>(list);
		// The total comes from the separate count query, not from the list size.
		page.setTotal(listTotal);
		page.setPageNum(smdmExhibitorBaseinfo.getPageNum());
		page.setPageSize(smdmExhibitorBaseinfo.getPageSize());
		return page;
	}

	@Override
	public Boolean update(SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo) {
		// Updates only non-null fields, then inserts every listed contact as a new row; existing
		// contacts are not matched or replaced here.
		int i=exhibitorBaseInfoMapper.updateByPrimaryKeySelective(smdmExhibitorBaseinfo);
		List<SmdmExhibitorContact> contactList=smdmExhibitorBaseinfo.getContactList();
		if(ArrayUtil.isNotEmpty(contactList)){
			//将参展商的ID设置为联系人所属的参展商ID
			for(SmdmExhibitorContact smdmExhibitorContact:contactList){
				smdmExhibitorContact.setExhibitorId(smdmExhibitorBaseinfo.getId());
			}
		smdmExhibitorContactService.batchInsert(contactList);
		}
		// The result reflects only the base row update, not the contact inserts.
		return i > 0;
	}

	@Override
	public List<SmdmExhibitorBaseinfo> queryByNameAndExhibitionName(String name ,String exhibitionName) {
		SmdmExhibitorBaseinfoExample example = new SmdmExhibitorBaseinfoExample();
		SmdmExhibitorBaseinfoExample.Criteria	createCriteria = example.createCriteria();
		createCriteria.andNameEqualTo(name);
		// A blank exhibition name means any exhibition matches; the name is always compared
		// exactly.
		if(StringUtil.isNotBlank(exhibitionName)){
		createCriteria.andExhibitionNameEqualTo(exhibitionName);
		}

		return exhibitorBaseInfoMapper.selectByExample(example);
	}

	@Override
	public Boolean save(SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo) {
		// Contacts take the exhibitor id from the object after insert, which depends on the
		// generated key being written back to it.
		int i=exhibitorBaseInfoMapper.insertSelective(smdmExhibitorBaseinfo);
		List<SmdmExhibitorContact> contactList=smdmExhibitorBaseinfo.getContactList();
		if(ArrayUtil.isNotEmpty(contactList)){
			//将参展商的ID设置为联系人所属的参展商ID
			for(SmdmExhibitorContact smdmExhibitorContact:contactList){
				smdmExhibitorContact.setExhibitorId(smdmExhibitorBaseinfo.getId());
			}

			smdmExhibitorContactService.batchInsert(contactList);
		}

		return i > 0;
	}

	@Override
	public List<SmdmExhibitorBaseinfoExtend> ListByModel(SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo) {
		
		// Same query as findItemByPage but with no count and no offset applied by this method.
		return exhibitorBaseInfoExtendMapper.selectByModel(smdmExhibitorBaseinfo);
	}

	@Override
	public List<SmdmExhibitorBaseinfo> listByName(String businessName) {
		SmdmExhibitorBaseinfoExample example = new SmdmExhibitorBaseinfoExample();
		SmdmExhibitorBaseinfoExample.Criteria createCriteria = example.createCriteria();
		// Substring match on the name, with no status filter, so disabled exhibitors are included.
		createCriteria.andNameLike("%" + businessName+ "%");
		return exhibitorBaseInfoMapper.selectByExample(example);
	}

	@Override
	public List<SmdmExhibitorBaseinfo> listMyExhibitor(UserSession session) {
		//是否是经纪人管理员
		SmdmExhibitorBaseinfo baseInfo = new SmdmExhibitorBaseinfo();
		List<Integer> userIds = null;
		// An agent admin sees exhibitors followed by any user holding the first agent-flagged
		// role; other users see only their own.
		if(session.getAgentAdmin()){
			SmerpRole role = new SmerpRole();
			role.setAgent(true);
			List<SmerpRole> list = roleService.selectByRole(role);
			if(ArrayUtil.isNotEmpty(list)){
				Integer roleId = list.get(0).getId();
				List<SmerpUserRole> smerpUserRoles = smerpUserRoleService.listByRoleId(roleId);
				// If the role has no users, userIds is empty and findByModel applies no follow-up
				// filter, so all enabled exhibitors are returned; the same happens when no agent
				// role exists.
				userIds = smerpUserRoles.stream().map(f -> f.getUserId()).collect(Collectors.toList());
			}

		}else{
			baseInfo.setFollowUpId(session.getUserId());
		}

		return findByModel(baseInfo,userIds);
	}

	/**
	 * @description 接口-根据参展商ID集合查询主联系人电话
	 */
	@Override
	public List<String> listMasterMobileByIds(List<String> strings) {

		return exhibitorBaseInfoMapper.listMasterMobileByIds(strings);
	}

	@Override
	public List<SmdmExhibitorBaseinfo> selectOverdueFollowUpExhibitors() {
		SmdmExhibitorBaseinfoExample example = new SmdmExhibitorBaseinfoExample();
		SmdmExhibitorBaseinfoExample.Criteria createCriteria = example.createCriteria();

		// Overdue means aging type 2, an effective date earlier than now, and a delay audit status
		// other than AUDIT.
		createCriteria.andFollowUpAgingTypeEqualTo(2);
		createCriteria.andFollowUpEffectiveDateLessThan(new Date());
		createCriteria.andDelayAuditStatusNotEqualTo(ErpApiEnum.DelayAuditStatus.AUDIT.getValue());
		return exhibitorBaseInfoMapper.selectByExample(example);

	}

	@Override
	public List<SmdmExhibitorBaseinfo> selectByAgingType(Integer agyingType) {
		SmdmExhibitorBaseinfoExample example = new SmdmExhibitorBaseinfoExample();
		SmdmExhibitorBaseinfoExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andFollowUpAgingTypeEqualTo(agyingType);
		return exhibitorBaseInfoMapper.selectByExample(example);
	}

	@Override
	public boolean update(SmdmExhibitorBaseinfo smdmExhibitorBaseinfo) {
		// Selective update: null fields on the argument leave stored values unchanged.
		int i=exhibitorBaseInfoMapper.updateByPrimaryKeySelective(smdmExhibitorBaseinfo);

		return i > 0;
	}

	@Override
	public Boolean updateFollow(List<Integer> ids, Integer userId, String userName) {
		SmdmExhibitorBaseinfoExample example = new SmdmExhibitorBaseinfoExample();
		SmdmExhibitorBaseinfoExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andIdIn(ids);

		int i = 0;
		// Rows are loaded first so each full-row update writes back the stored values; the result
		// counts updated rows, so it is true if any id matched.
		for (SmdmExhibitorBaseinfo smdmExhibitorBaseinfo : exhibitorBaseInfoMapper.selectByExample(example)) {
			smdmExhibitorBaseinfo.setFollowUpId(userId);
			smdmExhibitorBaseinfo.setFollowUpName(userName);
			smdmExhibitorBaseinfo.setLastUpdateTime(new Date());
			smdmExhibitorBaseinfo.setFollowUpAgingType(null);
			smdmExhibitorBaseinfo.setFollowUpEffectiveDate(null);
			// This is a full update of each matched row as read, so the null aging type and
			// effective date are written and clear any agent expiry, while the other columns keep
			// their values.
			i += exhibitorBaseInfoMapper.updateByPrimaryKey(smdmExhibitorBaseinfo);
		}

		return i > 0;
	}

	/**
	 * Clears follow-up on each given object and writes it with a full-row update, so every field
	 * of the object is written as it is and the objects must be complete rows. The follow-up name
	 * becomes an empty string, not null. The result is always true.
	 */
	@Override
	public Boolean updateFollowInfo(List<SmdmExhibitorBaseinfo> list, UserSession session) {
		for (SmdmExhibitorBaseinfo baseinfo : list) {
			baseinfo.setFollowUpId(null);
			baseinfo.setFollowUpName("");
			baseinfo.setLastUpdateTime(new Date());
			baseinfo.setFollowUpAgingType(null);
			baseinfo.setFollowUpEffectiveDate(null);
			SupplementBasicUtil.supplementLastUpdate(baseinfo, session);
			exhibitorBaseInfoMapper.updateByPrimaryKey(baseinfo);
		}
		return true;
	}

	@Override
	public List<SmdmExhibitorBaseinfo> findByTime(Date startTime, Date endTime) {
		SmdmExhibitorBaseinfoExample example = new SmdmExhibitorBaseinfoExample();
		SmdmExhibitorBaseinfoExample.Criteria createCriteria = example.createCriteria();
		// The window excludes startTime and includes endTime.
		createCriteria.andCreateTimeGreaterThan(startTime);
		createCriteria.andCreateTimeLessThanOrEqualTo(endTime);
		return exhibitorBaseInfoMapper.selectByExample(example);
	}

	@Override
	public PageInfo<SmdmExhibitorBaseinfo> findByParams(AddedExhibitorDetailStatisticsDTO detailStatisticsDTO) {
		// PageHelper pages only the next query run on this thread, so startPage must stay directly
		// before findByParams.
		PageHelper.startPage(detailStatisticsDTO.getPageNum(), detailStatisticsDTO.getPageSize());
		List<SmdmExhibitorBaseinfo> baseinfos = exhibitorBaseInfoExtendMapper.findByParams(detailStatisticsDTO);
		PageInfo<SmdmExhibitorBaseinfo> page = new PageInfo<>(baseinfos);
		return page;
	}

	@Override
	public List<SmdmExhibitorBaseinfo> findByFollowUpName(String followUpName) {
		SmdmExhibitorBaseinfoExample example = new SmdmExhibitorBaseinfoExample();
		SmdmExhibitorBaseinfoExample.Criteria createCriteria = example.createCriteria();
		// A blank name adds no criterion, so every row is returned.
		if (StringUtil.isNotBlank(followUpName)) {
			createCriteria.andFollowUpNameEqualTo(followUpName);
		}
		return exhibitorBaseInfoMapper.selectByExample(example);
	}

	@Override
	@Transactional
	public void merge(Integer[] ids, Integer id) {
		for (Integer oldId : ids) {
			// The target id is skipped if it appears in ids, so it is neither disabled nor
			// stripped of its contacts; its own status is not changed.
			if (!oldId.equals(id)) {
				// 将需要合并的参展商禁用
				SmdmExhibitorBaseinfo smdmExhibitorBaseinfo = new SmdmExhibitorBaseinfo();
				smdmExhibitorBaseinfo.setStatus(ErpConstant.DISABLED);
				SmdmExhibitorBaseinfoExample example = new SmdmExhibitorBaseinfoExample();
				// Disables only this id; or() creates the criteria the single condition is added
				// to.
				example.or().andIdEqualTo(oldId);
				exhibitorBaseInfoMapper.updateByExampleSelective(smdmExhibitorBaseinfo, example);
				// 将所有参展商的联系人转移到选定参展商中，并设为非主联系人
				List<SmdmExhibitorContact> list = smdmExhibitorContactService.findListByExhibitorId(oldId);
				if (ArrayUtil.isNotEmpty(list)) {
					for (SmdmExhibitorContact smdmExhibitorContact : list) {
						smdmExhibitorContact.setExhibitorId(id);
						// Moved contacts lose master status, so the target keeps its own master
						// contact.
						smdmExhibitorContact.setMaster(false);
						smdmExhibitorContactService.update(smdmExhibitorContact);
					}
				}
			}
		}
	}

}
