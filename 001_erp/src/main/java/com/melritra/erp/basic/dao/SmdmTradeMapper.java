/*
 * MyBatis mapper for SmdmTrade rows. MyBatis generates the implementation, and every call runs the
 * mapped statement whose id equals the method name, with the argument as its parameter.
 */
package com.melritra.erp.basic.dao;

import com.melritra.erp.basic.bean.SmdmTrade;
import com.melritra.erp.basic.bean.SmdmTradeExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmTradeMapper {
    int countByExample(SmdmTradeExample example);

    int deleteByExample(SmdmTradeExample example);

    int deleteByPrimaryKey(Integer id);

    /**
     * The int result is the number of rows MyBatis reports as inserted.
     */
    int insert(SmdmTrade record);

    int insertSelective(SmdmTrade record);

    List<SmdmTrade> selectByExample(SmdmTradeExample example);

    SmdmTrade selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmTrade record, @Param("example") SmdmTradeExample example);

    int updateByExample(@Param("record") SmdmTrade record, @Param("example") SmdmTradeExample example);

    int updateByPrimaryKeySelective(SmdmTrade record);

    int updateByPrimaryKey(SmdmTrade record);

	List<SmdmTrade> selectByModel(SmdmTrade smdmTrade);
}
