/*
 * MyBatis mapper for SmerpAuth rows, keyed by the Integer mrAuthId. Alongside the generic calls,
 * updateSortById passes a Map whose String keys the statement reads by name, and selectMaxSort
 * returns a single int. MyBatis runs each through its same-named statement.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmerpAuth;
import com.melritra.erp.basic.bean.SmerpAuthExample;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface SmerpAuthMapper {
    int countByExample(SmerpAuthExample example);

    int deleteByExample(SmerpAuthExample example);

    int deleteByPrimaryKey(Integer mrAuthId);

    int insert(SmerpAuth record);

    int insertSelective(SmerpAuth record);

    List<SmerpAuth> selectByExample(SmerpAuthExample example);

    SmerpAuth selectByPrimaryKey(Integer mrAuthId);

    int updateByExampleSelective(@Param("record") SmerpAuth record, @Param("example") SmerpAuthExample example);

    int updateByExample(@Param("record") SmerpAuth record, @Param("example") SmerpAuthExample example);

    int updateByPrimaryKeySelective(SmerpAuth record);

    int updateByPrimaryKey(SmerpAuth record);

	List<SmerpAuth> selectByModel(SmerpAuth smerpAuth);

    /*
     * 自定义方法
     */
    int updateSortById(Map<String, Integer> param);

	/**
	 * Takes no argument, so the bound statement runs without a parameter object.
	 */
	int selectMaxSort();
}
