/*
 * Pairs an exhibitor's build declaration record with the exhibition names, session number and year
 * it is attached to.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.bean;

import com.melritra.exhibitor.bean.bulid.SmebExhibitionBuild;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
public class SmebExhibitionBuildDto {
  @ApiModelProperty("展商搭建申报信息")
  private SmebExhibitionBuild smebExhibitionBuild;
  @ApiModelProperty("展会集合")
  private List<String> exhibitName;
  /**
   * Session number and year are Integer, so a builder call that skips them leaves null rather than
   * zero.
   */
  @ApiModelProperty("届数")
  private Integer number;
  @ApiModelProperty("年份")
  private Integer year;
}
