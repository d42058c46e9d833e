/*
 * Declares the MyBatis statements for advert project log records. It covers criteria-based access
 * through SmerpProjectAdvertLogExample, primary-key access, inserts, and selectByModel over a
 * filled-in log object.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertLog;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertLogExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectAdvertLogMapper {
    int countByExample(SmerpProjectAdvertLogExample example);

    int deleteByExample(SmerpProjectAdvertLogExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectAdvertLog record);

    int insertSelective(SmerpProjectAdvertLog record);

    List<SmerpProjectAdvertLog> selectByExample(SmerpProjectAdvertLogExample example);

    SmerpProjectAdvertLog selectByPrimaryKey(Integer id);

    /**
     * The new values and the criteria reach the SQL as record and example.
     */
    int updateByExampleSelective(@Param("record") SmerpProjectAdvertLog record, @Param("example") SmerpProjectAdvertLogExample example);

    int updateByExample(@Param("record") SmerpProjectAdvertLog record, @Param("example") SmerpProjectAdvertLogExample example);

    int updateByPrimaryKeySelective(SmerpProjectAdvertLog record);

    int updateByPrimaryKey(SmerpProjectAdvertLog record);

    /**
     * The set fields of the log object are the filter, which the mapped statement reads.
     */
    List<SmerpProjectAdvertLog> selectByModel(SmerpProjectAdvertLog advertLog);
}
