/*
 * MyBatis mapper for SmerpOutPosition rows. A runtime proxy maps each method to the statement of
 * the same id and passes the Integer id, SmerpOutPosition record or SmerpOutPositionExample
 * through as its parameter.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmerpOutPosition;
import com.melritra.erp.basic.bean.SmerpOutPositionExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpOutPositionMapper {
    int countByExample(SmerpOutPositionExample example);

    int deleteByExample(SmerpOutPositionExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpOutPosition record);

    int insertSelective(SmerpOutPosition record);

    List<SmerpOutPosition> selectByExample(SmerpOutPositionExample example);

    /**
     * A lookup with no matching id returns null; a lookup that yields several rows makes MyBatis
     * throw.
     */
    SmerpOutPosition selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpOutPosition record, @Param("example") SmerpOutPositionExample example);

    int updateByExample(@Param("record") SmerpOutPosition record, @Param("example") SmerpOutPositionExample example);

    int updateByPrimaryKeySelective(SmerpOutPosition record);

    int updateByPrimaryKey(SmerpOutPosition record);

	List<SmerpOutPosition> selectByModel(SmerpOutPosition smerpOutPosition);
}
