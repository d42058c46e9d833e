/*
 * MyBatis mapper for SmerpBoothAgreement rows, with no body of its own: MyBatis binds each method
 * to the mapped statement of the same id in the namespace named after this interface. Callers
 * either build a SmerpBoothAgreementExample as the filter or fill a record, then pass it in.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothAgreement;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpBoothAgreementExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothAgreementMapper {
    int countByExample(SmerpBoothAgreementExample example);

    int deleteByExample(SmerpBoothAgreementExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothAgreement record);

    int insertSelective(SmerpBoothAgreement record);

    List<SmerpBoothAgreement> selectByExample(SmerpBoothAgreementExample example);

    SmerpBoothAgreement selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothAgreement record, @Param("example") SmerpBoothAgreementExample example);

    int updateByExample(@Param("record") SmerpBoothAgreement record, @Param("example") SmerpBoothAgreementExample example);

    int updateByPrimaryKeySelective(SmerpBoothAgreement record);

    int updateByPrimaryKey(SmerpBoothAgreement record);

    /**
     * Takes a whole agreement as the filter object and returns an empty list, not null, when
     * nothing matches.
     */
    List<SmerpBoothAgreement> selectByModel(SmerpBoothAgreement boothAgreement);

}
