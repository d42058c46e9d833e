/*
 * MyBatis mapper for SmdmPosition rows. Each method maps to the statement with its own name in
 * this interface's namespace, and MyBatis executes it through a generated proxy, passing the
 * argument as parameter.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmdmPosition;
import com.melritra.erp.basic.bean.SmdmPositionExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmPositionMapper {
    int countByExample(SmdmPositionExample example);

    int deleteByExample(SmdmPositionExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmPosition record);

    int insertSelective(SmdmPosition record);

    List<SmdmPosition> selectByExample(SmdmPositionExample example);

    /**
     * Yields null when no row has this id; more than one row makes MyBatis throw.
     */
    SmdmPosition selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmPosition record, @Param("example") SmdmPositionExample example);

    int updateByExample(@Param("record") SmdmPosition record, @Param("example") SmdmPositionExample example);

    int updateByPrimaryKeySelective(SmdmPosition record);

    int updateByPrimaryKey(SmdmPosition record);

	List<SmdmPosition> selectByModel(SmdmPosition smdmPosition);
}
