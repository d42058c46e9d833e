/*
 * Request body for a batch email send: one template id applied to a list of EmailDto recipients;
 * both fields stay null until set.
 */
package com.melritra.erp.exhibitionArea.exhibitor.dto;

import java.util.List;

public class ExhibitorEmail {
    private List<EmailDto> list;
    private Integer templateId;

    public List<EmailDto> getList() {
        return list;
    }

    public void setList(List<EmailDto> list) {
        this.list = list;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }
}
