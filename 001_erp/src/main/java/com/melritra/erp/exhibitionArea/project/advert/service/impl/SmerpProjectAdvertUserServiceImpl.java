/*
 * Maintains the links between a planned advert and its users, one row per user and project.
 * batchModifyUsers is the sync used after an advert is saved. It reads the stored links for the
 * project and inserts rows for the ids ListUtil.removeAll returns from the requested list against
 * the stored ones. It fills each user name from the user master service and deletes links for the
 * reverse difference. The other methods are plain batch inserts, deletes and lookups by project.
 */
package com.melritra.erp.exhibitionArea.project.advert.service.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertUser;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertUserExample;
import com.melritra.erp.exhibitionArea.project.advert.dao.SmerpProjectAdvertUserMapper;
import com.melritra.erp.exhibitionArea.project.advert.service.SmerpProjectAdvertUserService;
import com.melritra.erp.utils.ListUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpProjectAdvertUserServiceImpl implements SmerpProjectAdvertUserService {

    @Autowired
    private SmerpProjectAdvertUserMapper userMapper;
    @Autowired
    private SmdmUserService userService;

    /**
     * 批量插入广告策划与用户的关系
     */
    @Override
    public Boolean batchInsert(List<SmerpProjectAdvertUser> users) {

        // Null or empty input returns false without calling the mapper; otherwise the result is
        // true whatever the mapper does.
        boolean result = false;
        if (CollectionUtils.isEmpty(users)) {
            return result;
        }

        userMapper.batchInsert(users);
        result = true;

        return result;
    }

    /**
     * Removes links for the listed user ids within one project only, so other projects' links to
     * the same users stay. The result tells whether a delete ran, not how many rows went.
     */
    @Override
    public Boolean batchDelete(List<Integer> userIds, Integer projectId) {

        boolean result = false;

        if (ArrayUtil.isNotEmpty(userIds)) {
            // 按条件删除
            SmerpProjectAdvertUserExample example = new SmerpProjectAdvertUserExample();
            SmerpProjectAdvertUserExample.Criteria criteria = example.createCriteria();
            criteria.andUserIdIn(userIds);
            criteria.andProjectIdEqualTo(projectId);
            userMapper.deleteByExample(example);
            result = true;

        }

        return result;
    }

    /**
     * 批量删除用户与广告项目的关系数据
     */
    @Override
    public Boolean batchDeleteUsers(List<SmerpProjectAdvertUser> users) {
        boolean result = false;

        // Maps each link to its own row id, not its user id, so deletion targets exact link rows
        // whatever their project.
        List<Integer> ids = users.stream().map(user -> user.getId()).collect(Collectors.toList());

        if (ArrayUtil.isNotEmpty(ids)) {
            // 按条件删除
            SmerpProjectAdvertUserExample example = new SmerpProjectAdvertUserExample();
            SmerpProjectAdvertUserExample.Criteria criteria = example.createCriteria();
            criteria.andIdIn(ids);
            userMapper.deleteByExample(example);
            result = true;
        }

        return result;
    }

    @Override
    public void batchModifyUsers(List<Integer> userIds, Integer projectId, UserSession session) {
        // Stored links are read before the empty check; a null or empty userIds returns here with
        // no inserts and no deletes, leaving the stored links as they are.
        List<SmerpProjectAdvertUser> oldUsers = getUserByProjectId(projectId);
        List<Integer> oldUserIds = oldUsers.stream().map(user -> user.getUserId()).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(userIds)) {
            return;
        }

        List<Integer> list = ListUtil.removeAll(userIds, oldUserIds);
        if (!CollectionUtils.isEmpty(list)) {
            List<SmerpProjectAdvertUser> newUsers = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                SmerpProjectAdvertUser user = new SmerpProjectAdvertUser();
                // One user lookup per new id; the user's name is copied onto the link row.
                String userName = userService.findSmdmUserById(list.get(i)).getName();

                user.setUserName(userName);
                // Create and last-update times come from separate new Date() calls and may differ
                // slightly; both audit names take the session's name.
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
        // The reverse difference, stored ids against requested ones, is deleted, scoped to this
        // projectId.
        List<Integer> delList = ListUtil.removeAll(oldUserIds, userIds);
        if (!CollectionUtils.isEmpty(delList)) {
            batchDelete(delList, projectId);
        }

    }

    @Override
    public List<SmerpProjectAdvertUser> getUserByProjectId(Integer projectId) {
        SmerpProjectAdvertUserExample example = new SmerpProjectAdvertUserExample();
        SmerpProjectAdvertUserExample.Criteria criteria = example.createCriteria();
        criteria.andProjectIdEqualTo(projectId);
        List<SmerpProjectAdvertUser> users = userMapper.selectByExample(example);
        return users;
    }

    /**
     * Description 获取项目负责人
     */
    @Override
    public List<SmerpProjectAdvertUser> findUsersByProjectIds(List<Integer> projectIds) {

        SmerpProjectAdvertUserExample example = new SmerpProjectAdvertUserExample();
        SmerpProjectAdvertUserExample.Criteria criteria = example.createCriteria();
        // All links for any of the given projects, in one query.
        criteria.andProjectIdIn(projectIds);
        return userMapper.selectByExample(example);
    }
}
