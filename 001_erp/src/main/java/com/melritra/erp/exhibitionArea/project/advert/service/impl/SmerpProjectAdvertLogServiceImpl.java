/*
 * Writes and reads operation log rows for advert projects. insertLog turns a project and a session
 * into a log row with type 2 and a readable description, then stores it through createLog. The two
 * find methods return log rows for one project id or for a list of ids.
 */
package com.melritra.erp.exhibitionArea.project.advert.service.impl;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertLog;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertLogExample;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpProjectAdvertLogMapper;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertLogService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目管理-广告项目-操作日志表 服务实现类
 */
@Service
public class SmerpProjectAdvertLogServiceImpl implements SmerpProjectAdvertLogService {

    @Autowired
    private SmerpProjectAdvertLogMapper advertLogMapper;

    /**
     * 新增日志
     */
    @Override
    public void insertLog(SmerpProjectAdvert projectAdvert, UserSession session, ErpApiEnum.OperationLog operationLog) {
        // The row is filled before the switch but is stored only for create, modify and remove.
        // Any other operation value builds the row and writes nothing.
        SmerpProjectAdvertLog projectLog = new SmerpProjectAdvertLog();
        SupplementBasicUtil.supplementBasic(projectLog, session);
        projectLog.setProjectId(projectAdvert.getId());
        projectLog.setUserId(session.getUserId());
        projectLog.setUserName(session.getUserName());
        projectLog.setType(2);
        switch (operationLog) {
            case create:
                // The description joins the session's getName with the project name; for example,
                // name A and project P give A新建了项目P. The userName column instead takes
                // getUserName, so the two can differ.
                projectLog.setDescription(session.getName() + "新建了项目" + projectAdvert.getName());
                createLog(projectLog);
                break;
            case modify:
                projectLog.setDescription(session.getName() + "更新了" + projectAdvert.getName());
                createLog(projectLog);
                break;
            case remove:
                projectLog.setDescription(session.getName() + "删除了" + projectAdvert.getName());
                createLog(projectLog);
                break;
            default:
                break;
        }
    }

    @Override
    public Boolean createLog(SmerpProjectAdvertLog log) {
        // Returns true only when the insert reports at least one affected row.
        int count = advertLogMapper.insertSelective(log);
        if (count > 0) {
            return true;
        }
        return false;
    }

    @Override
    public List<SmerpProjectAdvertLog> findLogsByProjectId(List<Integer> projectIds) {
        // Matches rows whose project id is in the given list; no ordering is set here.
        SmerpProjectAdvertLogExample example = new SmerpProjectAdvertLogExample();
        SmerpProjectAdvertLogExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andProjectIdIn(projectIds);
        return advertLogMapper.selectByExample(example);
    }

    @Override
    public List<SmerpProjectAdvertLog> findLogByProjectId(Integer projectId) {
        // The same query for a single project id.
        SmerpProjectAdvertLogExample example = new SmerpProjectAdvertLogExample();
        SmerpProjectAdvertLogExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andProjectIdEqualTo(projectId);
        return advertLogMapper.selectByExample(example);
    }

}
