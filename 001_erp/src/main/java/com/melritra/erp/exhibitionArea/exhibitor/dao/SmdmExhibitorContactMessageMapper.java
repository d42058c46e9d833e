/*
 * Mapper for exhibitor contact message rows. It has the Example-based and primary-key CRUD
 * methods, a query that takes a bean, and a list query that takes no arguments. Multi-argument
 * updates name their arguments through @Param so the SQL can reach both of them.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactMessage;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorContactMessageExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorContactMessageMapper {
    int countByExample(SmdmExhibitorContactMessageExample example);

    int deleteByExample(SmdmExhibitorContactMessageExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorContactMessage record);

    int insertSelective(SmdmExhibitorContactMessage record);

    List<SmdmExhibitorContactMessage> selectByExample(SmdmExhibitorContactMessageExample example);

    SmdmExhibitorContactMessage selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorContactMessage record, @Param("example") SmdmExhibitorContactMessageExample example);

    int updateByExample(@Param("record") SmdmExhibitorContactMessage record, @Param("example") SmdmExhibitorContactMessageExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorContactMessage record);

    int updateByPrimaryKey(SmdmExhibitorContactMessage record);

    /**
     * The bean's properties are the only input this query receives.
     */
    List<SmdmExhibitorContactMessage> selectByModel(SmdmExhibitorContactMessage model);

    /**
     * Takes no arguments, so any day window it applies is fixed in its SQL rather than passed in
     * by the caller.
     */
    List<SmdmExhibitorContactMessage> listExhibitorByDays();
}
