/*
 * View object carrying an email template-project link: id, project id and type, template id and
 * type, and language type. Lombok generates its accessors and a builder.
 */
package com.melritra.erp.template.email.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class EmailTemplateProjectVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer projectId;

    private Integer projectType;

    private Integer templateId;

    private Integer templateType;

    private String languageType;
}
