/*
 * Carries the email templates to attach to one project: the project id and project type pick the
 * target, and the list holds the project-template link rows. It is Serializable and carries
 * Swagger annotations so it can travel as a request body.
 */
package com.melritra.erp.template.email.dto;

import com.melritra.erp.template.email.bean.SmerpEmailTemplateProject;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * @Description: 邮件模板dto
 */
@ApiModel("邮件模版DTO")
public class EmailTemplate implements Serializable {

    @ApiModelProperty(value = "项目id")
    private Integer projectId;

    @ApiModelProperty(value = "项目类型 1-展位 2-广告 3-会议")
    private Integer projectType;

    @ApiModelProperty(value = "模版集合")
    private List<SmerpEmailTemplateProject> templateProjectList;

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getProjectType() {
        return projectType;
    }

    public void setProjectType(Integer projectType) {
        this.projectType = projectType;
    }

    public List<SmerpEmailTemplateProject> getTemplateProjectList() {
        return templateProjectList;
    }

    public void setTemplateProjectList(List<SmerpEmailTemplateProject> templateProjectList) {
        this.templateProjectList = templateProjectList;
    }
}
