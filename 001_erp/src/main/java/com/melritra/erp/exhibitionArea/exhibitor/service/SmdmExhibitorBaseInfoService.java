/*
 * Service contract for exhibitor base records: lookups by model, name, id list, time range or
 * follower, paged and statistics queries, saving and updating, batch and session-aware inserts,
 * follow-up assignment, and merging exhibitors.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfoExtend;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorDetailStatisticsDTO;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public interface SmdmExhibitorBaseInfoService {
	
	List<SmdmExhibitorBaseinfo> findByModel(SmdmExhibitorBaseinfo exhibitor);

	/**
	 * This overload adds a list of sourceExhibitorIds beside the model; the argument count decides
	 * at compile time which findByModel runs.
	 */
	List<SmdmExhibitorBaseinfo> findByModel(SmdmExhibitorBaseinfo title, List<Integer> sourceExhibitorIds);

	void saveBaseInfo(SmdmExhibitorBaseinfo baseInfo, UserSession userSession);

	List<SmdmExhibitorBaseinfo> findListByExihibitName(String exhibitName,String oldExhibitionName, Integer exhibitionId);

	SmdmExhibitorBaseinfo findById(Integer exhibitorId);

	void batchInsert(List<SmdmExhibitorBaseinfo> exhibitors);

	void circularInsert(List<SmdmExhibitorBaseinfoExtend> extendeds, UserSession userSession);

	List<SmdmExhibitorBaseinfo> findByIds(List<Integer> ids);

	/**
	 * dealTime arrives as a String and the method declares the checked ParseException, so callers
	 * must catch or rethrow it.
	 */
	Boolean setExhibitorFollowName(List<Integer> ids, Integer userId, String userName, String dealTime, Integer followStatus) throws ParseException;

	PageInfo<SmdmExhibitorBaseinfoExtend> findItemByPage(SmdmExhibitorBaseinfoExtend extend);

	/**
	 * Two update overloads exist: this one takes SmdmExhibitorBaseinfoExtend and returns Boolean,
	 * the other takes SmdmExhibitorBaseinfo and returns boolean. Java picks between them by the
	 * argument's compile-time type.
	 */
	Boolean update(SmdmExhibitorBaseinfoExtend extend);

	Boolean save(SmdmExhibitorBaseinfoExtend extend);
	
	List<SmdmExhibitorBaseinfo> queryByNameAndExhibitionName(String name, String exhibitionName);
	
	List<SmdmExhibitorBaseinfoExtend> ListByModel(SmdmExhibitorBaseinfoExtend extend);

	List<SmdmExhibitorBaseinfo> listByName(String name);

	List<SmdmExhibitorBaseinfo> listMyExhibitor(UserSession userSession);

	/**
	 * 根据多个展商id查询主联系人手机号
	 * @param idList
	 * @return
	 */
	List<String> listMasterMobileByIds(List<String> idList);

	List<SmdmExhibitorBaseinfo> selectOverdueFollowUpExhibitors();

	List<SmdmExhibitorBaseinfo> selectByAgingType(Integer status);

	boolean update(SmdmExhibitorBaseinfo exhibitor);

	Boolean updateFollow(List<Integer> ids, Integer userId, String userName);

	Boolean updateFollowInfo(List<SmdmExhibitorBaseinfo> value, UserSession userSession);

	List<SmdmExhibitorBaseinfo> findByTime(Date startTime, Date endTime);

	PageInfo<SmdmExhibitorBaseinfo> findByParams(AddedExhibitorDetailStatisticsDTO paramDTO);

	List<SmdmExhibitorBaseinfo> findByFollowUpName(String followUpName);

	/**
	 * Takes an array of source exhibitor ids and one target id, so several exhibitors can be
	 * merged into one per call.
	 */
	void merge(Integer[] sourceExhibitorIds, Integer targetExhibitorId);
}
