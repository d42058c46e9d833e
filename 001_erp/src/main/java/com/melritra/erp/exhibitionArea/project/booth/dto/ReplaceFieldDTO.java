/*
 * Holds the booth values a sale can take on: hall, booth number, booth type code, area and actual
 * amount, with Lombok-generated accessors.
 */
package com.melritra.erp.exhibitionArea.project.booth.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel
public class ReplaceFieldDTO {

    @ApiModelProperty(value = "展馆")
    private String hall;

    @ApiModelProperty(value = "展位号")
    private String booth;

    @ApiModelProperty(value = "展位类型(1:标摊,2:光地)")
    private Integer boothType;

    /**
     * Area is a Double, while money is an Integer count of fen, so 1 yuan is stored as 100.
     */
    @ApiModelProperty(value = "展位面积(单位:平方米)")
    private Double boothArea;

    /**
     * 实际金额
     */
    @ApiModelProperty(value="实际金额(单位:分)")
    private Integer actualAmount;
}
