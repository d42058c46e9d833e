/*
 * View object with an email template's id, name, subject, fromName, type, content, attachment and
 * file URL, leaving out sendId and the audit fields. Lombok generates its accessors and a builder.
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
public class EmailTemplateVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String name;

    private String subject;

    private String fromName;

    private Integer type;

    private String content;

    private String attachment;

    private String fileUrl;
}
