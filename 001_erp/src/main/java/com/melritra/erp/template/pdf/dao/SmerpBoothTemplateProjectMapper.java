/*
 * Offers basic create, read, update and delete on template-to-project link records, by integer
 * primary key or by a SmerpBoothTemplateProjectExample. SmerpBoothTemplateServiceImpl reaches
 * these tables through SmerpBoothTemplateProjectService and never calls this mapper itself.
 */
package com.melritra.erp.template.pdf.dao;

import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProject;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateProjectExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SmerpBoothTemplateProjectMapper {
    int countByExample(SmerpBoothTemplateProjectExample example);

    int deleteByExample(SmerpBoothTemplateProjectExample example);

    int deleteByPrimaryKey(Integer id);

    int insert(SmerpBoothTemplateProject record);

    int insertSelective(SmerpBoothTemplateProject record);

    List<SmerpBoothTemplateProject> selectByExample(SmerpBoothTemplateProjectExample example);

    SmerpBoothTemplateProject selectByPrimaryKey(Integer id);

    int updateByExampleSelective(@Param("record") SmerpBoothTemplateProject record, @Param("example") SmerpBoothTemplateProjectExample example);

    int updateByExample(@Param("record") SmerpBoothTemplateProject record, @Param("example") SmerpBoothTemplateProjectExample example);

    int updateByPrimaryKeySelective(SmerpBoothTemplateProject record);

    int updateByPrimaryKey(SmerpBoothTemplateProject record);
}
