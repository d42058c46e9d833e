/*
 * Provides one model-driven query that returns extended meeting sale objects.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSaleExtend;

import java.util.List;

public interface SmerpMeetingSaleExtendMapper {

    List<SmerpMeetingSaleExtend> selectByModel(SmerpMeetingSaleExtend saleExtend);

}
