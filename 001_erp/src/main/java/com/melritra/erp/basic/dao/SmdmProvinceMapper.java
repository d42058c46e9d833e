/*
 * MyBatis mapper for SmdmProvince rows. A runtime proxy runs the mapped statement matching each
 * method name, using the Integer id, SmdmProvince record or SmdmProvinceExample as the statement
 * parameter.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmdmProvince;
import com.melritra.erp.basic.bean.SmdmProvinceExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmProvinceMapper {
    int countByExample(SmdmProvinceExample example);

    int deleteByExample(SmdmProvinceExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmProvince record);

    int insertSelective(SmdmProvince record);

    List<SmdmProvince> selectByExample(SmdmProvinceExample example);

    SmdmProvince selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmProvince record, @Param("example") SmdmProvinceExample example);

    int updateByExample(@Param("record") SmdmProvince record, @Param("example") SmdmProvinceExample example);

    int updateByPrimaryKeySelective(SmdmProvince record);

    int updateByPrimaryKey(SmdmProvince record);

	/**
	 * The statement reads values from the SmdmProvince's properties. An unmatched query returns an
	 * empty list rather than null.
	 */
	List<SmdmProvince> selectByModel(SmdmProvince smdmProvince);
}
