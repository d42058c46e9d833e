/*
 * MyBatis mapper for SmdmCountry rows. MyBatis implements it at runtime, and each method runs the
 * mapped statement of the same name with the given key, record or SmdmCountryExample as its
 * parameter.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmdmCountry;
import com.melritra.erp.basic.bean.SmdmCountryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmCountryMapper {
    int countByExample(SmdmCountryExample example);

    int deleteByExample(SmdmCountryExample example);

    int deleteByPrimaryKey(Integer id);

    /**
     * Insert, update and delete calls return MyBatis's affected-row count as their int result.
     */
    int insert(SmdmCountry record);

    int insertSelective(SmdmCountry record);

    List<SmdmCountry> selectByExample(SmdmCountryExample example);

    SmdmCountry selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmCountry record, @Param("example") SmdmCountryExample example);

    int updateByExample(@Param("record") SmdmCountry record, @Param("example") SmdmCountryExample example);

    int updateByPrimaryKeySelective(SmdmCountry record);

    int updateByPrimaryKey(SmdmCountry record);

	List<SmdmCountry> selectByModel(SmdmCountry smdmCountry);
}
