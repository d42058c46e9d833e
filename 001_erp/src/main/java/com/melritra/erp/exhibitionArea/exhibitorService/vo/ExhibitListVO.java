/*
 * Describes one exhibit entry within a category hierarchy. Lombok supplies accessors, a builder
 * and both constructors, and Swagger documents the labelled fields.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class ExhibitListVO extends BaseVO {

    @ApiModelProperty(value = "")
    private Integer id;

    /**
     * Holds the id of the parent category entry, linking entries into a tree.
     */
    @ApiModelProperty(value = "上一级分类")
    private Integer pid;

    @ApiModelProperty(value = "展品")
    private String exhibit;

}
