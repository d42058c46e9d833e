/*
 * MyBatis mapper for advert task rows, with count, delete, insert, select and update either by an
 * Example criteria object or by the Integer primary key; the int results are the row counts
 * MyBatis reports.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTask;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTaskExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectAdvertTaskMapper {
    int countByExample(SmerpProjectAdvertTaskExample example);

    int deleteByExample(SmerpProjectAdvertTaskExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectAdvertTask record);

    int insertSelective(SmerpProjectAdvertTask record);

    List<SmerpProjectAdvertTask> selectByExample(SmerpProjectAdvertTaskExample example);

    SmerpProjectAdvertTask selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectAdvertTask record, @Param("example") SmerpProjectAdvertTaskExample example);

    int updateByExample(@Param("record") SmerpProjectAdvertTask record, @Param("example") SmerpProjectAdvertTaskExample example);

    int updateByPrimaryKeySelective(SmerpProjectAdvertTask record);

    int updateByPrimaryKey(SmerpProjectAdvertTask record);

}
