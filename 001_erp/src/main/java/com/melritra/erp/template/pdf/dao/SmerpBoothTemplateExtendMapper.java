/*
 * Declares one query that lists booth PDF templates with extended fields, filtered by a filled-in
 * model object.
 */
package com.melritra.erp.template.pdf.dao;

import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateExtend;

import java.util.List;

/**
 * 展位PDF模板 Mapper 拓展类
 */
public interface SmerpBoothTemplateExtendMapper {

    List<SmerpBoothTemplateExtend> selectByModel(SmerpBoothTemplateExtend pdfTemplate);

}
