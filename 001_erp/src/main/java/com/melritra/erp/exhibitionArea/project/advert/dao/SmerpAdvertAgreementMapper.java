/*
 * Declares the MyBatis statements for advert agreement records. It covers criteria-based count,
 * delete, select and update through SmerpAdvertAgreementExample, the same operations by primary
 * key, plain and selective inserts, and a selectByModel query driven by a filled-in agreement
 * object.
 */
package com.melritra.erp.exhibitionArea.project.advert.dao;

import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertAgreement;
import com.melritra.erp.exhibitionArea.project.advert.bean.SmerpAdvertAgreementExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpAdvertAgreementMapper {
    int countByExample(SmerpAdvertAgreementExample example);

    int deleteByExample(SmerpAdvertAgreementExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpAdvertAgreement record);

    int insertSelective(SmerpAdvertAgreement record);

    List<SmerpAdvertAgreement> selectByExample(SmerpAdvertAgreementExample example);

    SmerpAdvertAgreement selectByPrimaryKey(Integer id);

    /**
     * The two arguments reach the SQL under the names record and example, which the mapped
     * statement has to use.
     */
    int updateByExampleSelective(@Param("record") SmerpAdvertAgreement record, @Param("example") SmerpAdvertAgreementExample example);

    int updateByExample(@Param("record") SmerpAdvertAgreement record, @Param("example") SmerpAdvertAgreementExample example);

    int updateByPrimaryKeySelective(SmerpAdvertAgreement record);

    int updateByPrimaryKey(SmerpAdvertAgreement record);

    List<SmerpAdvertAgreement> selectByModel(SmerpAdvertAgreement agreement);
}
