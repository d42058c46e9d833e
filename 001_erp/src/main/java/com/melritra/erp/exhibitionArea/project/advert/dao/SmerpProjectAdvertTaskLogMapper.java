/*
 * MyBatis mapper for task-log rows. Each abstract method is bound by name to a mapped SQL
 * statement. The by-example calls take an Example object that carries the criteria, and the by-key
 * calls take an Integer id.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTaskLog;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertTaskLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectAdvertTaskLogMapper {
    int countByExample(SmerpProjectAdvertTaskLogExample example);

    int deleteByExample(SmerpProjectAdvertTaskLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectAdvertTaskLog record);

    int insertSelective(SmerpProjectAdvertTaskLog record);

    List<SmerpProjectAdvertTaskLog> selectByExample(SmerpProjectAdvertTaskLogExample example);

    SmerpProjectAdvertTaskLog selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectAdvertTaskLog record, @Param("example") SmerpProjectAdvertTaskLogExample example);

    int updateByExample(@Param("record") SmerpProjectAdvertTaskLog record, @Param("example") SmerpProjectAdvertTaskLogExample example);

    int updateByPrimaryKeySelective(SmerpProjectAdvertTaskLog record);

    int updateByPrimaryKey(SmerpProjectAdvertTaskLog record);

    List<SmerpProjectAdvertTaskLog> selectByModel(SmerpProjectAdvertTaskLog log);
}
