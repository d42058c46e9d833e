/*
 * Wraps a small-exhibit shipment record with the exhibition names, session number and year that go
 * with it. Lombok generates its accessors, both constructors and a builder, so fields may be set
 * in any order.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.bean;

import com.melritra.exhibitor.bean.exhibits.SmebSmallExhibitorExpress;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ApiModel
public class SmebSmallExhibitorExpressDto {

    @ApiModelProperty(value = "小件展品")
    private SmebSmallExhibitorExpress smebSmallExhibitorExpress;

    /**
     * This is a plain list of names, and it stays null unless a caller supplies it.
     */
    @ApiModelProperty(value = "展会集合")
    private List<String> exhibitName;

    @ApiModelProperty(value = "届数")
    private Integer number;

    @ApiModelProperty(value = "年份")
    private Integer year;

}
