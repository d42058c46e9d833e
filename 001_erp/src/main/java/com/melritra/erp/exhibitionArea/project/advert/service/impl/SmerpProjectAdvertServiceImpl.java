/*
 * Stores and queries planned advert projects, where child adverts point to a parent advert through
 * parentId. createProjectAdvert and updateProjectAdvert are the composite writes. Each fills audit
 * fields from the session, writes the parent, logs the operation and syncs the parent's user links
 * through the user service. It then writes the children, copying the parent's exhibition, dates,
 * number and year onto them. The other methods are thin wrappers over the generated mapper and
 * example criteria, plus deleteById, which refuses to remove a parent that still has children.
 */
package com.melritra.erp.exhibitionArea.project.advert.service.impl;

import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertExample;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertExtend;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpProjectAdvertExtendMapper;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpProjectAdvertMapper;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertLogService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertService;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertUserService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpProjectAdvertServiceImpl implements SmerpProjectAdvertService {

    @Autowired
    private SmerpProjectAdvertMapper projectAdvertMapper;
    @Autowired
    private SmerpProjectAdvertExtendMapper projectAdvertExtendMapper;
    /**
     * Keeps the parent advert's user links in line with the user ids passed in on create and
     * update.
     */
    @Autowired
    private SmerpProjectAdvertUserService boothUserService;
    /**
     * Writes the operation log rows for advert creates and updates.
     */
    @Autowired
    private SmerpProjectAdvertLogService boothLogService;

    /**
     * 新增策划广告
     */
    @Override
    public Boolean save(SmerpProjectAdvert smerpProjectAdvert) {

        // Only fields that are non-null on the bean are written; the result is true when at least
        // one row was inserted.
        int i = projectAdvertMapper.insertSelective(smerpProjectAdvert);

        return i > 0;
    }

    /**
     * 根据id修改策划广告
     */
    @Override
    public Boolean update(SmerpProjectAdvert smerpProjectAdvert) {

        // Null fields on the bean leave the stored column unchanged; false means no row had that
        // id.
        int i = projectAdvertMapper.updateByPrimaryKeySelective(smerpProjectAdvert);

        return i > 0;

    }

    /**
     * 根据id查找策划广告
     */
    @Override
    public SmerpProjectAdvert findById(Integer id) {

        SmerpProjectAdvert project = projectAdvertMapper.selectByPrimaryKey(id);

        return project;
    }

    /**
     * 查询策划广告列表
     */
    @Override
    public List<SmerpProjectAdvert> findBySmerpProjectAdvert(SmerpProjectAdvertExtend projectAdvert) {

        // Each non-null field of the filter adds one AND condition, so an all-null filter returns
        // every advert.
        SmerpProjectAdvertExample example = new SmerpProjectAdvertExample();
        SmerpProjectAdvertExample.Criteria createCriteria = example.createCriteria();
        if (null != projectAdvert.getId()) {
            createCriteria.andIdEqualTo(projectAdvert.getId());
        }

        // The projectIds list is matched against the advert's own id column.
        if (null != projectAdvert.getProjectIds()) {
            createCriteria.andIdIn(projectAdvert.getProjectIds());
        }

        // dataLevel acts only as a switch: any non-null value adds the start-date filter, whatever
        // that value is.
        if (null != projectAdvert.getDataLevel()) {
            // 只显示开始日期晚于当前日期的广告
            createCriteria.andBeginDateGreaterThan(new Date());
        }
        if(null!=projectAdvert.getExhibitId())
            createCriteria.andExhibitIdEqualTo(projectAdvert.getExhibitId());
        if(null!=projectAdvert.getNumber())
            createCriteria.andNumberEqualTo(projectAdvert.getNumber());
        if(null!=projectAdvert.getId())
            createCriteria.andIdEqualTo(projectAdvert.getId());
        if(null!=projectAdvert.getYear())
            createCriteria.andYearEqualTo(projectAdvert.getYear());
        // The name goes to the LIKE condition as given, with no wildcards added here, so a caller
        // wanting a partial match must include them.
        if(StringUtil.isNotBlank(projectAdvert.getName()))
            createCriteria.andNameLike(projectAdvert.getName());

        return projectAdvertMapper.selectByExample(example);
    }

    @Override
    public List<SmerpProjectAdvert> findProjectAdvertsById(Integer id) {

        return null;
    }

    /**
     * 多表联合查询
     */
    @Override
    public List<SmerpProjectAdvertExtend> selectByModel(SmerpProjectAdvertExtend smerpProjectAdvert) {

        return projectAdvertExtendMapper.selectByModel(smerpProjectAdvert);
    }

    /**
     * 通过父id查询广告
     */
    @Override
    public List<SmerpProjectAdvert> findProjectByParentId(Integer parentId) {

        // Returns direct children only; an id with no children gives an empty list, which is what
        // deleteById checks for.
        SmerpProjectAdvertExample example = new SmerpProjectAdvertExample();
        SmerpProjectAdvertExample.Criteria criteria = example.createCriteria();
        criteria.andParentIdEqualTo(parentId);

        return projectAdvertMapper.selectByExample(example);
    }

    /**
     * 批量插入广告项目
     */
    @Override
    public void batchInsert(List<SmerpProjectAdvert> list) {
        // One insert per element; when called from updateProjectAdvert these inserts share that
        // method's transaction.
        for (SmerpProjectAdvert smerpProjectAdvert : list) {
            projectAdvertMapper.insertSelective(smerpProjectAdvert);
        }
    }

    /**
     * 批量更新广告项目
     */
    @Override
    public void batchUpdate(List<SmerpProjectAdvert> list) {
        // One update per element, keyed by each element's id; null fields are left as stored.
        for (SmerpProjectAdvert smerpProjectAdvert : list) {
            projectAdvertMapper.updateByPrimaryKeySelective(smerpProjectAdvert);
        }
    }

    /**
     * 根据广告id删除广告项目
     */
    @Override
    public boolean deleteById(Integer id) {
        //判断该广告是否有子项目
        List<SmerpProjectAdvert> projects = findProjectByParentId(id);
        // A parent with children is refused: false is returned and nothing is deleted, so the
        // children must go first. True is returned even when no row had that id.
        if (!CollectionUtils.isEmpty(projects)) {
            return false;
        }
        projectAdvertMapper.deleteByPrimaryKey(id);
        return true;
    }

    @Override
    public boolean batchDelete(List<SmerpProjectAdvert> list) {
        return false;
    }

    /**
     * 查询父子项目
     */
    @Override
    public List<SmerpProjectAdvert> findByIdOrParentId(Integer id) {

        return projectAdvertExtendMapper.findByIdOrParentId(id);
    }

    /**
     * 更新广告数据
     */
    @Override
    @Transactional
    public void updateProjectAdvert(SmerpProjectAdvertExtend smerpProjectAdvert, UserSession session) {
        // Only the last-update audit fields are filled, so the parent's creation fields stay as
        // stored.
        SupplementBasicUtil.supplementLastUpdate(smerpProjectAdvert, session);
        projectAdvertMapper.updateByPrimaryKeySelective(smerpProjectAdvert);

        // Because the method is transactional, a failure in the user sync or child writes further
        // down also rolls back this log row and the parent update.
        boothLogService.insertLog(smerpProjectAdvert, session, ErpApiEnum.OperationLog.modify);

        // 更新关联用户关系
        List<Integer> wholeUserIds = smerpProjectAdvert.getUserIds();
        // Passing the parent id lets the user service compare the stored links for this advert
        // against userIds.
        boothUserService.batchModifyUsers(wholeUserIds, smerpProjectAdvert.getId(), session);

        // 更新子广告项
        List<SmerpProjectAdvertExtend> subNewAdverts = smerpProjectAdvert.getProjectAdverts();
        List<SmerpProjectAdvert> saveAdverts = new ArrayList<>();
        List<SmerpProjectAdvert> modifyAdverts = new ArrayList<>();
        // With no children in the request the method ends here, after the parent and its user
        // links are saved; children left out of the list are never deleted by this method.
        if (CollectionUtils.isEmpty(subNewAdverts)) {
            return;
        }
        // Each child is given the parent's exhibition dates, exhibit id and name, number and year,
        // overwriting what it carried, so children match the parent on those fields. Example:
        // children A with a null id and B with id 7 → A is inserted with the parent's id and name
        // as parentId and parentName, B is updated.
        for (SmerpProjectAdvertExtend newAdvert : subNewAdverts) {
            newAdvert.setExhibitBeginDate(smerpProjectAdvert.getExhibitBeginDate());
            newAdvert.setExhibitEndDate(smerpProjectAdvert.getExhibitEndDate());
            newAdvert.setExhibitId(smerpProjectAdvert.getExhibitId());
            newAdvert.setExhibitName(smerpProjectAdvert.getExhibitName());
            newAdvert.setNumber(smerpProjectAdvert.getNumber());
            newAdvert.setYear(smerpProjectAdvert.getYear());
            // A null id marks a new child; only new children get parentId and parentName set, so
            // an existing child keeps its stored parent.
            if (newAdvert.getId() == null) {
                SupplementBasicUtil.supplementBasic(newAdvert, session);
                newAdvert.setParentId(smerpProjectAdvert.getId());
                newAdvert.setParentName(smerpProjectAdvert.getName());
                saveAdverts.add(newAdvert);
            } else {
                SupplementBasicUtil.supplementLastUpdate(newAdvert, session);
                modifyAdverts.add(newAdvert);
            }
        }

        if (!CollectionUtils.isEmpty(saveAdverts)) {
            batchInsert(saveAdverts);
        }
        if (!CollectionUtils.isEmpty(modifyAdverts)) {
            batchUpdate(modifyAdverts);
        }


    }

    /**
     * 创建广告数据
     */
    @Override
    public void createProjectAdvert(SmerpProjectAdvertExtend smerpProjectAdvert, UserSession session) {
        // Full audit fields are filled before the insert.
        SupplementBasicUtil.supplementBasic(smerpProjectAdvert, session);

        projectAdvertMapper.insertSelective(smerpProjectAdvert);
        boothLogService.insertLog(smerpProjectAdvert, session, ErpApiEnum.OperationLog.create);

        // 更新关联用户关系
        List<Integer> wholeUserIds = smerpProjectAdvert.getUserIds();
        // getId() is read after the insert, so user links and children use whatever id the bean
        // holds once the mapper returns.
        boothUserService.batchModifyUsers(wholeUserIds, smerpProjectAdvert.getId(), session);

        // 更新子广告项目
        if (CollectionUtils.isEmpty(smerpProjectAdvert.getProjectAdverts())) {
            return;
        }
        List<SmerpProjectAdvertExtend> list = smerpProjectAdvert.getProjectAdverts();
        // Each child is inserted and logged one at a time, with the same parent-copied fields as
        // in updateProjectAdvert.
        for (SmerpProjectAdvertExtend advert : list) {
            SupplementBasicUtil.supplementBasic(advert, session);
            advert.setParentId(smerpProjectAdvert.getId());
            advert.setParentName(smerpProjectAdvert.getName());
            advert.setExhibitBeginDate(smerpProjectAdvert.getExhibitBeginDate());
            advert.setExhibitEndDate(smerpProjectAdvert.getExhibitEndDate());
            advert.setExhibitId(smerpProjectAdvert.getExhibitId());
            advert.setExhibitName(smerpProjectAdvert.getExhibitName());
            advert.setNumber(smerpProjectAdvert.getNumber());
            advert.setYear(smerpProjectAdvert.getYear());
            projectAdvertMapper.insertSelective(advert);
            boothLogService.insertLog(advert, session, ErpApiEnum.OperationLog.create);
        }

    }

    /**
     * Description 获取结束日期不早于今天的正常状态广告项目
     */
    @Override
    public List<SmerpProjectAdvert> findDayStatisticsProject() {
        SmerpProjectAdvertExample example = new SmerpProjectAdvertExample();
        // or() opens a single criteria group, so both conditions are ANDed: end date on or after
        // the start of today, and status normal. An advert ending today is included.
        example.or().andEndDateGreaterThanOrEqualTo(DateUtil.getCurrDateStartTime())
                .andStatutsEqualTo(ErpConstant.STATUS_NORMAL);
        return projectAdvertMapper.selectByExample(example);
    }

    /**
     * Matches any of the given exhibitions, adding number and year only when they are non-null;
     * parents and children come back mixed in one list.
     */
    @Override
    public List<SmerpProjectAdvert> findByExhibit(List<Integer> exhibitIds, Integer number, Integer year) {
        // The sub-adverts carry their parent's exhibition, number and year, so one query finds both.
        SmerpProjectAdvertExample example = new SmerpProjectAdvertExample();
        SmerpProjectAdvertExample.Criteria criteria = example.createCriteria();
        criteria.andExhibitIdIn(exhibitIds);
        if (number != null) {
            criteria.andNumberEqualTo(number);
        }
        if (year != null) {
            criteria.andYearEqualTo(year);
        }
        return projectAdvertMapper.selectByExample(example);
    }

}
