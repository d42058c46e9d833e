/*
 * Manages advert tasks that refer to a planned advert through projectId. createAdvertTask,
 * modifyAdvertTask and deleteTask are the transactional entry points. Each fills audit fields or
 * loads the task, writes the row through the simpler create, modify or delete method, and records
 * a log entry through the task log service. Creation also copies exhibit id, year and number from
 * the parent advert. Lists come from the extend mapper's multi-table query, with optional paging.
 */
package com.melritra.erp.exhibitionArea.project.advert.service.impl;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.melritra.common.utils.DateUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTask;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTaskExample;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTaskExtend;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpProjectAdvertTaskExtendMapper;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpProjectAdvertTaskMapper;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertTaskLogService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertTaskService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SmerpProjectAdvertTaskServiceImpl implements SmerpProjectAdvertTaskService {

    @Autowired
    private SmerpProjectAdvertTaskMapper projectAdvertTaskMapper;
    @Autowired
    private SmerpProjectAdvertTaskExtendMapper projectAdvertTaskExtendMapper;
    @Autowired
    private SmerpProjectAdvertTaskLogService logService;
    /**
     * Used only to read the parent advert when a task is created.
     */
    @Autowired
    private SmerpProjectAdvertService AdvertService;

    /**
     * 广告任务列表分页
     */
    @Override
    public PageInfo<SmerpProjectAdvertTaskExtend> selectPageByPageParam(SmerpProjectAdvertTaskExtend projectAdvertTask) {

        // PageHelper.startPage applies to the next query run on this thread, so it must come
        // directly before selectByModel. The returned list then carries the page and total counts
        // that PageInfo reads.
        PageHelper.startPage(projectAdvertTask.getPageNum(), projectAdvertTask.getPageSize());
        List<SmerpProjectAdvertTaskExtend> list = projectAdvertTaskExtendMapper.selectByModel(projectAdvertTask);
        PageInfo<SmerpProjectAdvertTaskExtend> page = new PageInfo(list);

        return page;
    }

    /**
     * 多表联合查询
     */
    @Override
    public List<SmerpProjectAdvertTaskExtend> selectByModel(SmerpProjectAdvertTaskExtend projectAdvertTask) {

        return projectAdvertTaskExtendMapper.selectByModel(projectAdvertTask);
    }

    /**
     * 根据id查找广告任务
     */
    @Override
    public SmerpProjectAdvertTask findTaskById(Integer id) {
        // A null id returns null without querying.
        if (null == id)
            return null;

        SmerpProjectAdvertTask selectByPrimaryKey = projectAdvertTaskMapper.selectByPrimaryKey(id);

        return selectByPrimaryKey;
    }

    /**
     * 添加广告任务
     */
    @Override
    public Boolean createProjectAdvertTask(SmerpProjectAdvertTask projectAdvertTask) {

        int insertSelective = projectAdvertTaskMapper.insertSelective(projectAdvertTask);
        return insertSelective > 0;
    }

    /**
     * 修改广告任务
     */
    @Override
    public Boolean modifyProjectAdvertTask(SmerpProjectAdvertTask projectAdvertTask) {

        int updateCount = projectAdvertTaskMapper.updateByPrimaryKeySelective(projectAdvertTask);
        return updateCount > 0;
    }

    /**
     * 删除广告任务
     */
    @Override
    public void deleteById(Integer id) {

        // Deletes by an id condition; an id with no row deletes nothing and raises no error.
        SmerpProjectAdvertTaskExample example = new SmerpProjectAdvertTaskExample();
        SmerpProjectAdvertTaskExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andIdEqualTo(id);
        projectAdvertTaskMapper.deleteByExample(example);
    }

    @Override
    @Transactional
    public void createAdvertTask(SmerpProjectAdvertTask projectAdvertTask, UserSession session) {
        // Audit fields are filled first, before the parent lookup.
        SupplementBasicUtil.supplementBasic(projectAdvertTask, session);

        // 添加任务
        SmerpProjectAdvert Advert = AdvertService.findById(projectAdvertTask.getProjectId());

        // If the parent advert is not found, the task is still inserted, just without exhibit id,
        // year or number from it.
        if (Advert != null) {
            projectAdvertTask.setExhibitId(Advert.getExhibitId());
            projectAdvertTask.setYear(Advert.getYear());
            projectAdvertTask.setNumber(Advert.getNumber());
        }
        // The insert runs before logging, so the log reads the bean as it stands after the mapper
        // returns, including any id set on it.
        createProjectAdvertTask(projectAdvertTask);

        // 记录任务日志
        logService.insertLog(projectAdvertTask, session, ErpApiEnum.OperationLog.create);

    }

    @Override
    @Transactional
    public void modifyAdvertTask(SmerpProjectAdvertTask projectAdvertTask, UserSession session) {
        // Only last-update fields are set; exhibit id, year and number are not recomputed from the
        // parent advert here.
        SupplementBasicUtil.supplementLastUpdate(projectAdvertTask, session);
        // 更新任务
        modifyProjectAdvertTask(projectAdvertTask);

        // 记录任务日志
        logService.insertLog(projectAdvertTask, session, ErpApiEnum.OperationLog.modify);

    }

    @Override
    @Transactional
    public void deleteTask(Integer id, UserSession session) {
        // The task is loaded first so the log can name it; an unknown id does nothing, neither log
        // nor delete.
        SmerpProjectAdvertTask task = findTaskById(id);
        if (task != null) {
            // 记录删除日志后删除任务
            logService.insertLog(task, session, ErpApiEnum.OperationLog.remove);
            deleteById(id);
        }
    }

    /**
     * Description 获取结束日期不早于今天的广告任务
     */
    @Override
    public List<SmerpProjectAdvertTask> findDayStatisticsProject() {

        SmerpProjectAdvertTaskExample example = new SmerpProjectAdvertTaskExample();
        // Unlike the advert version there is no status filter: every task whose end date is on or
        // after the start of today.
        example.or().andEndDateGreaterThanOrEqualTo(DateUtil.getCurrDateStartTime());
        return projectAdvertTaskMapper.selectByExample(example);
    }

}
