/*
 * Writes and reads the change log of meeting projects. insertLog turns an operation into a
 * readable entry and stores it through createLog. The two finders return log rows for one project
 * id or for a list of ids.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service.impl;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingLog;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingLogExample;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpProjectMeetingLogMapper;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingLogService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpProjectMeetingLogServiceImpl implements SmerpProjectMeetingLogService {

	@Autowired
	private SmerpProjectMeetingLogMapper MeetingLogMapper;

	/**
	 * Each entry gets the base fields from the session, the project's id, the acting user and type
	 * 2. The description joins the session name, a verb for the operation and the project name.
	 * Operations other than create, modify and remove produce no row.
	 */
	@Override
	public void insertLog(SmerpProjectMeeting projectMeeting, UserSession session, ErpApiEnum.OperationLog operationLog) {
		SmerpProjectMeetingLog projectLog = new SmerpProjectMeetingLog();
		SupplementBasicUtil.supplementBasic(projectLog, session);
		projectLog.setProjectId(projectMeeting.getId());
		projectLog.setUserId(session.getUserId());
		projectLog.setUserName(session.getUserName());
		projectLog.setType(2);
		switch (operationLog) {
			case create:
				projectLog.setDescription(session.getName() + "新建了项目" + projectMeeting.getName());
				createLog(projectLog);
				break;
			case modify:
				projectLog.setDescription(session.getName() + "更新了" + projectMeeting.getName());
				createLog(projectLog);
				break;
			case remove:
				projectLog.setDescription(session.getName() + "删除了" + projectMeeting.getName());
				createLog(projectLog);
				break;
			default:
				break;
		}
	}

	@Override
	public Boolean createLog(SmerpProjectMeetingLog MeetingLog) {
		// Returns true only when the insert reports at least one affected row.
		int count = MeetingLogMapper.insertSelective(MeetingLog);
		if (count > 0) {
			return true;
		}
		return false;
	}

	@Override
	public List<SmerpProjectMeetingLog> findLogsByProjectId(List<Integer> projectIds) {
		SmerpProjectMeetingLogExample example = new SmerpProjectMeetingLogExample();
		SmerpProjectMeetingLogExample.Criteria createCriteria = example.createCriteria();
		// Matches logs whose project id is in the list; no ordering is set on the example, so rows
		// come back in the database's order.
		createCriteria.andProjectIdIn(projectIds);
		return MeetingLogMapper.selectByExample(example);
	}

	@Override
	public List<SmerpProjectMeetingLog> findLogByProjectId(Integer projectId) {
		SmerpProjectMeetingLogExample example = new SmerpProjectMeetingLogExample();
		SmerpProjectMeetingLogExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andProjectIdEqualTo(projectId);
		return MeetingLogMapper.selectByExample(example);
	}

}
