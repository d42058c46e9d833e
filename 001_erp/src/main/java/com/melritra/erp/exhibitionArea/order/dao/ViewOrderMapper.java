/*
 * MyBatis mapper over ViewOrder records, offering example-based count, delete, insert, select and
 * update but no primary-key methods. ViewOrderServiceImpl reads through selectByModel for its
 * paged listing.
 */
package com.melritra.erp.exhibitionArea.order.dao;

import com.melritra.erp.exhibitionArea.order.bean.ViewOrder;
import com.melritra.erp.exhibitionArea.order.bean.ViewOrderExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ViewOrderMapper {
    int countByExample(ViewOrderExample example);

    int deleteByExample(ViewOrderExample example);

    int insert(ViewOrder record);

    int insertSelective(ViewOrder record);

    List<ViewOrder> selectByExample(ViewOrderExample example);

    int updateByExampleSelective(@Param("record") ViewOrder record, @Param("example") ViewOrderExample example);

    int updateByExample(@Param("record") ViewOrder record, @Param("example") ViewOrderExample example);
    
    /**
     * When PageHelper.startPage was called just before, this is the query that gets paged.
     */
    List<ViewOrder> selectByModel(ViewOrder viewOrder);
}
