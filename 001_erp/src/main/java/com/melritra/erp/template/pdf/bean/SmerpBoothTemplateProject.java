/*
 * Bean linking a booth template id to a project id under its own id. Lombok generates its
 * accessors, equals, hashCode, toString and a builder.
 */
package com.melritra.erp.template.pdf.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * smerp_booth_template_project
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpBoothTemplateProject extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer projectId;

    private Integer templateId;
}
