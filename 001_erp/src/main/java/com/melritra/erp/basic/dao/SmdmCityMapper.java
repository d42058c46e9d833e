/*
 * MyBatis mapper for SmdmCity rows. Callers get a runtime proxy, and each call executes the mapped
 * statement named after the method, with its argument as the statement parameter.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmdmCity;
import com.melritra.erp.basic.bean.SmdmCityExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmCityMapper {
    int countByExample(SmdmCityExample example);

    int deleteByExample(SmdmCityExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmCity record);

    int insertSelective(SmdmCity record);

    List<SmdmCity> selectByExample(SmdmCityExample example);

    /**
     * Returns null when the statement finds no row; if it finds more than one, MyBatis throws.
     */
    SmdmCity selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmCity record, @Param("example") SmdmCityExample example);

    int updateByExample(@Param("record") SmdmCity record, @Param("example") SmdmCityExample example);

    int updateByPrimaryKeySelective(SmdmCity record);

    int updateByPrimaryKey(SmdmCity record);

	List<SmdmCity> selectByModel(SmdmCity smdmCity);
}
