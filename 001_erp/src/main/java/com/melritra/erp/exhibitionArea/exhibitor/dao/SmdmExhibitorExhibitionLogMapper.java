/*
 * Mapper for exhibitor exhibition log rows that offers only the Example-based and primary-key CRUD
 * methods. An Example criteria object drives the bulk operations, and the Integer id drives the
 * single-row ones. Writes return the affected row count that MyBatis reports.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorExhibitionLog;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorExhibitionLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorExhibitionLogMapper {
    /**
     * Counts the rows matching the Example's criteria, returned as an int.
     */
    int countByExample(SmdmExhibitorExhibitionLogExample example);

    int deleteByExample(SmdmExhibitorExhibitionLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorExhibitionLog record);

    int insertSelective(SmdmExhibitorExhibitionLog record);

    List<SmdmExhibitorExhibitionLog> selectByExample(SmdmExhibitorExhibitionLogExample example);

    /**
     * Returns null when no log row has this id.
     */
    SmdmExhibitorExhibitionLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorExhibitionLog record, @Param("example") SmdmExhibitorExhibitionLogExample example);

    int updateByExample(@Param("record") SmdmExhibitorExhibitionLog record, @Param("example") SmdmExhibitorExhibitionLogExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorExhibitionLog record);

    int updateByPrimaryKey(SmdmExhibitorExhibitionLog record);
}
