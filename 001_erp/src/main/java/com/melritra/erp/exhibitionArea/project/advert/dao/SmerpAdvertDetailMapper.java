/*
 * Declares the MyBatis statements for advert detail records, addressed either by primary key or by
 * the criteria held in SmerpAdvertDetailExample.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetail;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertDetailExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpAdvertDetailMapper {
    int countByExample(SmerpAdvertDetailExample example);

    int deleteByExample(SmerpAdvertDetailExample example);

    /**
     * Like the other insert, update and delete methods, this answers the number of rows that
     * MyBatis reports as changed.
     */
    int deleteByPrimaryKey(Integer id);

    int insert(SmerpAdvertDetail record);

    int insertSelective(SmerpAdvertDetail record);

    List<SmerpAdvertDetail> selectByExample(SmerpAdvertDetailExample example);

    /**
     * With no row for the id, the result is null.
     */
    SmerpAdvertDetail selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpAdvertDetail record, @Param("example") SmerpAdvertDetailExample example);

    int updateByExample(@Param("record") SmerpAdvertDetail record, @Param("example") SmerpAdvertDetailExample example);

    int updateByPrimaryKeySelective(SmerpAdvertDetail record);

    int updateByPrimaryKey(SmerpAdvertDetail record);
}
