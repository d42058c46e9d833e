/*
 * Manages exhibitor clue records, a pool of leads that users can claim, through a MyBatis
 * example-based mapper. The search, paging, insert and update methods build criteria and hand them
 * to the mapper, and PageHelper pages the one select that follows each startPage call.
 * addToMyExhibitors is the main flow. It checks the clue's name against existing exhibitor base
 * info and either records why the claim failed or assigns the clue to the session user. It then
 * saves or updates the base info with one contact and links the clue to it, all in one
 * transaction.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.BeanHelper;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.common.utils.DaysUtil;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoExtend;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorCluesLibrary;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorCluesLibraryExample;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorCluesLibraryMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorAgingTypeService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorCluesLibraryService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmdmExhibitorCluesLibraryServiceImpl
    implements SmdmExhibitorCluesLibraryService {
    @Autowired
    private SmdmExhibitorCluesLibraryMapper smdmExhibitorCluesLibraryMapper;
    /**
     * Used both to look for an existing exhibitor with the clue's name and to save or update the
     * resulting base-info record.
     */
    @Autowired
    private SmdmExhibitorBaseInfoService smdmExhibitorBaseInfoService;
	/**
	 * Supplies the number of days used for the follow-up effective date when aging type 2 is
	 * chosen.
	 */
	@Autowired
	private SmdmExhibitorAgingTypeService agingTypeService;

    @Override
    public List<SmdmExhibitorCluesLibrary> findByModel(
        SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary) {
        // Each filled-in field narrows the query; a blank name or type and a null status are
        // skipped, so an empty model returns every clue.
        SmdmExhibitorCluesLibraryExample example = new SmdmExhibitorCluesLibraryExample();
        SmdmExhibitorCluesLibraryExample.Criteria criteria = example.createCriteria();
        if (StringUtil.isNotBlank(smdmExhibitorCluesLibrary.getName())) {
            // Name is a contains-match: "Expo" becomes the pattern %Expo% and also matches "Big
            // Expo Ltd".
            criteria.andNameLike("%" + smdmExhibitorCluesLibrary.getName() + "%");
        }
        if (StringUtil.isNotBlank(smdmExhibitorCluesLibrary.getExhibitorType())) {
            criteria.andExhibitorTypeEqualTo(
                smdmExhibitorCluesLibrary.getExhibitorType());
        }
        if (smdmExhibitorCluesLibrary.getStatus() != null) {
            criteria.andStatusEqualTo(smdmExhibitorCluesLibrary.getStatus());
        }

        return smdmExhibitorCluesLibraryMapper.selectByExample(example);
    }

    @Override
    public boolean save(
        SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary) {
        // insertSelective writes only the non-null fields; success means at least one row was
        // inserted.
        int i = smdmExhibitorCluesLibraryMapper.insertSelective(
            smdmExhibitorCluesLibrary);

        return i > 0;

    }

    @Override
    public PageInfo<SmdmExhibitorCluesLibrary> findItemByPage(
        SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary) {
        // PageHelper pages only the next query run on this thread, so startPage must stay right
        // before selectByExample with no other select in between.
        PageHelper.startPage(smdmExhibitorCluesLibrary.getPageNum(),
            smdmExhibitorCluesLibrary.getPageSize());
        SmdmExhibitorCluesLibraryExample example = new SmdmExhibitorCluesLibraryExample();
        SmdmExhibitorCluesLibraryExample.Criteria criteria = example.createCriteria();
		if (StringUtil.isNotBlank(smdmExhibitorCluesLibrary.getSearchKey())) {
			criteria.andNameLike("%" + smdmExhibitorCluesLibrary.getSearchKey() + "%");
		}
        if (StringUtil.isNotBlank(smdmExhibitorCluesLibrary.getExhibitorType())) {
            criteria.andExhibitorTypeEqualTo(
                smdmExhibitorCluesLibrary.getExhibitorType());
        }
        if (smdmExhibitorCluesLibrary.getStatus() != null) {
            criteria.andStatusEqualTo(smdmExhibitorCluesLibrary.getStatus());
        }
        // Only unclaimed clues are listed; a clue drops out once addToMyExhibitors sets its led-up
        // id.
        criteria.andLedUpIdIsNull();
		// Within the unclaimed set, rows sort by remark ascending and then newest first.
		example.setOrderByClause(" led_up_id asc,remark asc,create_time desc");
		List<SmdmExhibitorCluesLibrary> list = smdmExhibitorCluesLibraryMapper.selectByExample(example);
		  PageInfo<SmdmExhibitorCluesLibrary> page = new PageInfo<>(
	        list);
	    return page;
    }

    @Override
    public List<SmdmExhibitorCluesLibrary> findListByName(
        String name, Integer id) {
        SmdmExhibitorCluesLibraryExample example = new SmdmExhibitorCluesLibraryExample();
        SmdmExhibitorCluesLibraryExample.Criteria criteria = example.createCriteria();
        // Name must match exactly, unlike the contains-match searches; passing an id narrows the
        // result to that row, so a non-empty result means the pair exists.
        criteria.andNameEqualTo(name);
        if (id != null) {
            criteria.andIdEqualTo(id);
        }
        return smdmExhibitorCluesLibraryMapper.selectByExample(example);
    }

    @Override
    public Boolean update(SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary) {
        // Only non-null fields are written, so the id must be set, and fields left null keep their
        // stored values.
        int i = smdmExhibitorCluesLibraryMapper.updateByPrimaryKeySelective(
            smdmExhibitorCluesLibrary);
        return i > 0;
    }

    @Override
    public SmdmExhibitorCluesLibrary findById(Integer id) {
        return smdmExhibitorCluesLibraryMapper.selectByPrimaryKey(id);
    }

    @Override
    @Transactional
    public String addToMyExhibitors(SmdmExhibitorCluesLibrary oldSmdmExhibitorCluesLibrary, UserSession session, Integer agingType) {
		// The clue is reloaded by id so the final update starts from stored values; the caller's
		// object supplies only the name and the fields copied onto the base info.
		SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary = smdmExhibitorCluesLibraryMapper.selectByPrimaryKey(oldSmdmExhibitorCluesLibrary.getId());
		SupplementBasicUtil.supplementLastUpdate(smdmExhibitorCluesLibrary, session);
		
		SmdmExhibitorBaseinfoExtend smdmExhibitorBaseinfo = new SmdmExhibitorBaseinfoExtend();
		String businessName = oldSmdmExhibitorCluesLibrary.getName();
        // Duplicate check by exhibitor name; when several exist only the first match is used.
        List<SmdmExhibitorBaseinfo> smdmExhibitorBaseinfos =smdmExhibitorBaseInfoService.findListByExihibitName(businessName, null,null);
        String remark = "";
        if(ArrayUtil.isNotEmpty(smdmExhibitorBaseinfos)){
        	//展商已存在，不领取，只记录失败原因
            SmdmExhibitorBaseinfo baseinfo = smdmExhibitorBaseinfos.get(0);
            BeanUtils.copyProperties(baseinfo,smdmExhibitorBaseinfo);
			SupplementBasicUtil
				.supplementLastUpdate(smdmExhibitorBaseinfo, session);
            // Agent users get a short exists message, and all others, including a null agent flag,
            // are told the exhibition and follow-up user the exhibitor already sits under. Either
            // way the reason is stored on the clue and the returned text gets a failure prefix,
            // while the clue's led-up fields stay unset.
            if(session.getAgent()!=null && session.getAgent()){
            	remark = "该展商已存在";
                smdmExhibitorCluesLibrary.setRemark(remark);
                remark = "领取失败，"+remark;
            }else{
            	remark="该展商已挂在"+smdmExhibitorBaseinfo.getExhibitionName()+"下并且在"+smdmExhibitorBaseinfo.getFollowUpName()+"名下";
                smdmExhibitorCluesLibrary.setRemark(remark);
                remark = "领取失败，"+remark;
            }
        }else{
        	// With no match, the session user becomes the follow-up owner of the new exhibitor and
        	// the claimant of the clue, stamped with the current time.
        	smdmExhibitorBaseinfo.setFollowUpId(session.getUserId());
			smdmExhibitorBaseinfo.setFollowUpName(session.getName());
			SupplementBasicUtil.supplementBasic(smdmExhibitorBaseinfo,session);
			smdmExhibitorCluesLibrary.setLedUpId(session.getUserId());
			smdmExhibitorCluesLibrary.setLedUpName(session.getName());
			smdmExhibitorCluesLibrary.setLedUpTime(new Date());
        	remark = "领取成功";
        }
        // Excluding id keeps the base-info id, which in the existing-record branch is that
        // record's id, so the update below targets that record rather than the clue's id.
        BeanHelper.copyProperties(oldSmdmExhibitorCluesLibrary,smdmExhibitorBaseinfo,new String[]{"id"});
		List<SmdmExhibitorContact> contactList =new ArrayList<>();
		// The single contact is built from the reloaded clue's contact fields, not from the
		// caller's object.
		SmdmExhibitorContact smdmExhibitorContact = new SmdmExhibitorContact();
		smdmExhibitorContact.setName(smdmExhibitorCluesLibrary.getContactName());
		smdmExhibitorContact.setTel(smdmExhibitorCluesLibrary.getContactTel());
		smdmExhibitorContact.setQq(smdmExhibitorCluesLibrary.getContactQq());
		smdmExhibitorContact.setPosition(smdmExhibitorCluesLibrary.getContactPosition());
		smdmExhibitorContact.setMobile(smdmExhibitorCluesLibrary.getContactMobile());
		smdmExhibitorContact.setFax(smdmExhibitorCluesLibrary.getContactFax());
		smdmExhibitorContact.setEmail(smdmExhibitorCluesLibrary.getContactEmail());
		smdmExhibitorContact.setDepartment(smdmExhibitorCluesLibrary.getContactDepartment());
		smdmExhibitorContact.setSex(smdmExhibitorCluesLibrary.getContactSex());
		SupplementBasicUtil.supplementBasic(smdmExhibitorContact,session);
		smdmExhibitorBaseinfo.setFollowUpAgingType(agingType);
		// Only aging type 2 gets an effective date, now plus the configured follow-up days; if
		// date handling throws ParseException, the date stays null and the claim still goes ahead.
		if(Objects.equals(agingType,2)){
			Integer days = agingTypeService.findByTypes(1, ErpApiEnum.AgingType.FOLLOW_UP.getValue());
            Date agingDate = null;
            try {
                agingDate = DaysUtil.addDate(new Date(), days);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            smdmExhibitorBaseinfo.setFollowUpEffectiveDate(agingDate);
        }
		contactList.add(smdmExhibitorContact);
        smdmExhibitorBaseinfo.setContactList(contactList);
        if(ArrayUtil.isNotEmpty(smdmExhibitorBaseinfos)){
            smdmExhibitorBaseInfoService.update(smdmExhibitorBaseinfo);
        }else{
            smdmExhibitorBaseInfoService.save(smdmExhibitorBaseinfo);
        }
        // Links the clue to the base info in either branch; for a new record this uses the id held
        // by the object after save.
        smdmExhibitorCluesLibrary.setExhibitorBaseinfoId(smdmExhibitorBaseinfo.getId());
        // The selective update writes the remark and last-update fields, plus the led-up fields on
        // success and the link; since the method is transactional, a runtime failure here also
        // rolls back the base-info write.
        smdmExhibitorCluesLibraryMapper.updateByPrimaryKeySelective(smdmExhibitorCluesLibrary);
        return remark;
    }
    @Override
    public void batchInsert(List<SmdmExhibitorCluesLibrary> smdmExhibitorCluesLibrarys) {
        // An empty list inserts nothing; otherwise each clue gets its own insert statement.
        if(ArrayUtil.isNotEmpty(smdmExhibitorCluesLibrarys)) {
            for (SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary : smdmExhibitorCluesLibrarys) {
                smdmExhibitorCluesLibraryMapper.insertSelective(smdmExhibitorCluesLibrary);
            }
        }
    }

	@Override
	public PageInfo<SmdmExhibitorCluesLibrary> exhibitorLedList(
			SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary) {
        // Same paging rule as findItemByPage, but the filtering is done by the mapper's own
        // selectByModel query.
        PageHelper.startPage(smdmExhibitorCluesLibrary.getPageNum(),
        		smdmExhibitorCluesLibrary.getPageSize());
        List<SmdmExhibitorCluesLibrary> list=smdmExhibitorCluesLibraryMapper.selectByModel(smdmExhibitorCluesLibrary);      
	       PageInfo<SmdmExhibitorCluesLibrary> page = new PageInfo<>(list);         
	    return page;
	}

	@Override
	public void updateExhibitionStatus(Integer exhibitorId,Integer exhibitionStatus) {
		// Only exhibitionStatus is set on the template, so the selective update changes that one
		// column on every clue linked to the given base-info id; no match simply updates nothing.
		SmdmExhibitorCluesLibrary smdmExhibitorCluesLibrary=new SmdmExhibitorCluesLibrary();
		smdmExhibitorCluesLibrary.setExhibitionStatus(exhibitionStatus);
		SmdmExhibitorCluesLibraryExample example=new SmdmExhibitorCluesLibraryExample();
		example.or().andExhibitorBaseinfoIdEqualTo(exhibitorId);
		smdmExhibitorCluesLibraryMapper.updateByExampleSelective(smdmExhibitorCluesLibrary,example);		
	}
}
