/*
 * Lombok data holder used as an API payload that wraps one SmebYellowcarInfo with a list of names,
 * an edition number and a year, documented field by field through Swagger annotations.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.bean;

import com.melritra.exhibitor.bean.car.SmebYellowcarInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmebYellowcarInfoDto {
    @ApiModelProperty(value = "黄牌车对象")
    private SmebYellowcarInfo smebYellowcarInfo;

    /**
     * Holds names as plain strings, not ids.
     */
    @ApiModelProperty(value = "展会集合")
    private List<String> exhibitName;

    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "年份")
    private Integer year;
}
