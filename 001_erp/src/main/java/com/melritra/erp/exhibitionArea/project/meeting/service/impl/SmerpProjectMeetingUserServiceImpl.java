/*
 * Keeps the link rows between a project meeting and its member users. batchModifyUsers reads the
 * current links for a project and inserts rows for requested user ids not yet linked, looking up
 * each user's name. It then deletes links whose user id is no longer requested. The other methods
 * are the inserts, deletes and lookups it builds on, and the insert and delete helpers return
 * false without touching the database when given an empty list.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingUser;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeetingUserExample;
import com.melritra.erp.exhibitionArea.project.meeting.dao.SmerpProjectMeetingUserMapper;
import com.melritra.erp.exhibitionArea.project.meeting.service.SmerpProjectMeetingUserService;
import com.melritra.erp.utils.ListUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpProjectMeetingUserServiceImpl implements SmerpProjectMeetingUserService {

    @Autowired
    private SmerpProjectMeetingUserMapper userMapper;

    @Autowired
    private SmdmUserService userService;


    /**
     * Writes all rows through one mapper batch call.
     */
    @Override
    public Boolean batchInsert(List<SmerpProjectMeetingUser> users) {
        boolean result = false;
        if (!CollectionUtils.isEmpty(users)) {
            userMapper.batchInsert(users);
            result = true;
        }
        return result;
    }

    /**
     * Removes links for the given user ids only within the given project, so the same users stay
     * linked to other projects.
     */
    @Override
    public Boolean batchDelete(List<Integer> userIds, Integer projectId) {
        boolean result = false;
        if (ArrayUtil.isNotEmpty(userIds)) {
            SmerpProjectMeetingUserExample example = new SmerpProjectMeetingUserExample();
            SmerpProjectMeetingUserExample.Criteria createCriteria = example.createCriteria();
            createCriteria.andUserIdIn(userIds);
            createCriteria.andProjectIdEqualTo(projectId);
            userMapper.deleteByExample(example);
            result = true;
        }
        return result;
    }

    /**
     * Matches on the link rows' own ids, not their user ids. The list must be non-null, since it
     * is streamed before the emptiness check.
     */
    @Override
    public Boolean batchDeleteUsers(List<SmerpProjectMeetingUser> users) {
        boolean result = false;
        List<Integer> ids = users.stream().map(SmerpProjectMeetingUser::getId).collect(Collectors.toList());
        if (ArrayUtil.isNotEmpty(ids)) {
            SmerpProjectMeetingUserExample example = new SmerpProjectMeetingUserExample();
            SmerpProjectMeetingUserExample.Criteria createCriteria = example.createCriteria();
            createCriteria.andIdIn(ids);
            userMapper.deleteByExample(example);
            result = true;
        }
        return result;
    }

    /**
     * Example: existing links for users 1, 2 and 3 and a request of 2 and 4 add a row for 4 and
     * delete the rows for 1 and 3, leaving 2 untouched. A null or empty request returns before
     * either step, so it never removes existing members. New rows are stamped here by hand with
     * the session name and the current time.
     */
    @Override
    public void batchModifyUsers(List<Integer> userIds, Integer projectId, UserSession session) {
        List<SmerpProjectMeetingUser> oldUsers = getUserByProjectId(projectId);
        List<Integer> oldUserIds = oldUsers.stream().map(SmerpProjectMeetingUser::getUserId).collect(Collectors.toList());//原用户id集
        if (CollectionUtils.isEmpty(userIds)) {
            return;
        }
        List<Integer> list = ListUtil.removeAll(userIds, oldUserIds);//要添加的
        if (!CollectionUtils.isEmpty(list)) {
            List<SmerpProjectMeetingUser> newUsers = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                SmerpProjectMeetingUser user = new SmerpProjectMeetingUser();
                // Looks up one user per added id, so adding n members costs n extra queries.
                String userName = userService.findSmdmUserById(list.get(i)).getName();
                user.setUserName(userName);
                user.setCreateTime(new Date());
                user.setCreateBy(session.getName());
                user.setLastUpdateTime(new Date());
                user.setLastUpdateBy(session.getName());
                user.setProjectId(projectId);
                user.setUserId(list.get(i));
                newUsers.add(user);
            }
            batchInsert(newUsers);

        }

        List<Integer> delList = ListUtil.removeAll(oldUserIds, userIds);//要删除的
        if (!CollectionUtils.isEmpty(delList)) {
            batchDelete(delList, projectId);
        }

    }

    @Override
    public List<SmerpProjectMeetingUser> getUserByProjectId(Integer projectId) {

        SmerpProjectMeetingUserExample example = new SmerpProjectMeetingUserExample();
        SmerpProjectMeetingUserExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andProjectIdEqualTo(projectId);
        List<SmerpProjectMeetingUser> users = userMapper.selectByExample(example);
        return users;
    }

    /**
     * Reads the links for several projects in one query by matching the project id against the
     * list.
     */
    @Override
    public List<SmerpProjectMeetingUser> findUsersByProjectIds(List<Integer> projectIds) {
        SmerpProjectMeetingUserExample example = new SmerpProjectMeetingUserExample();
        SmerpProjectMeetingUserExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andProjectIdIn(projectIds);
        return userMapper.selectByExample(example);
    }
}
