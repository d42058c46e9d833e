package com.melritra.erp.exhibitionArea.project.advert.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTask;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTaskExtend;

import java.util.List;

/**
 * Project task rules; the UserSession methods do the full edit for a user, the Boolean methods
 * save only.
 */
public interface SmerpProjectAdvertTaskService {

    /**
     * 分页查询项目任务列表
     *
     * @param smerpProjectAdvertTaskExtend
     * @return
     */
    public PageInfo<SmerpProjectAdvertTaskExtend> selectPageByPageParam(SmerpProjectAdvertTaskExtend smerpProjectAdvertTaskExtend);

    /**
     * 模糊条件查询
     *
     * @param smerpProjectAdvertTaskExtend
     * @return
     */
    public List<SmerpProjectAdvertTaskExtend> selectByModel(SmerpProjectAdvertTaskExtend smerpProjectAdvertTaskExtend);

    /**
     * 根据主键查询项目任务
     *
     * @param id
     * @return
     */
    public SmerpProjectAdvertTask findTaskById(Integer id);

    /**
     * 创建项目任务
     *
     * @param smerpProjectAdvertTask
     * @return
     */
    Boolean createProjectAdvertTask(SmerpProjectAdvertTask smerpProjectAdvertTask);

    /**
     * 修改项目任务
     *
     * @param smerpProjectAdvertTask
     * @return
     */
    Boolean modifyProjectAdvertTask(SmerpProjectAdvertTask smerpProjectAdvertTask);

    /**
     * 根据主键删除
     *
     * @param id
     */
    void deleteById(Integer id);

    /**
     * 创建广告任务
     *
     * @param smerpProjectAdvertTask
     */
    void createAdvertTask(SmerpProjectAdvertTask smerpProjectAdvertTask, UserSession userSession);

    /**
     * 修改广告任务
     *
     * @param smerpProjectAdvertTask
     * @param userSession
     */
    void modifyAdvertTask(SmerpProjectAdvertTask smerpProjectAdvertTask, UserSession userSession);

    /**
     * 删除任务
     *
     * @param id
     * @param userSession
     */
    void deleteTask(Integer id, UserSession userSession);

    /**
     * Tasks that go into the daily statistics.
     */
    List<SmerpProjectAdvertTask> findDayStatisticsProject();
}
