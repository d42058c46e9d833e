/*
 * Builds the exhibitor email configuration list: six fixed rows that pair a display name from the
 * ExhibitorEmail enum with a project type, a template type and a template name looked up for the
 * language "cn". The rows form two groups of three, for project types 1 and 2. Inside each group
 * the template types appear in the order 1, 3, 2, and the list order is the response order.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.controller;

import com.welterix.common.annotation.ExculdeSecurity;
import com.welterix.common.web.annotation.PostMapping;
import com.welterix.common.web.response.Resp;
import com.welterix.common.web.response.RespBulider;
import com.melritra.erp.common.enums.ExhibitorEmail;
import com.melritra.erp.exhibitionArea.exhibitorService.vo.ExhibitorEmailVO;
import com.melritra.erp.template.email.service.SmerpEmailTemplateProjectTypeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "展商邮件配置")
public class SmebExhibitorEmailController {

    /**
     * Resolves a template name from a project type, a template type and a language code; it is
     * called once per row, six times per request.
     */
    @Autowired
    private SmerpEmailTemplateProjectTypeService service;

    /**
     * 展商邮件配置列表
     */
    @ExculdeSecurity
    @ApiOperation(value = "展商邮件配置列表",httpMethod = "POST", notes = "展商邮件配置列表")
    @PostMapping
    public Resp emailList() {
        Resp resp = new Resp();
        List<ExhibitorEmailVO> list = new ArrayList<>();
        // A single vo variable is reused for all six rows. Each row must be added to the list
        // before the variable is reassigned to a new instance; otherwise later setters would
        // overwrite an entry that was already added.
        ExhibitorEmailVO vo = new ExhibitorEmailVO();
        vo.setName(ExhibitorEmail.email.boothAccount.getValue());
        vo.setProjectType(1);
        vo.setTemplateType(1);
        // Project type and template type are set on the row and also passed to the name lookup, so
        // the two must be changed together.
        vo.setEmailTemplateName(service.findNameByCondition(1, 1, "cn"));
        list.add(vo);
        vo = new ExhibitorEmailVO();
        vo.setName(ExhibitorEmail.email.boothExhibitorNo.getValue());
        vo.setProjectType(1);
        vo.setTemplateType(3);
        vo.setEmailTemplateName(service.findNameByCondition(1, 3, "cn"));
        list.add(vo);
        vo = new ExhibitorEmailVO();
        vo.setName(ExhibitorEmail.email.boothExhibitorYes.getValue());
        vo.setProjectType(1);
        vo.setTemplateType(2);
        vo.setEmailTemplateName(service.findNameByCondition(1, 2, "cn"));
        list.add(vo);

        // This group mirrors the one above with project type 2, keeping the same template-type
        // order of 1, 3, 2.
        vo = new ExhibitorEmailVO();
        vo.setName(ExhibitorEmail.email.advertAccount.getValue());
        vo.setProjectType(2);
        vo.setTemplateType(1);
        vo.setEmailTemplateName(service.findNameByCondition(2, 1, "cn"));
        list.add(vo);
        vo = new ExhibitorEmailVO();
        vo.setName(ExhibitorEmail.email.advertExhibitorNo.getValue());
        vo.setProjectType(2);
        vo.setTemplateType(3);
        vo.setEmailTemplateName(service.findNameByCondition(2, 3, "cn"));
        list.add(vo);
        vo = new ExhibitorEmailVO();
        vo.setName(ExhibitorEmail.email.advertExhibitorYes.getValue());
        vo.setProjectType(2);
        vo.setTemplateType(2);
        vo.setEmailTemplateName(service.findNameByCondition(2, 2, "cn"));
        list.add(vo);

        return RespBulider.success(list);
    }


}
