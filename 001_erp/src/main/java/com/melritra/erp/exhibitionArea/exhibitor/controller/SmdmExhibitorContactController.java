/*
 * REST endpoints for an exhibitor's contacts: list them by one exhibitor, by several exhibitors or
 * by page, create and update them, choose the main contact, and change or void their status. Each
 * handler checks its required parameters first and returns badParameter before it calls any
 * service. Entities from SmdmExhibitorContactService are turned into ExhibitorContactVO objects
 * through conversion before they are returned. Writes stamp audit fields through the
 * BaseController helpers before the service is called. When a contact level is not sent, it is
 * looked up from SmerpOutPositionService by the position name.
 */
package com.melritra.erp.exhibitionArea.exhibitor.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.GetMapping;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.basic.bean.SmerpOutPosition;
import com.melritra.erp.basic.service.SmerpOutPositionService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContact;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactService;
import com.melritra.erp.exhibitionArea.exhibitor.vo.ExhibitorContactVO;
import com.melritra.erp.utils.ObjectUtils;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RestController;

/**
 * 展商联系人
 *
 */
@RestController
@Api(tags = "展商联系人管理")
public class SmdmExhibitorContactController extends BaseController {
	
	@Autowired
	private SmdmExhibitorContactService contactService;
	@Autowired
	private SmerpOutPositionService smerpOutPositionService;
	
