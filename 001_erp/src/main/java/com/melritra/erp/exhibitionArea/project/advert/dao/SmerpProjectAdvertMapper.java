/*
 * Declares the MyBatis statements for advert project records, addressed by primary key or through
 * SmerpProjectAdvertExample criteria, with plain and selective inserts and updates.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvert;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpProjectAdvertExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 广告项目表 Mapper 接口
 * </p>
 *
 */
public interface SmerpProjectAdvertMapper {
    int countByExample(SmerpProjectAdvertExample example);

    /**
     * Answers the number of rows removed.
     */
    int deleteByExample(SmerpProjectAdvertExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectAdvert record);

    int insertSelective(SmerpProjectAdvert record);

    List<SmerpProjectAdvert> selectByExample(SmerpProjectAdvertExample example);

    /**
     * Answers null when no project has the id.
     */
    SmerpProjectAdvert selectByPrimaryKey(Integer id);

    /**
     * Binds the new values as record and the criteria as example for the mapped SQL.
     */
    int updateByExampleSelective(@Param("record") SmerpProjectAdvert record, @Param("example") SmerpProjectAdvertExample example);

    int updateByExample(@Param("record") SmerpProjectAdvert record, @Param("example") SmerpProjectAdvertExample example);

    int updateByPrimaryKeySelective(SmerpProjectAdvert record);

    int updateByPrimaryKey(SmerpProjectAdvert record);
}
