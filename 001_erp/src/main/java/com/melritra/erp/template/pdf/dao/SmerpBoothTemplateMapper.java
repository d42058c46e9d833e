/*
 * Provides basic create, read, update and delete on booth template records, either by integer
 * primary key or by the criteria held in a SmerpBoothTemplateExample. Each int result is an
 * affected-row or matched-row count, and SmerpBoothTemplateServiceImpl treats a count above zero
 * as success.
 */
package com.melritra.erp.template.pdf.dao;

import com.melritra.erp.template.pdf.bean.SmerpBoothTemplate;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothTemplateMapper {
    int countByExample(SmerpBoothTemplateExample example);

    int deleteByExample(SmerpBoothTemplateExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothTemplate record);

    int insertSelective(SmerpBoothTemplate record);

    List<SmerpBoothTemplate> selectByExample(SmerpBoothTemplateExample example);

    SmerpBoothTemplate selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothTemplate record, @Param("example") SmerpBoothTemplateExample example);

    int updateByExample(@Param("record") SmerpBoothTemplate record, @Param("example") SmerpBoothTemplateExample example);

    int updateByPrimaryKeySelective(SmerpBoothTemplate record);

    int updateByPrimaryKey(SmerpBoothTemplate record);
}