	/**
	 * Returns the contacts of one exhibitor, filtered by company in the service, and masks their
	 * contact details only when allExhibitorFlag is true; when it is false, each VO keeps whatever
	 * conversion copied.
	 */
	@GetMapping
	@ApiOperation(value = "根据展商ID查询联系人集合", httpMethod = "GET", notes = "根据展商ID查询联系人集合")
	public Resp findContactByExhibitorId(@ApiParam(required = true, value = "展商id") Integer exhibitorId,boolean allExhibitorFlag,String company){
		if(exhibitorId == null){
			return RespBulider.badParameter();
		}
		List<SmdmExhibitorContact> contactList = this.contactService.findListByExhibitorIdAndCompany(exhibitorId,company);
		List<ExhibitorContactVO> contactVOS = new ArrayList<>();
		for (SmdmExhibitorContact contact : contactList) {
			ExhibitorContactVO vo = new ExhibitorContactVO();
			vo.conversion(contact);
			//对联系方式进行脱敏
			if(allExhibitorFlag){
				if (StringUtil.isNotBlank(contact.getMobile())){
					// Keeps the first three and last four digits of an eleven-digit run, so
					// 13812345678 becomes 138****5678; a value with no such run matches nothing
					// and stays as converted.
					vo.setMobile(contact.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2"));
				}
				if (StringUtil.isNotBlank(contact.getTel())){
					// Replaces every character except the last four with stars and keeps the
					// original length, so 02112345678 becomes *******5678.
					vo.setTel(StringUtils.leftPad(StringUtils.right(contact.getTel(), 4),StringUtils.length(contact.getTel()), "*"));
				}
				if (StringUtil.isNotBlank(contact.getEmail())){
					vo.setEmail(contact.getEmail().replaceAll("(^\\w)[^@]*(@.*$)","$1****$2"));
				}
				if (StringUtil.isNotBlank(contact.getWhchat())){
					// A value longer than four characters keeps its last four behind stars, with
					// the total length unchanged, so abcdefg becomes ***defg; a shorter value
					// becomes a fixed **** so its length is not shown.
					if(contact.getWhchat().length()>4){
						vo.setWhchat(StringUtils.leftPad(StringUtils.right(contact.getWhchat(), 4),StringUtils.length(contact.getWhchat()), "*"));
					}else{
						vo.setWhchat("****");
					}
				}
				if (StringUtil.isNotBlank(contact.getQq())){
					// Follows the same rule as the whchat value: more than four characters keep
					// the last four, otherwise a fixed ****.
					if(contact.getQq().length()>4){
						vo.setQq(StringUtils.leftPad(StringUtils.right(contact.getQq(), 4),StringUtils.length(contact.getQq()), "*"));
					}else{
						vo.setQq("****");
					}
				}
			}
			contactVOS.add(vo);
		}
		return RespBulider.success(contactVOS);
	}
	
	@PostMapping
	@ApiOperation(value = "根据展商IDs查询联系人集合", httpMethod = "POST", notes = "根据展商IDs查询联系人集合")
	public Resp findContactByExhibitorIds(@ApiParam(required = true, value = "展商ids") Integer[] exhibitorIds){
		if(ArrayUtil.isEmpty(exhibitorIds)){
			return RespBulider.badParameter();
		}
		List<ExhibitorContactVO> contactVOS = new ArrayList<>();
		ExhibitorContactVO vo = null;
		for(Integer exhibitorId : exhibitorIds){
			List<SmdmExhibitorContact> contactList = this.contactService.findListByExhibitorId(exhibitorId);
			for (SmdmExhibitorContact contact : contactList) {
				vo = new ExhibitorContactVO();
				vo.conversion(contact);
				contactVOS.add(vo);
			}
		}
		return RespBulider.success(contactVOS);
	}
	
	@PostMapping
	@ApiOperation(value = "新增联系人", httpMethod = "POST", notes = "新增联系人")
	public Resp createContact(@ModelAttribute SmdmExhibitorContact contact, @ApiParam(required = true, value = "展商id") Integer exhibitorId) {
		// A contact whose abroad value equals CONTACT_TYPE_INLAND must carry a mobile number; for
		// any other abroad value the mobile may be empty.
		if(exhibitorId == null || contact == null || (ErpConstant.CONTACT_TYPE_INLAND.equals(contact.getAbroad()) && ObjectUtils.isNull(contact.getMobile()))){
			return RespBulider.badParameter();
		}
		UserSession userSession = this.getSession();
		// The exhibitor id from the request is set on the contact before supplementBasic and save,
		// so the stored row is linked to that exhibitor.
		contact.setExhibitorId(exhibitorId);
		//根据职位名称给联系人设置级别
		String position = contact.getPosition();
		// A level sent by the client is kept; only a missing level with a non-blank position
		// triggers the lookup, and an unknown position leaves the level null.
		if(contact.getContactLevel()==null && StringUtil.isNotBlank(position)){
			SmerpOutPosition smerpOutPosition = this.smerpOutPositionService.findByName(position);
			if(smerpOutPosition != null){
				contact.setContactLevel(smerpOutPosition.getLevel());
			}
		}
		
		this.supplementBasic(contact, userSession);
		this.contactService.save(contact);
		return RespBulider.success();
	}
	
	@PostMapping
	@ApiOperation(value = "更新联系人", httpMethod = "POST", notes = "更新联系人")
	public Resp modifyContact(@ModelAttribute SmdmExhibitorContact contact) {
		if(contact == null) {
			return RespBulider.badParameter();
		}
		UserSession userSession = this.getSession();
		this.supplementLastUpdate(contact, userSession);

		// On update the level is looked up only when the request omits it, so a level that was
		// sent is never replaced by the position's level.
		if (contact.getContactLevel() == null) {
			//根据职位名称给联系人设置级别
			String position = contact.getPosition();
			SmerpOutPosition smerpOutPosition = this.smerpOutPositionService.findByName(position);
			if (smerpOutPosition != null) {
				contact.setContactLevel(smerpOutPosition.getLevel());
			}
		}
		this.contactService.update(contact);
		return RespBulider.success();
	}
	
	@PostMapping
	@ApiOperation(value = "设置为主联系人", httpMethod = "POST", notes = "设置为主联系人")
	public Resp modifyMainContact(@ApiParam(required = true, value = "联系人id") Integer contactId, @ApiParam(required = true, value = "展商id") Integer exhibitorId){
		if(exhibitorId == null || contactId == null){
			return RespBulider.badParameter();
		}
		boolean result;
		// Marks the chosen contact as master and every other contact of the same exhibitor as not
		// master, then passes both to the service in one call so the exhibitor ends with a single
		// master; the service's boolean picks success or failure.
		SmdmExhibitorContact smdmExhibitorContact = this.contactService.findById(contactId);
		smdmExhibitorContact.setMaster(true);
		this.supplementLastUpdate(smdmExhibitorContact);
		List<SmdmExhibitorContact> list = this.contactService.findListByExhibitorIdNotId(exhibitorId,contactId);
		for(SmdmExhibitorContact exhibitorContact : list){
			exhibitorContact.setMaster(false);
			this.supplementLastUpdate(exhibitorContact);
		}
		result = this.contactService.modifyMainContact(smdmExhibitorContact, list);
		return result ? RespBulider.success() : RespBulider.failure();
	}
	
	@PostMapping
	@ApiOperation(value = "主联系人生效失效", httpMethod = "POST", notes = "主联系人生效失效")
	public Resp modifyStatus(@ApiParam(required = true, value = "联系人id") Integer contactId, Integer status){
		if(contactId == null || status == null){
			return RespBulider.badParameter();
		}
		// The status value is passed to the service unchanged, and the service's boolean decides
		// success or failure.
		boolean result = this.contactService.modifyStatus(contactId, status);
		return result ? RespBulider.success() : RespBulider.failure();
	}
	
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "分页集合", httpMethod = "POST", notes = "分页集合")
	public Resp<PageInfo> contactList(@ModelAttribute SmdmExhibitorContact exhibitorContact) {
		// The bound contact's fields act as the filter for the paged query; each record becomes a
		// VO, and PageInfoUtil builds a new PageInfo around that list using the page's paging
		// data.
		PageInfo<SmdmExhibitorContact> page = contactService.findItemByPage(exhibitorContact);
		List<ExhibitorContactVO> vos = new ArrayList<ExhibitorContactVO>();
		for (SmdmExhibitorContact sDepartment : page.getList()) {
			ExhibitorContactVO vo = new ExhibitorContactVO();
			vo.conversion(sDepartment);
			vos.add(vo);
		}
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
		return RespBulider.success(pageInfo);
	}
	
	@PostMapping
	@ApiOperation(value = "作废联系人", httpMethod = "POST", notes = "作废联系人")
	public Resp cancelContact(@ApiParam(required = true, value = "联系人id") Integer contactId){
		if(contactId == null){
			return RespBulider.badParameter();
		}
		UserSession userSession = this.getSession();
		SmdmExhibitorContact smdmExhibitorContact = this.contactService.findById(contactId);
		// Voiding sets the status to STATUS_EXCEPTION and updates the row instead of deleting it,
		// so the contact can still be found by id.
		smdmExhibitorContact.setStatus(ErpConstant.STATUS_EXCEPTION);
		this.supplementLastUpdate(smdmExhibitorContact, userSession);
		this.contactService.update(smdmExhibitorContact);
		return RespBulider.success();
	}

}
