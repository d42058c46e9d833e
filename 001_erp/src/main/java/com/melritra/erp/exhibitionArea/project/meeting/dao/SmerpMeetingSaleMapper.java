/*
 * Declares the MyBatis mapper for meeting sale rows, covering example-based and key-based count,
 * insert, select, update and delete. It has no model query; that is supplied by the sale extend
 * mapper.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSaleExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpMeetingSaleMapper {
    /**
     * The count is the single integer the mapped select returns for the example's criteria.
     */
    int countByExample(SmerpMeetingSaleExample example);

    int deleteByExample(SmerpMeetingSaleExample example);

    int deleteByPrimaryKey(Integer id);

    /**
     * For insert, update and delete methods MyBatis returns the row count the driver reports.
     */
    int insert(SmerpMeetingSale record);

    int insertSelective(SmerpMeetingSale record);

    List<SmerpMeetingSale> selectByExample(SmerpMeetingSaleExample example);

    SmerpMeetingSale selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpMeetingSale record, @Param("example") SmerpMeetingSaleExample example);

    int updateByExample(@Param("record") SmerpMeetingSale record, @Param("example") SmerpMeetingSaleExample example);

    int updateByPrimaryKeySelective(SmerpMeetingSale record);

    int updateByPrimaryKey(SmerpMeetingSale record);

}
