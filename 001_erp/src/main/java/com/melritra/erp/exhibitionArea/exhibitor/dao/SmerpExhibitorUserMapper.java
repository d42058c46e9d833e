/*
 * MyBatis mapper for SmerpExhibitorUser rows, offering count, delete, insert, select and update by
 * Integer id or by a SmerpExhibitorUserExample, plus selectByModel, which filters by a record.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmerpExhibitorUser;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmerpExhibitorUserExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpExhibitorUserMapper {
    int countByExample(SmerpExhibitorUserExample example);

    int deleteByExample(SmerpExhibitorUserExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpExhibitorUser record);

    int insertSelective(SmerpExhibitorUser record);

    /**
     * MyBatis gives an empty list rather than null when nothing matches; the row order is whatever
     * the mapped SQL sets.
     */
    List<SmerpExhibitorUser> selectByExample(SmerpExhibitorUserExample example);

    SmerpExhibitorUser selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpExhibitorUser record, @Param("example") SmerpExhibitorUserExample example);

    int updateByExample(@Param("record") SmerpExhibitorUser record, @Param("example") SmerpExhibitorUserExample example);

    int updateByPrimaryKeySelective(SmerpExhibitorUser record);

    int updateByPrimaryKey(SmerpExhibitorUser record);

    //自定义
    List<SmerpExhibitorUser> selectByModel(SmerpExhibitorUser exhibitorUser);
}
