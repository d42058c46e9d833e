/*
 * Bean for an email template: name, subject, sendId, fromName, attachment, type, content, a file
 * URL, and creator and updater audit fields. Lombok generates its accessors, equals, hashCode,
 * toString, a builder and both constructors.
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
 * smerp_email_template
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpEmailTemplate extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String name;

    private String subject;

    private Integer sendId;

    private String fromName;

    private String attachment;

    private Integer type;

    private String content;

    private String fileUrl;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
