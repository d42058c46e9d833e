/*
 * Operations on booth project performance targets: create, modify and delete them one at a time or
 * in batches, and look them up by ID, example or project IDs. A paged query returns PageData.
 * Lookups keyed by a list of parent IDs return extended rows for agreement, quotation, sale book,
 * price and pay-ratio configuration.
 */
package com.melritra.erp.exhibitionArea.project.booth.service;

import com.melritra.common.utils.page.PageData;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTarget;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTargetExtend;

import java.util.List;

public interface SmerpProjectBoothTargetService {

	/**
	 * 创建业绩目标
	 * 
	 * @param smerpProjectBoothTarget
	 * @return
	 */
	Boolean createProjectBoothTarget(SmerpProjectBoothTarget smerpProjectBoothTarget);

	/**
	 * 修改业绩目标
	 * 
	 * @param smerpProjectBoothTarget
	 * @return
	 */
	Boolean modifyProjectBoothTargetById(SmerpProjectBoothTarget smerpProjectBoothTarget);

	/**
	 * 根据id查询
	 * 
	 * @param id
	 * @return
	 */
	SmerpProjectBoothTarget findById(Integer id);

	/**
	 * 根据条件查询
	 * 
	 * @param smerpProjectBoothTarget
	 * @return
	 */
	List<SmerpProjectBoothTarget> findBySmerpProjectBoothTarget(SmerpProjectBoothTarget smerpProjectBoothTarget);

	/**
	 * 分页查询
	 * 
	 * @param smerpProjectBoothTarget
	 * @return
	 */
	PageData<SmerpProjectBoothTargetExtend> selectPageByPageParam(SmerpProjectBoothTargetExtend smerpProjectBoothTarget);
	
	/**
	 * 批量插入
	 * 
	 * @param smerpProjectBoothTarget
	 */
	void batchInsert(List<SmerpProjectBoothTarget> smerpProjectBoothTarget);
	/**
	 * 根据projectID查询对应的业绩目标
	 */
	List<SmerpProjectBoothTarget> findTargetsByProjectId(Integer projectId);
	
	
	/**
	 * 批量修改
	 */
	void batchModify(List<SmerpProjectBoothTarget> models);
	
	/**
	 * 批量删除
	 */
	boolean batchDelete(List<SmerpProjectBoothTarget> models);

	/**
	 * 根据id删除
	 */
	boolean remove(Integer id);
	
	/**
	 * 根据projectIds查询对应的业绩目标
	 */
	List<SmerpProjectBoothTarget> findTargetsByProjectIds(List<Integer> projectIds);

	/**
	 * 根据ParentId批量查询
	 * @param parentIds
	 * @return
	 */
	List<SmerpProjectBoothTargetExtend> selectAgreementConfigByParentsId(List<Integer> parentIds);


	/**
	 * Like selectAgreementConfigByParentsId, this serves many parents in one call, here for
	 * quotation configuration.
	 */
	List<SmerpProjectBoothTargetExtend> selectQuotationConfigByParentsId(List<Integer> parentIds);

	List<SmerpProjectBoothTargetExtend> selectSaleBookByParentsId(List<Integer> parentIds);


	/**
	 * Returns the price-configuration rows for all the given parent IDs at once.
	 */
	List<SmerpProjectBoothTargetExtend> selectPriceConfigByParentsId(List<Integer> parentIds);

	/**
	 * Returns the booth pay-ratio rows for all the given parent IDs at once.
	 */
	List<SmerpProjectBoothTargetExtend> selectBoothPayRatioByParentsId(List<Integer> parentIds);

	/**
	 * Takes an Integer named year and returns a single target for configuration.
	 */
	SmerpProjectBoothTarget selectTargetByIdForConfig(Integer year);
}
