/*
 * Template-project link bean widened with the template's type and its Chinese and English file
 * URLs.
 */
package com.melritra.erp.template.pdf.bean;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel
public class SmerpBoothTemplateProjectExtend extends SmerpBoothTemplateProject {

    private String enFileUrl;

    private String cnFileUrl;

    private Integer templateType;
}
