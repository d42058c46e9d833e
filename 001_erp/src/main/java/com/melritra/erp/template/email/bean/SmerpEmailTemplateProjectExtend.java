/*
 * Subtype of the email template-project bean that declares no fields of its own.
 */
package com.melritra.erp.template.email.bean;

import io.swagger.annotations.ApiModel;
import lombok.Data;

@Data
@ApiModel
public class SmerpEmailTemplateProjectExtend extends SmerpEmailTemplateProject {
}
