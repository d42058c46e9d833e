/*
 * MyBatis mapper for the base express table, with Example-criteria and primary-key operations.
 * SmerpExpressServiceImpl relies on insertSelective, selectByPrimaryKey and
 * updateByPrimaryKeySelective.
 */
package com.melritra.erp.financial.express.dao;

import com.melritra.erp.financial.express.bean.SmerpExpress;
import com.melritra.erp.financial.express.bean.SmerpExpressExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpExpressMapper {
    int countByExample(SmerpExpressExample example);

    int deleteByExample(SmerpExpressExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpExpress record);

    int insertSelective(SmerpExpress record);

    List<SmerpExpress> selectByExample(SmerpExpressExample example);

    SmerpExpress selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpExpress record, @Param("example") SmerpExpressExample example);

    int updateByExample(@Param("record") SmerpExpress record, @Param("example") SmerpExpressExample example);

    /**
     * Returns the affected row count, which the service turns into a boolean, with zero meaning no
     * row matched the id.
     */
    int updateByPrimaryKeySelective(SmerpExpress record);

    int updateByPrimaryKey(SmerpExpress record);
}
