/*
 * Declares the MyBatis mapper for exhibit rows, with count, delete, insert, select and update
 * calls by id or by SmerpExhibitExample criteria. It declares no selectByPrimaryKey;
 * SmerpExhibitExtendMapper declares that lookup with an extended result type.
 */
package com.melritra.erp.config.dao;

import com.melritra.erp.config.bean.SmerpExhibit;
import com.melritra.erp.config.bean.SmerpExhibitExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpExhibitMapper {
    int countByExample(SmerpExhibitExample example);

    int deleteByExample(SmerpExhibitExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpExhibit record);

    int insertSelective(SmerpExhibit record);

    List<SmerpExhibit> selectByExample(SmerpExhibitExample example);

    /**
     * The named record and example parameters let one statement use both arguments.
     */
    int updateByExampleSelective(@Param("record") SmerpExhibit record, @Param("example") SmerpExhibitExample example);

    int updateByExample(@Param("record") SmerpExhibit record, @Param("example") SmerpExhibitExample example);

    int updateByPrimaryKeySelective(SmerpExhibit record);

    int updateByPrimaryKey(SmerpExhibit record);
}
