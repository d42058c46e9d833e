/*
 * MyBatis mapper for project advert user rows. Its example-based and key-based methods mirror the
 * task mappers, and it adds a model-based select and a bulk insert of a whole list.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertUser;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertUserExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectAdvertUserMapper {
    int countByExample(SmerpProjectAdvertUserExample example);

    int deleteByExample(SmerpProjectAdvertUserExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectAdvertUser record);

    int insertSelective(SmerpProjectAdvertUser record);

    List<SmerpProjectAdvertUser> selectByExample(SmerpProjectAdvertUserExample example);

    SmerpProjectAdvertUser selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectAdvertUser record, @Param("example") SmerpProjectAdvertUserExample example);

    int updateByExample(@Param("record") SmerpProjectAdvertUser record, @Param("example") SmerpProjectAdvertUserExample example);

    int updateByPrimaryKeySelective(SmerpProjectAdvertUser record);

    int updateByPrimaryKey(SmerpProjectAdvertUser record);

    List<SmerpProjectAdvertUser> selectByModel(SmerpProjectAdvertUser smerpProjectAdvertUser);

    /**
     * Returns void, so callers get no count of inserted rows from this call.
     */
    void batchInsert(List<SmerpProjectAdvertUser> projectAdvertUsers);

}
