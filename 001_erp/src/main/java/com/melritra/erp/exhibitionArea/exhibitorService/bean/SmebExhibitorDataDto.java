/*
 * Bundles one exhibitor record with exhibition names, edition number, year and a scope flag as a
 * Lombok data bean; Swagger annotations describe each field.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.bean;

import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmebExhibitorDataDto {

    @ApiModelProperty("展商")
    private SmebExhibitorInfo smebExhibitorInfo;
    /**
     * Boxed, so it may be null; per its annotation 1 means records under the caller's name and 0
     * means all.
     */
    @ApiModelProperty("1:我名下，0:所有")
    private Integer flag;
    @ApiModelProperty("展会集合")
    private List<String> exhibitName;
    @ApiModelProperty("届数")
    private Integer number;
    @ApiModelProperty("年份")
    private Integer year;
    @ApiModelProperty("展商唯一id--压缩")
    private String uniqueIds;
}
