/*
 * Declares the MyBatis mapper for agent file rows, with counts, deletes, inserts, selects and
 * updates keyed either by integer id or by a SmerpAgentFileExample criteria object, plus
 * selectByModel for listing by a model record.
 */
package com.melritra.erp.config.dao;

import com.melritra.erp.config.bean.SmerpAgentFile;
import com.melritra.erp.config.bean.SmerpAgentFileExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpAgentFileMapper {
    int countByExample(SmerpAgentFileExample example);

    int deleteByExample(SmerpAgentFileExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpAgentFile record);

    int insertSelective(SmerpAgentFile record);

    List<SmerpAgentFile> selectByExample(SmerpAgentFileExample example);

    SmerpAgentFile selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpAgentFile record, @Param("example") SmerpAgentFileExample example);

    int updateByExample(@Param("record") SmerpAgentFile record, @Param("example") SmerpAgentFileExample example);

    int updateByPrimaryKeySelective(SmerpAgentFile record);

    int updateByPrimaryKey(SmerpAgentFile record);

    /**
     * 分页集合拓展
     * @param model
     * @return
     */
    List<SmerpAgentFile> selectByModel(SmerpAgentFile model);
}
