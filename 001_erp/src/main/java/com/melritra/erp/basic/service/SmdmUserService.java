/*
 * Declares user account operations. Users can be looked up by id, mobile, the weixin value, role
 * id, department id or a list of ids. Users can be created, modified, and disabled singly or in
 * batch, and passwords can be changed or reset. Searches are driven by a user bean and return
 * either a PageInfo page or a plain list. Most mutations report success as a Boolean, while
 * createUser returns an int.
 */
package com.melritra.erp.basic.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.basic.bean.SmdmUser;

import java.util.List;

public interface SmdmUserService {
    SmdmUser findSmdmUserById(Integer id);

    Boolean modifyPasswd(SmdmUser smdmUser,String passwd);

    Boolean resetPasswd(Integer id);

    int createUser(SmdmUser smdmUser);

    SmdmUser queryObject(Integer id);

    PageInfo<SmdmUser> selectPageByModel(SmdmUser smdmUser);

    List<SmdmUser> selectByModel(SmdmUser smdmUser);

    Boolean modifyUser(SmdmUser smdmUser);

    Boolean disabledUser(Integer id);

    Boolean batchDisabledUser(List<Integer> ids);

    List<SmdmUser> findUserByLikeName(String name);

    SmdmUser queryWeixinObject(String weixin);

    List<SmdmUser> findUserByUserIds(List<Integer> userIds);

    List<SmdmUser> queryList(SmdmUser smdmUser);

    List<SmdmUser> listByMobile(String mobile);

    List<SmdmUser> findByRoleId(Integer id);

    List<SmdmUser> findByDepartmentId(Integer id);
}
