/*
 * MyBatis mapper for SmdmExhibitorScore rows, with count, delete, insert, select and update keyed
 * by Integer id or by a SmdmExhibitorScoreExample, plus selectByModel filtering by a score record.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorScore;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorScoreExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorScoreMapper {
    int countByExample(SmdmExhibitorScoreExample example);

    int deleteByExample(SmdmExhibitorScoreExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorScore record);

    int insertSelective(SmdmExhibitorScore record);

    List<SmdmExhibitorScore> selectByExample(SmdmExhibitorScoreExample example);

    /**
     * MyBatis returns null when no row has this id and throws if more than one row comes back.
     */
    SmdmExhibitorScore selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorScore record, @Param("example") SmdmExhibitorScoreExample example);

    int updateByExample(@Param("record") SmdmExhibitorScore record, @Param("example") SmdmExhibitorScoreExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorScore record);

    int updateByPrimaryKey(SmdmExhibitorScore record);

    List<SmdmExhibitorScore> selectByModel(SmdmExhibitorScore score);

}
