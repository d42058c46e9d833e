/*
 * Booth template bean with an added endCreateTime Date.
 */
package com.melritra.erp.template.pdf.bean;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.Date;

@Data
@ApiModel
public class SmerpBoothTemplateExtend extends SmerpBoothTemplate {

    private Date endCreateTime;
}
