/*
 * MyBatis mapper for SmdmUser rows. Besides the by-key, by-example and selectByModel calls, it has
 * one more list query that also takes a SmdmUser. MyBatis binds each method to the statement of
 * the same name.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.basic.bean.SmdmUserExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmUserMapper {
    int countByExample(SmdmUserExample example);

    int deleteByExample(SmdmUserExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmUser record);

    int insertSelective(SmdmUser record);

    List<SmdmUser> selectByExample(SmdmUserExample example);

    SmdmUser selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmUser record, @Param("example") SmdmUserExample example);

    int updateByExample(@Param("record") SmdmUser record, @Param("example") SmdmUserExample example);

    int updateByPrimaryKeySelective(SmdmUser record);

    int updateByPrimaryKey(SmdmUser record);

    /**
     * The statement reads its values from the SmdmUser's properties by name. No match gives an
     * empty list.
     */
    List<SmdmUser> selectByModel(SmdmUser smdmUser);

    /*
     * 自定义方法
     */
    List<SmdmUser> selectByPasswordAndUsernameOrNameOrMoblie(SmdmUser smdmUser);
}
