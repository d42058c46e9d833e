/*
 * MyBatis mapper for SmdmArea rows. MyBatis builds the implementation at runtime and, for each
 * method, runs the mapped statement whose id equals the method name in this interface's namespace.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmdmArea;
import com.melritra.erp.basic.bean.SmdmAreaExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmAreaMapper {
    int countByExample(SmdmAreaExample example);

    int deleteByExample(SmdmAreaExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmArea record);

    int insertSelective(SmdmArea record);

    List<SmdmArea> selectByExample(SmdmAreaExample example);

    SmdmArea selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmArea record, @Param("example") SmdmAreaExample example);

    int updateByExample(@Param("record") SmdmArea record, @Param("example") SmdmAreaExample example);

    int updateByPrimaryKeySelective(SmdmArea record);

    int updateByPrimaryKey(SmdmArea record);

	List<SmdmArea> selectByModel(SmdmArea smdmArea);
}
