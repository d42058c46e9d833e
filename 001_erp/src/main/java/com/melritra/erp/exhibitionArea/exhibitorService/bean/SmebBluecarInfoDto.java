/*
 * Pairs a blue-plate vehicle record with the exhibition names, session number and year it belongs
 * to, documented through Swagger annotations.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.bean;

import com.melritra.exhibitor.bean.car.SmebBluecarInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Lombok's builder needs the all-args constructor once a no-args constructor is also declared;
 * builder fields left unset stay null.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
public class SmebBluecarInfoDto {
  @ApiModelProperty("蓝牌车对象")
  private SmebBluecarInfo smebBluecarInfo;
  @ApiModelProperty("展会集合")
  private List<String> exhibitName;
  @ApiModelProperty("届数")
  private Integer number;
  @ApiModelProperty("年份")
  private Integer year;
}
