/*
 * Stores exhibitor contact messages and lists them through a mapper; the contact-log service calls
 * save after inserting the log the message belongs to.
 */
package com.melritra.erp.exhibitionArea.exhibitor.service.impl;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactMessage;
import com.melritra.erp.exhibitionArea.exhibitor.dao.SmdmExhibitorContactMessageMapper;
import com.melritra.erp.exhibitionArea.exhibitor.service.SmdmExhibitorContactMessageService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 展商联系留言接口实现
 * 
 *
 */
@Service
public class SmdmExhibitorContactMessageServiceImpl implements SmdmExhibitorContactMessageService {
	@Autowired
	private SmdmExhibitorContactMessageMapper contactMessageMapper;
	@Override
	public Boolean save(SmdmExhibitorContactMessage message) {
		 // A full insert of every column; returns true when a row is written.
		 int i = contactMessageMapper.insert(message);
	        return i>0;
	}
	@Override
	public List<SmdmExhibitorContactMessage> listExhibitorByDays() {
		// Which messages count is decided by the mapper query, and the results pass through
		// unchanged.
		List<SmdmExhibitorContactMessage> list= contactMessageMapper.listExhibitorByDays();
		return list;
	}
}
