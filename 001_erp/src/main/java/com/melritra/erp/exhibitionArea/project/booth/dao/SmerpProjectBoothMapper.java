/*
 * MyBatis mapper for SmerpProjectBooth rows. It pairs single-row operations keyed by Integer id
 * with bulk operations filtered by a SmerpProjectBoothExample; batch writes and extended reads are
 * in SmerpProjectBoothExtendMapper.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBooth;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectBoothMapper {
    int countByExample(SmerpProjectBoothExample example);

    int deleteByExample(SmerpProjectBoothExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectBooth record);

    int insertSelective(SmerpProjectBooth record);

    List<SmerpProjectBooth> selectByExample(SmerpProjectBoothExample example);

    /**
     * No match gives null; more than one returned row throws in MyBatis.
     */
    SmerpProjectBooth selectByPrimaryKey(Integer id);

    /**
     * The statement reads the new values under record and the filter under example.
     */
    int updateByExampleSelective(@Param("record") SmerpProjectBooth record, @Param("example") SmerpProjectBoothExample example);

    int updateByExample(@Param("record") SmerpProjectBooth record, @Param("example") SmerpProjectBoothExample example);

    int updateByPrimaryKeySelective(SmerpProjectBooth record);

    int updateByPrimaryKey(SmerpProjectBooth record);
}
