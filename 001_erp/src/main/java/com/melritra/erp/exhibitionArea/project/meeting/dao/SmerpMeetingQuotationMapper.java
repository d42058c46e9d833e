/*
 * Declares the MyBatis mapper for meeting quotation rows, in the same shape as the agreement
 * mapper: criteria calls take an example, writes take a record, and key calls take an Integer id.
 * Each method resolves to the statement with its own name, so renaming a method without its
 * statement fails at call time.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingQuotation;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingQuotationExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpMeetingQuotationMapper {
    int countByExample(SmerpMeetingQuotationExample example);

    int deleteByExample(SmerpMeetingQuotationExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpMeetingQuotation record);

    int insertSelective(SmerpMeetingQuotation record);

    List<SmerpMeetingQuotation> selectByExample(SmerpMeetingQuotationExample example);

    /**
     * MyBatis returns null when no row matches and throws if the statement yields more than one
     * row.
     */
    SmerpMeetingQuotation selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpMeetingQuotation record, @Param("example") SmerpMeetingQuotationExample example);

    int updateByExample(@Param("record") SmerpMeetingQuotation record, @Param("example") SmerpMeetingQuotationExample example);

    int updateByPrimaryKeySelective(SmerpMeetingQuotation record);

    int updateByPrimaryKey(SmerpMeetingQuotation record);

    /**
     * A list result comes back empty rather than null when nothing matches.
     */
    List<SmerpMeetingQuotation> selectByModel(SmerpMeetingQuotation smerpMeetingQuotation);
}
