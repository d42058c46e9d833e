/*
 * Records exhibitor contact logs with their messages, and pages through extended log views for
 * listing and statistics. saveLogAndMessage is the combined write: it inserts the log, links and
 * saves the message, then moves the exhibitor's next contact time to the message's contact time,
 * all in one transaction. Each paged reader calls PageHelper.startPage just before a single mapper
 * query.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorBaseinfo;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLog;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactLogExtend;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactMessage;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorContactLogExtendMapper;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorContactLogMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorBaseInfoService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactLogService;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactMessageService;
import com.melritra.erp.statistics.exhibitor.dto.AddedExhibitorDetailStatisticsDTO;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 展商联系日志 接口实现
 * 
 *
 */
@Service
public class SmdmExhibitorContactLogServiceImpl implements SmdmExhibitorContactLogService {
	@Autowired
	private SmdmExhibitorContactLogMapper contactLogMapper;
	@Autowired
	private SmdmExhibitorContactLogExtendMapper contactLogExtendMapper;
	@Autowired
	private SmdmExhibitorContactMessageService contactMessageService;
	@Autowired
	private SmdmExhibitorBaseInfoService smdmExhibitorBaseInfoService;

	@Override
	@Transactional
	public Boolean saveLogAndMessage(SmdmExhibitorContactLog log,SmdmExhibitorContactMessage message) {
		// The log goes in first because the message is linked through the log's id, read back
		// after this insert.
		int i = contactLogMapper.insertSelective(log);
		message.setContactLogId(log.getId());
		contactMessageService.save(message);
		SmdmExhibitorBaseinfo smdmExhibitorBaseinfo =smdmExhibitorBaseInfoService.findById(log.getExhibitorId());
		// A missing exhibitor only skips the next-contact update; the log and the message are
		// still saved.
		if(smdmExhibitorBaseinfo != null){
			smdmExhibitorBaseinfo.setNextContactTime(message.getContactTime());
			smdmExhibitorBaseInfoService.update(smdmExhibitorBaseinfo);
		}

		// Success is judged by the log insert alone.
		return i > 0;
	}

	@Override
	public PageInfo<SmdmExhibitorContactLogExtend> findItemByPage(SmdmExhibitorContactLogExtend smdmExhibitorContactLog) {
		// startPage applies only to the next query, so it must stay right before selectByModel.
		PageHelper.startPage(smdmExhibitorContactLog.getPageNum(), smdmExhibitorContactLog.getPageSize());
	    List<SmdmExhibitorContactLogExtend> list=contactLogExtendMapper.selectByModel(smdmExhibitorContactLog);      
	    PageInfo<SmdmExhibitorContactLogExtend> page = new PageInfo<>(list);         
        return page;
	}

	@Override
	public Boolean save(SmdmExhibitorContactLog log) {
		// A plain insert writes every column, nulls included, unlike the selective insert in
		// saveLogAndMessage.
		int i = contactLogMapper.insert(log);
		return i > 0;
	}

	@Override
	public List<SmdmExhibitorContactLogExtend> findByTime(Date startTime, Date endTime) {
		List<SmdmExhibitorContactLogExtend> baseinfos = contactLogExtendMapper.findByTime(startTime, endTime);
		return baseinfos;
	}

	@Override
	public PageInfo<SmdmExhibitorContactLogExtend> findByParams(AddedExhibitorDetailStatisticsDTO detailStatisticsDTO) {
		// The statistics DTO carries both the page settings and the filter values the mapper query
		// reads.
		PageHelper.startPage(detailStatisticsDTO.getPageNum(), detailStatisticsDTO.getPageSize());
		List<SmdmExhibitorContactLogExtend> baseinfos = contactLogExtendMapper.findByParams(detailStatisticsDTO);
		PageInfo<SmdmExhibitorContactLogExtend> page = new PageInfo<>(baseinfos);
		return page;
	}

}
