/*
 * Declares the MyBatis mapper for hall rows, with count, delete, insert, select and update calls
 * by integer id or by SmerpHallExample criteria, and selectByModel for listing halls that match a
 * model.
 */
package com.melritra.erp.config.dao;

import com.melritra.erp.config.bean.SmerpHall;
import com.melritra.erp.config.bean.SmerpHallExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpHallMapper {
    int countByExample(SmerpHallExample example);

    int deleteByExample(SmerpHallExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpHall record);

    int insertSelective(SmerpHall record);

    List<SmerpHall> selectByExample(SmerpHallExample example);

    /**
     * Returns one hall by id, or null from MyBatis if none matches.
     */
    SmerpHall selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpHall record, @Param("example") SmerpHallExample example);

    int updateByExample(@Param("record") SmerpHall record, @Param("example") SmerpHallExample example);

    int updateByPrimaryKeySelective(SmerpHall record);

    int updateByPrimaryKey(SmerpHall record);

    /**
     * 分页集合拓展
     * @param model
     * @return
     */
    List<SmerpHall> selectByModel(SmerpHall model);
}
