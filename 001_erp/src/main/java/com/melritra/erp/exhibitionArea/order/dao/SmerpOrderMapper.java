/*
 * MyBatis mapper for SmerpOrder records, with SmerpOrderExample criteria operations and
 * primary-key operations. SmerpOrderServiceImpl builds example criteria for its lookups and sends
 * every order write through this interface.
 */
package com.melritra.erp.exhibitionArea.order.dao;

import com.melritra.erp.exhibitionArea.order.bean.SmerpOrder;
import com.melritra.erp.exhibitionArea.order.bean.SmerpOrderExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpOrderMapper {
    int countByExample(SmerpOrderExample example);

    int deleteByExample(SmerpOrderExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpOrder record);

    int insertSelective(SmerpOrder record);

    List<SmerpOrder> selectByExample(SmerpOrderExample example);

    SmerpOrder selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpOrder record, @Param("example") SmerpOrderExample example);

    int updateByExample(@Param("record") SmerpOrder record, @Param("example") SmerpOrderExample example);

    int updateByPrimaryKeySelective(SmerpOrder record);

    int updateByPrimaryKey(SmerpOrder record);
}
