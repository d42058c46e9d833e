/*
 * Carries one booth template between layers: its id, a type code, a name, and two file URLs held
 * in cnFileUrl and enFileUrl. Swagger annotations describe each field for the API documentation.
 */
package com.melritra.erp.template.pdf.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;

public class BoothTemplateVO extends BaseVO {
    private Integer id;

    /**
     * The codes 1 to 5 are listed only in the annotation; the setter accepts any Integer,
     * including null.
     */
    @ApiModelProperty("模版类型 1-报价单 2-参展合同 3-付款通知函 4-余款通知函 5-参展确认函")
    private Integer templateType;

    @ApiModelProperty("模版名称")
    private String name;

    @ApiModelProperty("模版路径")
    private String cnFileUrl;

    @ApiModelProperty("模版路径")
    private String enFileUrl;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTemplateType() {
        return templateType;
    }

    public void setTemplateType(Integer templateType) {
        this.templateType = templateType;
    }

    public String getCnFileUrl() {
        return cnFileUrl;
    }

    public void setCnFileUrl(String cnFileUrl) {
        this.cnFileUrl = cnFileUrl;
    }

    public String getEnFileUrl() {
        return enFileUrl;
    }

    public void setEnFileUrl(String enFileUrl) {
        this.enFileUrl = enFileUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
