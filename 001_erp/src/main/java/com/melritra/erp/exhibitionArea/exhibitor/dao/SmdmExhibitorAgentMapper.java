/*
 * Mapper for agent rows that offers only the Example-based and primary-key CRUD methods, with no
 * custom query. Each insert, update and delete returns the affected row count that MyBatis
 * reports, so callers can check for 0 to detect that nothing matched.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgent;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorAgentMapper {
    int countByExample(SmdmExhibitorAgentExample example);

    int deleteByExample(SmdmExhibitorAgentExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorAgent record);

    int insertSelective(SmdmExhibitorAgent record);

    List<SmdmExhibitorAgent> selectByExample(SmdmExhibitorAgentExample example);

    /**
     * Returns null when no row has this id. MyBatis throws if the statement yields more than one
     * row for a single-object result.
     */
    SmdmExhibitorAgent selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmdmExhibitorAgent record, @Param("example") SmdmExhibitorAgentExample example);

    int updateByExample(@Param("record") SmdmExhibitorAgent record, @Param("example") SmdmExhibitorAgentExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorAgent record);

    int updateByPrimaryKey(SmdmExhibitorAgent record);
}
