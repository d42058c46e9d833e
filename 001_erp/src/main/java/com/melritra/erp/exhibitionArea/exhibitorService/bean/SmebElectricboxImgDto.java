/*
 * Pairs an electric-box position image record with its exhibition names, session number and year,
 * as a Lombok-generated bean with a builder.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.bean;

import com.melritra.exhibitor.bean.exhibits.SmebElectricboxImg;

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
public class SmebElectricboxImgDto {
  @ApiModelProperty("电箱位置图信息")
  private SmebElectricboxImg smebElectricboxImg;
  @ApiModelProperty("展会集合")
  private List<String> exhibitName;
  @ApiModelProperty("届数")
  private Integer number;
  @ApiModelProperty("年份")
  private Integer year;
}
