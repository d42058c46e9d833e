/*
 * MyBatis mapper for order-express rows, with Example-criteria methods, primary-key methods and
 * update variants whose record and example are bound by @Param name so the mapped SQL can reach
 * both. SmebOrderExpressServiceImpl uses insertSelective and selectByExample.
 */
package com.melritra.erp.financial.express.dao;

import com.melritra.erp.financial.express.bean.SmebOrderExpress;
import com.melritra.erp.financial.express.bean.SmebOrderExpressExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmebOrderExpressMapper {
    int countByExample(SmebOrderExpressExample example);

    int deleteByExample(SmebOrderExpressExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmebOrderExpress record);

    int insertSelective(SmebOrderExpress record);

    List<SmebOrderExpress> selectByExample(SmebOrderExpressExample example);

    SmebOrderExpress selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmebOrderExpress record, @Param("example") SmebOrderExpressExample example);

    int updateByExample(@Param("record") SmebOrderExpress record, @Param("example") SmebOrderExpressExample example);

    int updateByPrimaryKeySelective(SmebOrderExpress record);

    int updateByPrimaryKey(SmebOrderExpress record);

    /**
     * Filters by the fields of a populated model object instead of an Example.
     */
    List<SmebOrderExpress> selectByModel(SmebOrderExpress model);
}
