/*
 * Mapper for agent file rows, with the Example-based and primary-key CRUD methods plus a lookup
 * that takes a bean. The Example object carries the WHERE criteria for bulk count, delete, select
 * and update, while methods that take only a record or an Integer id act on a single row through
 * its key.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dao;

import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentFile;
import com.melritra.erp.exhibitionArea.exhibitor.bean.SmdmExhibitorAgentFileExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmdmExhibitorAgentFileMapper {
    int countByExample(SmdmExhibitorAgentFileExample example);

    int deleteByExample(SmdmExhibitorAgentFileExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmdmExhibitorAgentFile record);

    int insertSelective(SmdmExhibitorAgentFile record);

    List<SmdmExhibitorAgentFile> selectByExample(SmdmExhibitorAgentFileExample example);

    SmdmExhibitorAgentFile selectByPrimaryKey(Integer id);

    /**
     * This method and updateByExample have the same signature. Whether null fields in record are
     * skipped is therefore decided only by each mapped statement, not by anything the caller
     * passes.
     */
    int updateByExampleSelective(@Param("record") SmdmExhibitorAgentFile record, @Param("example") SmdmExhibitorAgentFileExample example);

    int updateByExample(@Param("record") SmdmExhibitorAgentFile record, @Param("example") SmdmExhibitorAgentFileExample example);

    int updateByPrimaryKeySelective(SmdmExhibitorAgentFile record);

    int updateByPrimaryKey(SmdmExhibitorAgentFile record);

    /**
     * 根据代理商id查询相关文件
     */
    List<SmdmExhibitorAgentFile> selectByModel(SmdmExhibitorAgentFile model);
}
