/*
 * Manages which users are linked to a booth project. The batch insert and delete wrappers return
 * true once the mapper was called with non-empty input. batchModifyUsers reconciles a project's
 * stored links with a wanted list of user ids: it reads the current links through
 * getUserByProjectId and compares the two id lists with ListUtil.removeAll in both directions. It
 * inserts a link for each id from the first comparison, naming it from the user service, and
 * deletes the links for each id from the second.
 */
package com.melritra.erp.exhibitionArea.project.booth.service.impl;

import com.melritra.common.utils.ArrayUtil;
import com.melritra.erp.basic.service.SmdmUserService;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothUser;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothUserExample;
import com.melritra.erp.exhibitionArea.project.booth.dao.SmerpProjectBoothUserMapper;
import com.melritra.erp.exhibitionArea.project.booth.service.SmerpProjectBoothUserService;
import com.melritra.erp.utils.ListUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SmerpProjectBoothUserServiceImpl implements SmerpProjectBoothUserService {

    @Autowired
    private SmerpProjectBoothUserMapper userMapper;
    
    @Autowired
    private SmdmUserService userService;


    @Override
    public Boolean batchInsert(List<SmerpProjectBoothUser> users) {
        // True only means the insert was issued; a null or empty list returns false without a
        // query.
        boolean result = false;
        if(!CollectionUtils.isEmpty(users)){
            userMapper.batchInsert(users);
            result = true;
        }
        return result;
    }

    @Override
    public Boolean batchDelete(List<Integer> userIds, Integer projectId) {
        boolean result = false;
        // Both the user ids and the project must match, so the same user linked to another project
        // keeps that link.
        if(ArrayUtil.isNotEmpty(userIds)){
            SmerpProjectBoothUserExample example = new SmerpProjectBoothUserExample();
            SmerpProjectBoothUserExample.Criteria createCriteria = example.createCriteria();
            createCriteria.andUserIdIn(userIds);
            createCriteria.andProjectIdEqualTo(projectId);
            userMapper.deleteByExample(example);
            result = true;
        }
        return result;
    }


    @Override
    public Boolean batchDeleteUsers(List<SmerpProjectBoothUser> users) {
        boolean result = false;
        // Deletes by the link rows' own ids, not by their user ids; true once the delete was
        // issued.
        List<Integer> ids = users.stream().map(SmerpProjectBoothUser::getId)
                                              .collect(Collectors.toList());
        if(ArrayUtil.isNotEmpty(ids)){
            SmerpProjectBoothUserExample example = new SmerpProjectBoothUserExample();
            SmerpProjectBoothUserExample.Criteria createCriteria = example.createCriteria();
            createCriteria.andIdIn(ids);
            userMapper.deleteByExample(example);
            result = true;
        }
        return result;
    }

    @Override
    public void batchModifyUsers(List<Integer> userIds, Integer projectId,UserSession session) {
        // The current links of the project give the old user ids that the wanted list is compared
        // against.
        List<SmerpProjectBoothUser> oldUsers = getUserByProjectId(projectId);
        List<Integer> oldUserIds = oldUsers.stream().map(SmerpProjectBoothUser::getUserId)
                                           .collect(Collectors.toList());
        // An empty selection clears every existing link of the project and returns; a missing one
        // (null) leaves them as they are.
        if(CollectionUtils.isEmpty(userIds)){
            if (userIds != null) {
                batchDelete(oldUserIds,projectId);
            }
            return;
        }
        // Each id returned by this comparison of the wanted ids against the old ones becomes a new
        // link row.
        List<Integer> list = ListUtil.removeAll(userIds,oldUserIds);
        if(!CollectionUtils.isEmpty(list)){
            List<SmerpProjectBoothUser> newUsers = new ArrayList<SmerpProjectBoothUser>();
            for (int i=0;i<list.size();i++) {
                SmerpProjectBoothUser user = new SmerpProjectBoothUser();
                // Each new link costs one user-service lookup to copy the user's name into the
                // row.
                String userName = userService.findSmdmUserById(list.get(i)).getName();
                user.setUserName(userName);
                // Audit fields are set by hand here: both times are the current moment, and both
                // author fields hold the session's name.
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
        // The reverse comparison, old ids against the wanted ones, yields the user ids whose links
        // are deleted for this project.
        List<Integer> delList = ListUtil.removeAll(oldUserIds,userIds);
        if(!CollectionUtils.isEmpty(delList)){
           batchDelete(delList,projectId);
        }
    }

    @Override
    public List<SmerpProjectBoothUser> getUserByProjectId(Integer projectId) {
        SmerpProjectBoothUserExample example = new SmerpProjectBoothUserExample();
        SmerpProjectBoothUserExample.Criteria createCriteria = example.createCriteria();
        createCriteria.andProjectIdEqualTo(projectId);
        List<SmerpProjectBoothUser> users = userMapper.selectByExample(example);
        return users;
    }

    @Override
    public List<SmerpProjectBoothUser> findUsersByProjectIds(List<Integer> projectIds) {
        SmerpProjectBoothUserExample example = new SmerpProjectBoothUserExample();
        SmerpProjectBoothUserExample.Criteria createCriteria = example.createCriteria();
        // Returns the links for all listed projects in one IN query; there is no guard for a null
        // or empty list.
        createCriteria.andProjectIdIn(projectIds);
        return userMapper.selectByExample(example);
    }

}
