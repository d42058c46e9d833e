/*
 * Bean for a booth template: name, templateType, a Chinese and an English file URL, and creator
 * and updater audit fields. Lombok generates its accessors, equals, hashCode, toString and a
 * builder.
 */
package com.melritra.erp.template.pdf.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * smerp_booth_template
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpBoothTemplate extends BaseBean {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private String name;

    private Integer templateType;

    private String cnFileUrl;

    private String enFileUrl;

    private String createBy;

    private Integer createById;

    private Date createTime;

    private String lastUpdateBy;

    private Date lastUpdateTime;
}
