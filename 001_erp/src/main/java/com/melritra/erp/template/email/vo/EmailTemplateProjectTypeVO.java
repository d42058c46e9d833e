/*
 * Lombok generates the accessors, builder and both constructors for this query result, which pairs
 * an email template id with a project type (1 booth, 2 advertising, 3 conference) and a language
 * (cn or en).
 */
package com.melritra.erp.template.email.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * EmailTemplateProjectType-查询结果VO
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
@Builder
public class EmailTemplateProjectTypeVO extends BaseVO {

     @ApiModelProperty(value = "")
    private Integer id;

     @ApiModelProperty(value = "项目类型 1-展位 2-广告 3-会议")
    private Integer projectType;

     @ApiModelProperty(value = "邮件模版id")
    private Integer templateId;

     /**
      * The template type currently documents only value 1, for account.
      */
     @ApiModelProperty(value = "模版类型（1-账号）")
    private Integer templateType;

     @ApiModelProperty(value = "语言版本 cn-中文 en-英文")
    private String languageType;

}
