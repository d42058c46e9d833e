/*
 * Mapper interface for exhibitor agent contact rows. It offers count, delete, insert, select and
 * update, each keyed either by an Example criteria object or by the Integer primary key, plus a
 * lookup that takes a plain bean. MyBatis binds each method to the mapped statement with the same
 * name, so renaming a method breaks that binding unless the statement id changes with it.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentContact;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentContactExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorAgentContactMapper {
    int countByExample(SmdmExhibitorAgentContactExample example);

    int deleteByExample(SmdmExhibitorAgentContactExample example);

    /**
     * The id is a boxed Integer, so callers can pass null. The int returned is the row count
     * MyBatis reports, so 0 means no row had this id.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorAgentContact record);

    int insertSelective(SmdmExhibitorAgentContact record);

    List<SmdmExhibitorAgentContact> selectByExample(SmdmExhibitorAgentContactExample example);

    SmdmExhibitorAgentContact selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorAgentContact record, @Param("example") SmdmExhibitorAgentContactExample example);

    int updateByExample(@Param("record") SmdmExhibitorAgentContact record, @Param("example") SmdmExhibitorAgentContactExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorAgentContact record);

    int updateByPrimaryKey(SmdmExhibitorAgentContact record);

    /**
     * 根据代理商id查询联系人列表
     */
    List<SmdmExhibitorAgentContact> selectByModel(SmdmExhibitorAgentContact model);
}
