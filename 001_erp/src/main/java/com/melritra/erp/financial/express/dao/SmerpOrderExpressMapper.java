/*
 * MyBatis mapper for ERP order-express rows, offering Example-criteria queries, primary-key
 * operations and a model-based lookup. SmerpOrderExpressServiceImpl only calls insertSelective.
 */
package com.melritra.erp.financial.express.dao;

import com.melritra.erp.financial.express.bean.SmerpOrderExpress;
import com.melritra.erp.financial.express.bean.SmerpOrderExpressExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpOrderExpressMapper {
    int countByExample(SmerpOrderExpressExample example);

    int deleteByExample(SmerpOrderExpressExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpOrderExpress record);

    int insertSelective(SmerpOrderExpress record);

    List<SmerpOrderExpress> selectByExample(SmerpOrderExpressExample example);

    SmerpOrderExpress selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpOrderExpress record, @Param("example") SmerpOrderExpressExample example);

    int updateByExample(@Param("record") SmerpOrderExpress record, @Param("example") SmerpOrderExpressExample example);

    int updateByPrimaryKeySelective(SmerpOrderExpress record);

    int updateByPrimaryKey(SmerpOrderExpress record);

    /**
     * Matches rows against the fields of a populated model object rather than an Example.
     */
    List<SmerpOrderExpress> selectByModel(SmerpOrderExpress model);

}
