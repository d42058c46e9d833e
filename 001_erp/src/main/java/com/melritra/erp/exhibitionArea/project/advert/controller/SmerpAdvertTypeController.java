/*
 * Exposes advert-type records through POST endpoints that pass the work to SmerpAdvertTypeService
 * and wrap each outcome in a Resp. Create and update hand the current UserSession to the service
 * and turn its boolean result into success or failure. Delete and lookup reject a null id before
 * reaching the service. Both list endpoints read the matching types, convert each one to an
 * AdvertTypeVO and keep only top-level entries, each with a child list attached; one pages that
 * tree and the other returns it whole.
 */
package com.melritra.erp.exhibitionArea.project.advert.controller;

import com.github.pagehelper.PageInfo;
import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.controller.BaseController;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertType;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertTypeExtend;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpAdvertTypeService;
import com.melritra.erp.exhibitionArea.project.advert.vo.AdvertTypeVO;
import com.melritra.erp.utils.ErpAPIUtil;
import com.melritra.erp.utils.PageInfoUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 广告种类
 *
 */
@RestController
@Api(tags = "广告种类")
public class SmerpAdvertTypeController extends BaseController {
	/**
	 * Injected service that does all storage work; this controller keeps no other state between
	 * requests.
	 */
	@Autowired
	private SmerpAdvertTypeService smerpAdvertTypeService;

	@ApiOperation(value = "创建广告种类", httpMethod = "POST", notes = "创建广告种类")
	@PostMapping
	public Resp create(@RequestBody SmerpAdvertTypeExtend smerpAdvertType) {
		UserSession session = getSession();
		boolean b = smerpAdvertTypeService.create(smerpAdvertType, session);
		return (b ? RespBulider.success() : RespBulider.failure());
	}

	@ApiOperation(value = "修改广告种类", httpMethod = "POST", notes = "修改广告种类")
	@PostMapping
	public Resp update(@RequestBody SmerpAdvertTypeExtend smerpAdvertType) {
		UserSession session = getSession();
		// Runs before the service call, so whatever it fills in on the entity is saved together
		// with the change.
		this.supplementLastUpdate(smerpAdvertType);
		boolean b = smerpAdvertTypeService.update(smerpAdvertType, session);
		return (b ? RespBulider.success() : RespBulider.failure());
	}

	@ApiOperation(value = "删除广告种类", httpMethod = "POST", notes = "删除广告种类")
	@PostMapping
	public Resp delete(Integer id) {
		// A missing id gets a bad-parameter response and the service is never called.
		if (id == null) {
			return RespBulider.badParameter();
		}
		boolean b = smerpAdvertTypeService.deleteById(id);
		return (b ? RespBulider.success() : RespBulider.failure());
	}
	
	@ExculdeSecurity
	@ApiOperation(value = "获取广告种类", httpMethod = "POST", notes = "获取广告种类")
	@PostMapping
	public Resp findById(Integer id) {
		if (id == null) {
			return RespBulider.badParameter();
		}
		// The record is converted to a view object before it is returned, so callers receive the
		// VO shape rather than the entity.
		SmerpAdvertType smerpAdvertType = smerpAdvertTypeService.findById(id);
		AdvertTypeVO vo = new AdvertTypeVO();
		vo.conversion(smerpAdvertType);
		return RespBulider.success(vo);
	}

	@ApiOperation(value = "广告种类列表", httpMethod = "POST", notes = "广告种类列表")
	@PostMapping
	public Resp advertTypeAll(@ModelAttribute SmerpAdvertTypeExtend smerpAdvertType) {
		// The page is one of top-level types, so the types are read whole and the tree is built first
		List<SmerpAdvertTypeExtend> list = smerpAdvertTypeService.listByModel(smerpAdvertType);
		// Every loaded record is converted first, so the child lookup below searches the full set
		// of VOs and not only the roots.
		List<AdvertTypeVO> vos = new ArrayList<>();
		for (SmerpAdvertTypeExtend info : list) {
			AdvertTypeVO vo = new AdvertTypeVO();
			vo.conversion(info);
			vos.add(vo);
		}
		//组装树形结构：顶级种类下挂子种类
		List<AdvertTypeVO> voList = new ArrayList<>();
		for(AdvertTypeVO advertTypeVO : vos) {
			// A null or 0 parent id marks a top-level type. For example, parentId 0 is kept as a
			// root, while parentId 7 is skipped here.
			if(advertTypeVO.getParentId() != null && advertTypeVO.getParentId() != 0) {
				continue;
			}
			// The list returned for this root's id becomes its child list, and only roots are
			// added to voList.
			List<AdvertTypeVO> listVO = ErpAPIUtil.iterateAdvertType(vos, advertTypeVO.getId());
			advertTypeVO.setAdvertTypeList(listVO);
			voList.add(advertTypeVO);
		}
		// Paging runs on the root list, so pageSize counts top-level types and their children stay
		// with their root.
		PageInfo pageInfo = PageInfoUtil.page(voList, smerpAdvertType.getPageNum(), smerpAdvertType.getPageSize());
		return RespBulider.success(pageInfo);
	}
	
	@ExculdeSecurity
	@ApiOperation(value = "广告种类集合", httpMethod = "POST", notes = "广告种类集合")
	@PostMapping
	public Resp advertTypeList(@ModelAttribute SmerpAdvertTypeExtend smerpAdvertType) {
		// Uses the same filter and tree build as advertTypeAll, but without paging.
		List<SmerpAdvertTypeExtend> list = smerpAdvertTypeService.listByModel(smerpAdvertType);
		List<AdvertTypeVO> vos = new ArrayList<>();
		for (SmerpAdvertTypeExtend info : list) {
			AdvertTypeVO vo = new AdvertTypeVO();
			vo.conversion(info);
			vos.add(vo);
		}
		//组装树形结构：顶级种类下挂子种类
		List<AdvertTypeVO> voList = new ArrayList<>();
		for(AdvertTypeVO advertTypeVO : vos) {
			if(advertTypeVO.getParentId() != null && advertTypeVO.getParentId() != 0) {
				continue;
			}
			List<AdvertTypeVO> listVO = ErpAPIUtil.iterateAdvertType(vos, advertTypeVO.getId());
			advertTypeVO.setAdvertTypeList(listVO);
			voList.add(advertTypeVO);
		}
		// Returns every root with its children in one unpaged list.
		return RespBulider.success(voList);
	}

}
