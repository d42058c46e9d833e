/*
 * Bean linking an email template id and type to a webpowerMailingId and webpowerMailingName, with
 * creator and updater audit fields. Lombok generates its accessors, equals, hashCode, toString and
 * a builder.
 */
package com.melritra.erp.template.email.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_email_template_webpower
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpEmailTemplateWebpower extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer templateId;

    private Integer type;

    private Integer webpowerMailingId;

    private Integer id;

    private String webpowerMailingName;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
