/*
 * MyBatis mapper for SmerpProjectBoothTaskDetail rows, also typed as BaseMapper. Single-row
 * operations use the Integer id; bulk ones take a SmerpProjectBoothTaskDetailExample. Every method
 * binds by name to a statement in the namespace named after this interface.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.common.dao.BaseMapper;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskDetail;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskDetailExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectBoothTaskDetailMapper extends BaseMapper{
    int countByExample(SmerpProjectBoothTaskDetailExample example);

    int deleteByExample(SmerpProjectBoothTaskDetailExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectBoothTaskDetail record);

    int insertSelective(SmerpProjectBoothTaskDetail record);

    /**
     * MyBatis returns an empty list, never null, when the example matches no detail rows.
     */
    List<SmerpProjectBoothTaskDetail> selectByExample(SmerpProjectBoothTaskDetailExample example);

    /**
     * Null when there is no detail row with that id.
     */
    SmerpProjectBoothTaskDetail selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectBoothTaskDetail record, @Param("example") SmerpProjectBoothTaskDetailExample example);

    int updateByExample(@Param("record") SmerpProjectBoothTaskDetail record, @Param("example") SmerpProjectBoothTaskDetailExample example);

    int updateByPrimaryKeySelective(SmerpProjectBoothTaskDetail record);

    int updateByPrimaryKey(SmerpProjectBoothTaskDetail record);
}
