/*
 * REST endpoints for worksheet entries, each delegating storage to one remote service and
 * reshaping results for the client. Listing takes the service's page and turns each entry into a
 * WorksheetVO, choosing the expiry text by the entry's expiry type. Create and update build one
 * role-link record per submitted role id and pass the entry and its links to the service in a
 * single call. The remaining endpoints delete, look up, flag an entry as top, or shift the sorting
 * values of two entries, always answering with a Resp.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.common.utils.ArrayUtil;
import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.WorksheetVO;
import com.melritra.erp.utils.PageInfoUtil;
import com.melritra.exhibitor.bean.workContent.SmebRoleWorksheet;
import com.melritra.exhibitor.bean.workContent.SmebWorksheet;
import com.melritra.exhibitor.export.SmebWorksheetServiceExport;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展前工作一览表")
public class SmebWorksheetController extends BaseController {

	/**
	 * Dubbo remote reference; every endpoint below reads or writes entries only through this
	 * service.
	 */
	@Reference
	private SmebWorksheetServiceExport smebWorksheetService;
	
	@PostMapping
	@ApiOperation(value = "分页集合", httpMethod = "POST", notes = "分页集合")
	public Resp<PageInfo> worksheeList(SmebWorksheet smebWorksheet) {

		// Querying and paging happen in the service; this method only reshapes the returned page's
		// contents.
		PageInfo<SmebWorksheet> page = smebWorksheetService.findItemByPage(smebWorksheet);
		List<WorksheetVO> vos = new ArrayList<>();
		for (SmebWorksheet info : page.getList()) {
			WorksheetVO vo = new WorksheetVO();
			vo.conversion(info);
			// Type 1 shows the stored date, short-formatted, in both language fields; type 2 uses
			// the separate free-text fields per language; any other type keeps whatever conversion
			// copied.
			if (info.getExpireDateType() == 1) {
				vo.setExpireDate(DateUtil.toDateShort(info.getExpireDate()));
				vo.setExpireDateEn(DateUtil.toDateShort(info.getExpireDate()));
			} else if (info.getExpireDateType() == 2) {
				vo.setExpireDate(info.getExpireDateText());
				vo.setExpireDateEn(info.getExpireDateTextEn());
			}
			// The notice time is reformatted for every entry, whatever the expiry type.
			vo.setNoticeTime(DateUtil.toDateShort(info.getNoticeTime()));
			vos.add(vo);
		}
		// Builds the response page from the service page and the converted VOs, so clients receive
		// VOs rather than stored beans.
		PageInfo pageInfo = PageInfoUtil.conversion(page, new PageInfo(), vos);
		return RespBulider.success(pageInfo);
	}
	
	@PostMapping
	@ApiOperation(value = "新增条目", httpMethod = "POST", notes = "新增条目")
	public Resp create(SmebWorksheet smebWorksheet) {
		// The entry name is the only field checked on create; a blank name returns bad parameter
		// before anything is built or saved.
		String name = smebWorksheet.getEntryName();
		if (StringUtil.isBlank(name)) {
			return RespBulider.badParameter();
		}
		// The entry is supplemented without a session argument, while each role link below
		// receives the session explicitly.
		supplementBasic(smebWorksheet);
		List<SmebRoleWorksheet> list = new ArrayList<>();
		UserSession session = getSession();
		List<Integer> roleIds = smebWorksheet.getRoleIds();
		// One link per role id, duplicates included; null or empty roleIds leaves the list empty,
		// and it is still passed to save.
		if (ArrayUtil.isNotEmpty(roleIds)) {
			for (Integer roleId : roleIds) {
				SmebRoleWorksheet smebRoleWorksheet = new SmebRoleWorksheet();
				supplementBasic(smebRoleWorksheet, session);
				smebRoleWorksheet.setRoleId(roleId);
				list.add(smebRoleWorksheet);
			}
		}
		// Entry and role links go to the service together; its boolean becomes success or failure.
		boolean b = smebWorksheetService.save(smebWorksheet, list);
		return b ? RespBulider.success() : RespBulider.failure();
	}
	
	@PostMapping
	@ApiOperation(value = "更新条目", httpMethod = "POST", notes = "更新条目")
	public Resp update(SmebWorksheet smebWorksheet) {
		// Update requires only the id; the entry name is not re-checked here.
		Integer id = smebWorksheet.getId();
		if (id == null) {
			return RespBulider.badParameter();
		}
		// Only last-update fields are filled in, so creation data already stored is left alone.
		supplementLastUpdate(smebWorksheet);
		List<SmebRoleWorksheet> list = new ArrayList<>();
		UserSession session = getSession();
		List<Integer> roleIds = smebWorksheet.getRoleIds();
		// The links are rebuilt from scratch from roleIds exactly as in create and handed to the
		// service together with the entry.
		if (ArrayUtil.isNotEmpty(roleIds)) {
			for (Integer roleId : roleIds) {
				SmebRoleWorksheet smebRoleWorksheet = new SmebRoleWorksheet();
				supplementBasic(smebRoleWorksheet, session);
				smebRoleWorksheet.setRoleId(roleId);
				list.add(smebRoleWorksheet);
			}
		}
		boolean b = smebWorksheetService.update(smebWorksheet, list);
		return b ? RespBulider.success() : RespBulider.failure();
	}
	
	@PostMapping
	@ApiOperation(value = "删除条目", httpMethod = "POST", notes = "删除条目")
	public Resp delete(Integer id) {
		
		if (id == null) {
			return RespBulider.badParameter();
		}
		boolean b = smebWorksheetService.delete(id);
		return b ? RespBulider.success() : RespBulider.failure();
	}
	
	@PostMapping
	@ApiOperation(value = "批量删除条目", httpMethod = "POST", notes = "批量删除条目")
	public Resp batchDelete(Integer[] ids) {
		if (ArrayUtil.isEmpty(ids)) {
			return RespBulider.badParameter();
		}
		// Each id is deleted by its own call and individual results are not checked, so any
		// non-empty array answers success.
		for (Integer id : ids) {
			smebWorksheetService.delete(id);
		}
		
		return RespBulider.success();
	}
	
	@ExculdeSecurity
	@PostMapping
	@ApiOperation(value = "查询条目", httpMethod = "POST", notes = "查询条目")
	public Resp findById(Integer id) {
		if (id == null) {
			return RespBulider.badParameter();
		}
		SmebWorksheet smebWorksheet = smebWorksheetService.findById(id);
		WorksheetVO vo = new WorksheetVO();
		vo.conversion(smebWorksheet);
		// Only the notice time is reformatted here; expiry fields stay as conversion produced
		// them.
		vo.setNoticeTime(DateUtil.toDateShort(smebWorksheet.getNoticeTime()));
		return RespBulider.success(vo);
	}
	
	@PostMapping
	@ApiOperation(value = "置顶", httpMethod = "POST", notes = "置顶")
	public Resp updateTop(Integer id, Integer topStatus) {
		if (id == null || topStatus == null) {
			return RespBulider.badParameter();
		}
		// Loads the stored entry so that only isTop and the last-update fields change before the
		// whole entity is written back.
		SmebWorksheet smebWorksheet = smebWorksheetService.findById(id);
		smebWorksheet.setIsTop(topStatus);
		supplementLastUpdate(smebWorksheet);
		boolean result = smebWorksheetService.updateInfo(smebWorksheet);
		return result ? RespBulider.success() : RespBulider.failure();
	}
	
	@PostMapping
	@ApiOperation(value = "上下移动", httpMethod = "POST", notes = "上下移动")
	public Resp updatePosition(Integer deleteId, Integer addId) {
		if (deleteId == null || addId == null) {
			return RespBulider.badParameter();
		}
		SmebWorksheet smebWorksheetDelete = smebWorksheetService.findById(deleteId);
		// The deleteId entry drops by one and the addId entry rises by one, e.g. sortings 5 and 4
		// become 4 and 5, swapping adjacent entries.
		smebWorksheetDelete.setSorting(smebWorksheetDelete.getSorting() - 1);
		boolean result = smebWorksheetService.updateInfo(smebWorksheetDelete);
		SmebWorksheet smebWorksheetADD = smebWorksheetService.findById(addId);
		smebWorksheetADD.setSorting(smebWorksheetADD.getSorting() + 1);
		// The response reflects only this second update's result.
		result = smebWorksheetService.updateInfo(smebWorksheetADD);
		return result ? RespBulider.success() : RespBulider.failure();
	}
	
}
