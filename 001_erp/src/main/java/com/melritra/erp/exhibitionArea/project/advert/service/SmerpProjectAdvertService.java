package com.melritra.erp.exhibitionArea.project.advert.service;

import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertExtend;

import java.util.List;

/**
 * Project advert rules; projects form a tree by parentId.
 */
public interface SmerpProjectAdvertService {

    /**
     * 创建子级项目
     *
     * @param smerpProjectAdvert
     */
    public Boolean save(SmerpProjectAdvert smerpProjectAdvert);

    /**
     * 修改子级项目
     *
     * @param smerpProjectAdvert
     */
    public Boolean update(SmerpProjectAdvert smerpProjectAdvert);

    /**
     * 根据id查询项目信息
     *
     * @param id
     * @return
     */
    public SmerpProjectAdvert findById(Integer id);

    /**
     * 查询项目的所有信息（包括子级项目）
     *
     * @param id
     * @return
     */
    public List<SmerpProjectAdvert> findProjectAdvertsById(Integer id);

    /**
     * 模糊查询项目
     *
     * @param smerpProjectAdvert
     * @return
     */
    public List<SmerpProjectAdvert> findBySmerpProjectAdvert(SmerpProjectAdvertExtend smerpProjectAdvert);

    /**
     * 模糊查询项目
     *
     * @param smerpProjectAdvert
     * @return
     */
    public List<SmerpProjectAdvertExtend> selectByModel(SmerpProjectAdvertExtend smerpProjectAdvert);

    /**
     * 根据父级id查询项目
     *
     * @param parentId
     * @return
     */
    public List<SmerpProjectAdvert> findProjectByParentId(Integer parentId);

    /**
     * 批量插入项目信息
     *
     * @param smerpProjectAdvertList
     */
    void batchInsert(List<SmerpProjectAdvert> smerpProjectAdvertList);

    /**
     * 批量修改项目信息
     *
     * @param smerpProjectAdvertList
     */
    void batchUpdate(List<SmerpProjectAdvert> smerpProjectAdvertList);

    /**
     * 删除项目信息
     *
     * @param id
     */
    public boolean deleteById(Integer id);

    /**
     * 批量删除项目信息
     *
     * @param smerpProjectAdvertList
     */
    public boolean batchDelete(List<SmerpProjectAdvert> smerpProjectAdvertList);

    /**
     * Matches the project itself or its direct children by parentId.
     */
    public List<SmerpProjectAdvert> findByIdOrParentId(Integer id);

    /**
     * 修改项目信息
     *
     * @param smerpProjectAdvert
     * @param userSession
     */
    void updateProjectAdvert(SmerpProjectAdvertExtend smerpProjectAdvert, UserSession userSession);

    /**
     * 创建项目信息
     *
     * @param smerpProjectAdvertExtend
     * @param userSession
     */
    void createProjectAdvert(SmerpProjectAdvertExtend smerpProjectAdvertExtend, UserSession userSession);

    /**
     * Projects that go into the daily statistics.
     */
    List<SmerpProjectAdvert> findDayStatisticsProject();

    /**
     * 根据展商ID，展会ID 查询对应的项目
     * @param exhibitorIds
     * @param exhibitId
     * @param areaType
     * @return
     */
    List<SmerpProjectAdvert> findByExhibit(List<Integer> exhibitorIds, Integer exhibitId, Integer areaType);
}
