/*
 * MyBatis mapper for SmdmIndustry rows. MyBatis supplies the implementation and runs, per method,
 * the mapped statement of the same id, passing the Integer key, SmdmIndustry record or
 * SmdmIndustryExample unchanged.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmdmIndustry;
import com.melritra.erp.basic.bean.SmdmIndustryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmIndustryMapper {
    int countByExample(SmdmIndustryExample example);

    int deleteByExample(SmdmIndustryExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmIndustry record);

    int insertSelective(SmdmIndustry record);

    List<SmdmIndustry> selectByExample(SmdmIndustryExample example);

    SmdmIndustry selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmIndustry record, @Param("example") SmdmIndustryExample example);

    int updateByExample(@Param("record") SmdmIndustry record, @Param("example") SmdmIndustryExample example);

    int updateByPrimaryKeySelective(SmdmIndustry record);

    int updateByPrimaryKey(SmdmIndustry record);

	List<SmdmIndustry> selectByModel(SmdmIndustry smdmIndustry);
}
