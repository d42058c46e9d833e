/*
 * MyBatis mapper for SmerpProjectBoothTaskAssessment rows, also typed as BaseMapper. It combines
 * the single-row and example-filtered operations with two list-based batch writes. Each method
 * resolves by name to a statement in this interface's namespace, so adding an overload with a
 * reused name would clash.
 */
package com.melritra.erp.exhibitionArea.project.booth.dao;

import com.melritra.erp.common.dao.BaseMapper;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskAssessment;
import com.melritra.erp.exhibitionArea.project.booth.bean.SmerpProjectBoothTaskAssessmentExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpProjectBoothTaskAssessmentMapper extends BaseMapper{
    int countByExample(SmerpProjectBoothTaskAssessmentExample example);

    int deleteByExample(SmerpProjectBoothTaskAssessmentExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpProjectBoothTaskAssessment record);

    int insertSelective(SmerpProjectBoothTaskAssessment record);

    List<SmerpProjectBoothTaskAssessment> selectByExample(SmerpProjectBoothTaskAssessmentExample example);

    /**
     * Returns null when no assessment has that id, and throws if more than one row comes back.
     */
    SmerpProjectBoothTaskAssessment selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpProjectBoothTaskAssessment record, @Param("example") SmerpProjectBoothTaskAssessmentExample example);

    int updateByExample(@Param("record") SmerpProjectBoothTaskAssessment record, @Param("example") SmerpProjectBoothTaskAssessmentExample example);

    int updateByPrimaryKeySelective(SmerpProjectBoothTaskAssessment record);

    int updateByPrimaryKey(SmerpProjectBoothTaskAssessment record);

    /**
     * Void, unlike insert, so the number of rows written isn't returned.
     */
    void batchInsert(List<SmerpProjectBoothTaskAssessment> assessmentList);

    /**
     * Void as well; the caller can't learn from the result how many assessments changed.
     */
    void batchModify(List<SmerpProjectBoothTaskAssessment> assessmentList);
}
