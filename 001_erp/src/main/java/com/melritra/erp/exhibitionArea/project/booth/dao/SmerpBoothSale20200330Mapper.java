/*
 * MyBatis mapper for SmerpBoothSale20200330 rows, bound by method name to the statements in this
 * interface's namespace. It covers counting, deleting, inserting, selecting and updating. Filters
 * come either as a SmerpBoothSale20200330Example or as a record, the latter through selectByModel.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale20200330;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothSale20200330Example;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothSale20200330Mapper {
    int countByExample(SmerpBoothSale20200330Example example);

    int deleteByExample(SmerpBoothSale20200330Example example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothSale20200330 record);

    int insertSelective(SmerpBoothSale20200330 record);

    List<SmerpBoothSale20200330> selectByExample(SmerpBoothSale20200330Example example);

    /**
     * When no row is found, MyBatis returns null here; if the statement yields more than one row,
     * it throws instead of picking one.
     */
    SmerpBoothSale20200330 selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothSale20200330 record, @Param("example") SmerpBoothSale20200330Example example);

    /**
     * For an update statement, the int is the number of rows MyBatis reports as changed, so 0
     * means the example matched nothing.
     */
    int updateByExample(@Param("record") SmerpBoothSale20200330 record, @Param("example") SmerpBoothSale20200330Example example);

    int updateByPrimaryKeySelective(SmerpBoothSale20200330 record);

    int updateByPrimaryKey(SmerpBoothSale20200330 record);

    List<SmerpBoothSale20200330> selectByModel(SmerpBoothSale20200330 record);
}
