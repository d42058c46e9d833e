/*
 * Declares the MyBatis mapper for meeting agreement rows, where each method is bound by name to a
 * mapped statement in this interface's namespace, so the SQL lives outside this type. Callers pass
 * an example object for criteria work, a record for inserts and updates, or an Integer key for
 * single-row reads and deletes.
 */
package com.melritra.erp.exhibitionArea.project.meeting.dao;

import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingAgreement;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingAgreementExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpMeetingAgreementMapper {
    int countByExample(SmerpMeetingAgreementExample example);

    int deleteByExample(SmerpMeetingAgreementExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpMeetingAgreement record);

    int insertSelective(SmerpMeetingAgreement record);

    List<SmerpMeetingAgreement > selectByExample(SmerpMeetingAgreementExample example);

    SmerpMeetingAgreement  selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpMeetingAgreement  record, @Param("example") SmerpMeetingAgreementExample example);

    int updateByExample(@Param("record") SmerpMeetingAgreement  record, @Param("example") SmerpMeetingAgreementExample example);

    int updateByPrimaryKeySelective(SmerpMeetingAgreement  record);

    int updateByPrimaryKey(SmerpMeetingAgreement  record);

    /**
     * Takes a model object whose fields the mapped statement reads as its query input.
     */
    List<SmerpMeetingAgreement> selectByModel(SmerpMeetingAgreement smerpMeetingAgreement);

}
