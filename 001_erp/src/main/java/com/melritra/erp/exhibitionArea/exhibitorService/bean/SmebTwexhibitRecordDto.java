/*
 * Lombok data holder used as an API payload, pairing one SmebTwexhibitRecord with a list of names,
 * an edition number and a year; the Swagger annotations describe each field for generated API
 * docs.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.bean;

import com.melritra.exhibitor.bean.exhibits.SmebTwexhibitRecord;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The builder and both constructors let callers create it fluently or field by field.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmebTwexhibitRecordDto {
    @ApiModelProperty(value = "展品报关备案")
    private SmebTwexhibitRecord smebTwexhibitRecord;

    @ApiModelProperty(value = "展会集合")
    private List<String> exhibitName;

    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "年份")
    private Integer year;
}
