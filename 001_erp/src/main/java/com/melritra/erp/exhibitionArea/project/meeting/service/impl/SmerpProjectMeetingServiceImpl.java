/*
 * Stores project meetings and their child meetings, using the generated mapper for single-table
 * writes and the extend mapper for joined reads. Creating or updating a parent writes the row,
 * logs the operation, and syncs the member links through the user service using the parent's id.
 * It then cascades to the submitted child meetings. Each child inherits the parent's exhibit,
 * dates, number and year, and new children also get the parent as parentId and parentName.
 * Deletion refuses a meeting that still has children, and the day statistics query keeps
 * normal-status meetings that have not ended before today.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service.impl;

import com.melritra.common.utils.DateUtil;
import com.melritra.common.utils.StringUtil;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.common.constant.ErpConstant;
import com.melritra.erp.common.enums.ErpApiEnum;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingExample;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingExtend;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpProjectMeetingExtendMapper;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpProjectMeetingMapper;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingLogService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingService;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingUserService;
import com.melritra.erp.utils.SupplementBasicUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpProjectMeetingServiceImpl implements SmerpProjectMeetingService {

    @Autowired
    private SmerpProjectMeetingMapper projectMeetingMapper;

    @Autowired
    private SmerpProjectMeetingExtendMapper projectMeetingExtendMapper;

    @Autowired
    private SmerpProjectMeetingUserService boothUserService;

    @Autowired
    private SmerpProjectMeetingLogService boothLogService;

    /**
     * Returns true when the selective insert reports at least one affected row.
     */
    @Override
    public Boolean save(SmerpProjectMeeting smerpProjectMeeting) {
        int i = projectMeetingMapper.insertSelective(smerpProjectMeeting);
        return (i > 0) ? true : false;
    }

    /**
     * Returns false when no row matched the primary key.
     */
    @Override
    public Boolean update(SmerpProjectMeeting smerpProjectMeeting) {
        int i = projectMeetingMapper.updateByPrimaryKeySelective(smerpProjectMeeting);
        return (i > 0) ? true : false;
    }

    @Override
    public SmerpProjectMeeting findById(Integer id) {
        return projectMeetingMapper.selectByPrimaryKey(id);
    }

    /**
     * Joins a condition for each non-null field of the filter with AND, so an all-null filter
     * selects every meeting. A non-null dataLevel of any value limits results to meetings that
     * begin after the current moment. projectIds are matched against the meeting id itself.
     */
    @Override
    public List<SmerpProjectMeeting> findBySmerpProjectMeeting(SmerpProjectMeetingExtend projectMeeting) {

        SmerpProjectMeetingExample example = new SmerpProjectMeetingExample();
        SmerpProjectMeetingExample.Criteria createCriteria = example.createCriteria();
        if (projectMeeting.getId() != null) {
            createCriteria.andIdEqualTo(projectMeeting.getId());
        }
        if (projectMeeting.getProjectIds() != null) {
            createCriteria.andIdIn(projectMeeting.getProjectIds());
        }
        if (projectMeeting.getDataLevel() != null) {
            createCriteria.andBeginDateGreaterThan(new Date());
        }
        if (projectMeeting.getExhibitId() != null) {
            createCriteria.andExhibitIdEqualTo(projectMeeting.getExhibitId());
        }

        if (projectMeeting.getNumber() != null) {
            createCriteria.andNumberEqualTo(projectMeeting.getNumber());
        }
        if (projectMeeting.getId() != null) {
            createCriteria.andIdEqualTo(projectMeeting.getId());
        }
        if (projectMeeting.getYear() != null) {
            createCriteria.andYearEqualTo(projectMeeting.getYear());
        }
        // Blank names are skipped; otherwise the name goes to the LIKE condition unchanged, so it
        // matches with whatever wildcards the caller put in it.
        if (StringUtil.isNotBlank(projectMeeting.getName())) {
            createCriteria.andNameLike(projectMeeting.getName());
        }
        return projectMeetingMapper.selectByExample(example);
    }

    @Override
    public List<SmerpProjectMeeting> findProjectMeetingsById(Integer id) {

        return null;
    }

    @Override
    public List<SmerpProjectMeetingExtend> selectByModel(SmerpProjectMeetingExtend smerpProjectMeeting) {
        return projectMeetingExtendMapper.selectByModel(smerpProjectMeeting);
    }

    /**
     * Finds direct children only, meaning rows whose parentId equals the argument; grandchildren
     * are not followed.
     */
    @Override
    public List<SmerpProjectMeeting> findProjectByParentId(Integer parentId) {
        SmerpProjectMeetingExample example = new SmerpProjectMeetingExample();
        SmerpProjectMeetingExample.Criteria criteria = example.createCriteria();
        criteria.andParentIdEqualTo(parentId);
        return projectMeetingMapper.selectByExample(example);
    }

    /**
     * Issues one selective insert per element, so n meetings cost n statements. Rows already
     * written stay in place if a later one fails, unless a surrounding transaction rolls back.
     */
    @Override
    public void batchInsert(List<SmerpProjectMeeting> list) {
        for(SmerpProjectMeeting smerpProjectMeeting: list){
            projectMeetingMapper.insertSelective(smerpProjectMeeting);
        }

    }

    @Override
    public void batchUpdate(List<SmerpProjectMeeting> list) {
        for(SmerpProjectMeeting smerpProjectMeeting: list){
            projectMeetingMapper.updateByPrimaryKeySelective(smerpProjectMeeting);
        }

    }

    /**
     * Returns false without deleting when any meeting names this id as its parent, so children
     * must be removed first. Otherwise it deletes the row and returns true, even if no row had
     * that id.
     */
    @Override
    public boolean deleteById(Integer id) {

        List<SmerpProjectMeeting> projects = findProjectByParentId(id);
        if (!CollectionUtils.isEmpty(projects)) {
            return false;
        }
        projectMeetingMapper.deleteByPrimaryKey(id);
        return true;
    }

    @Override
    public boolean batchDelete(List<SmerpProjectMeeting> list) {

        return false;
    }

    @Override
    public List<SmerpProjectMeeting> findByIdOrParentId(Integer id) {
        return projectMeetingExtendMapper.findByIdOrParentId(id);
    }


    /**
     * Runs in one transaction, so the parent update, the log entry, the member sync and the child
     * inserts or updates commit or roll back together.
     */
    @Override
    @Transactional
    public void updateProjectMeeting(SmerpProjectMeetingExtend smerpProjectMeeting, UserSession session) {

        // Stamping happens before the update so the session values are written in the same
        // statement.
        SupplementBasicUtil.supplementLastUpdate(smerpProjectMeeting, session);
        projectMeetingMapper.updateByPrimaryKeySelective(smerpProjectMeeting);

        boothLogService.insertLog(smerpProjectMeeting, session, ErpApiEnum.OperationLog.modify);

        // Member sync uses the id from the submitted meeting; the user service returns early on an
        // empty list, leaving existing members in place.
        List<Integer> wholeUserIds = smerpProjectMeeting.getUserIds();
        boothUserService.batchModifyUsers(wholeUserIds, smerpProjectMeeting.getId(), session);

        List<SmerpProjectMeetingExtend> subNewMeetings = smerpProjectMeeting.getProjectMeetings();
        List<SmerpProjectMeeting> saveMeetings = new ArrayList<>();
        List<SmerpProjectMeeting> modifyMeetings = new ArrayList<>();

        // Children are processed only when the request carries some; existing children missing
        // from the request are never deleted here.
        if (CollectionUtils.isEmpty(subNewMeetings)) {
            return;
        }
        for (SmerpProjectMeetingExtend newMeeting : subNewMeetings) {
            newMeeting.setExhibitBeginDate(smerpProjectMeeting.getExhibitBeginDate());
            newMeeting.setExhibitEndDate(smerpProjectMeeting.getExhibitEndDate());
            newMeeting.setExhibitId(smerpProjectMeeting.getExhibitId());
            newMeeting.setExhibitName(smerpProjectMeeting.getExhibitName());
            newMeeting.setNumber(smerpProjectMeeting.getNumber());
            newMeeting.setYear(smerpProjectMeeting.getYear());
            // A child without an id is new: it gets full creation stamping and is attached to this
            // parent. A child with an id only gets update stamping, and its parentId is not
            // touched.
            if (newMeeting.getId() == null) {
                SupplementBasicUtil.supplementBasic(newMeeting, session);
                newMeeting.setParentId(smerpProjectMeeting.getId());
                newMeeting.setParentName(smerpProjectMeeting.getName());

                saveMeetings.add(newMeeting);
            } else {
                SupplementBasicUtil.supplementLastUpdate(newMeeting, session);
                modifyMeetings.add(newMeeting);
            }
        }


        // Inserts run before updates. For example, children with ids null, 7 and null give two
        // inserts and one update.
        if (!CollectionUtils.isEmpty(saveMeetings)) {
            batchInsert(saveMeetings);
        }
        if (!CollectionUtils.isEmpty(modifyMeetings)) {
            batchUpdate(modifyMeetings);
        }

    }

    /**
     * Creates the parent, logs it and links its members, then inserts and logs each submitted
     * child in turn. The parent's id is read after the insert, so the member links and each
     * child's parentId use whatever id the insert left on the object.
     */
    @Override
    public void createProjectMeeting(SmerpProjectMeetingExtend smerpProjectMeeting, UserSession session) {
        SupplementBasicUtil.supplementBasic(smerpProjectMeeting, session);
        projectMeetingMapper.insertSelective(smerpProjectMeeting);
        boothLogService.insertLog(smerpProjectMeeting, session, ErpApiEnum.OperationLog.create);
        List<Integer> wholeUserIds = smerpProjectMeeting.getUserIds();
        boothUserService.batchModifyUsers(wholeUserIds, smerpProjectMeeting.getId(), session);

        if (CollectionUtils.isEmpty(smerpProjectMeeting.getProjectMeetings())) {
            return;
        }
        List<SmerpProjectMeetingExtend> list = smerpProjectMeeting.getProjectMeetings();

        // Every child here is inserted as new regardless of any id it carries, and each one gets
        // its own create log entry. The update path logs only the parent.
        for (SmerpProjectMeetingExtend Meeting : list) {
            SupplementBasicUtil.supplementBasic(Meeting, session);
            Meeting.setParentId(smerpProjectMeeting.getId());
            Meeting.setParentName(smerpProjectMeeting.getName());
            Meeting.setExhibitBeginDate(smerpProjectMeeting.getExhibitBeginDate());
            Meeting.setExhibitEndDate(smerpProjectMeeting.getExhibitEndDate());
            Meeting.setExhibitId(smerpProjectMeeting.getExhibitId());
            Meeting.setExhibitName(smerpProjectMeeting.getExhibitName());
            Meeting.setNumber(smerpProjectMeeting.getNumber());
            Meeting.setYear(smerpProjectMeeting.getYear());
            projectMeetingMapper.insertSelective(Meeting);
            boothLogService.insertLog(Meeting, session, ErpApiEnum.OperationLog.create);
        }
    }

    /**
     * Finds meetings still running today: end date at or after the start of the current day, and
     * status equal to the normal constant. For example, a meeting ending yesterday at 23:59 is
     * excluded, while one ending today at 00:00 is kept.
     */
    @Override
    public List<SmerpProjectMeeting> findDayStatisticsProject() {
        SmerpProjectMeetingExample example = new SmerpProjectMeetingExample();
        example.or().andEndDateGreaterThanOrEqualTo(DateUtil.getCurrDateStartTime())
                .andStatutsEqualTo(ErpConstant.STATUS_NORMAL);
        return projectMeetingMapper.selectByExample(example);
    }

    @Override
    public List<SmerpProjectMeeting> findByExhibit(List<Integer> exhibitIds, Integer number, Integer year) {
        return null;
    }
}
