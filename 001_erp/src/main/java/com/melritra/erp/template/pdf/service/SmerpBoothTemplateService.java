package com.melritra.erp.template.pdf.service;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplate;
import com.melritra.erp.template.pdf.bean.SmerpBoothTemplateExtend;

import java.util.List;

/**
 * Service for booth PDF templates and for which templates each project uses.
 */
public interface SmerpBoothTemplateService {
    /**
     * 扩展类查询
     * @param pdfTemplate
     * @return
     */
    PageInfo<SmerpBoothTemplateExtend> selectPageByPageParam(SmerpBoothTemplateExtend pdfTemplate);

    /**
     * 查看
     * @param id
     * @return
     */
    SmerpBoothTemplate findBoothPdfById(Integer id);

    /**
     * 新增
     * @param pdfTemplate
     * @return
     */
    Boolean createBoothPdf(SmerpBoothTemplate pdfTemplate);

    /**
     * 更新
     * @param pdfTemplate
     * @return
     */
    Boolean modifyBoothPdf(SmerpBoothTemplate pdfTemplate);

    void deleteById(Integer id);

    /**
     * 保存项目的PDF模板信息
     * @param projectId
     * @param templateIds
     * @param session
     * @return
     */
    boolean modifyProjectTemplate(Integer projectId, List<Integer> templateIds, UserSession session);

}
