/*
 * Records and reads audit rows for project booths. insertLog stamps a new log row with basic
 * fields from the session, the booth id and the acting user, then picks a description by operation
 * and hands the row to createLog, which writes it through the mapper. The two finder methods
 * return log rows for one project id or for a list of ids. The booth service calls insertLog after
 * inserting or updating a booth.
 */
package com.melritra.erp.exhibitionArea.project.booth.service.impl;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothLog;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothLogExample;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpProjectBoothLogMapper;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothLogService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SmerpProjectBoothLogServiceImpl implements SmerpProjectBoothLogService {

	@Autowired
	private SmerpProjectBoothLogMapper boothLogMapper;

	@Override
	public void insertLog(SmerpProjectBooth projectBooth, UserSession session,
			ErpApiEnum.OperationLog operationLog) {

		SmerpProjectBoothLog projectLog = new SmerpProjectBoothLog();
		SupplementBasicUtil.supplementBasic(projectLog, session);
		// The project id comes from the booth's id, so the booth must already be inserted; the
		// booth service calls this only after addProjectBooth or modifyProjectBoothById.
		projectLog.setProjectId(projectBooth.getId());
		projectLog.setUserId(session.getUserId());
		projectLog.setUserName(session.getUserName());

		// Only create, modify and remove write a row; any other operation reaches default and
		// nothing is stored. The description is the session's display name, a fixed verb phrase
		// and the booth name, so user "u1" modifying booth "B1" gives "u1更新了B1".
		switch (operationLog) {
		case create:
			projectLog.setDescription(session.getName() + "新建了项目" + projectBooth.getName());
			createLog(projectLog);
			break;
		case modify:
			projectLog.setDescription(session.getName() + "更新了" + projectBooth.getName());
			createLog(projectLog);
			break;
		case remove:
			projectLog.setDescription(session.getName() + "删除了" + projectBooth.getName());
			createLog(projectLog);
			break;
		default:
			break;
		}
	}

	@Override
	public Boolean createLog(SmerpProjectBoothLog log) {

		// Returns true only when the selective insert reports at least one affected row; insertLog
		// ignores this result.
		int count = boothLogMapper.insertSelective(log);

		if (count > 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public List<SmerpProjectBoothLog> findLogsByProjectId(List<Integer> projectIds) {

		SmerpProjectBoothLogExample example = new SmerpProjectBoothLogExample();
		SmerpProjectBoothLogExample.Criteria createCriteria = example.createCriteria();
		// Matches log rows whose project id is any of the given ids, in a single query.
		createCriteria.andProjectIdIn(projectIds);

		return boothLogMapper.selectByExample(example);
	}

	@Override
	public List<SmerpProjectBoothLog> findLogByProjectId(Integer projectId) {

		SmerpProjectBoothLogExample example = new SmerpProjectBoothLogExample();
		SmerpProjectBoothLogExample.Criteria createCriteria = example.createCriteria();
		createCriteria.andProjectIdEqualTo(projectId);

		return boothLogMapper.selectByExample(example);
	}

}
