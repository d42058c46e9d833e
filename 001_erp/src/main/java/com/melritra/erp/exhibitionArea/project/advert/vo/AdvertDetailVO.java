/*
 * Carries the details of one advertising item: its type, placement, image, pricing and stock
 * counts, plus an on/off flag. Lombok generates the accessors and constructors and a builder, and
 * the Swagger annotations document each field for the API.
 */
package com.melritra.erp.exhibitionArea.project.advert.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class AdvertDetailVO extends BaseVO {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "广告种类id（smerp_advertising_type.id）")
    private Integer typeId;

    @ApiModelProperty(value = "广告种类")
    private String typeName;

    @ApiModelProperty(value = "广告名称")
    private String name;

    @ApiModelProperty(value = "广告位置")
    private String position;

    @ApiModelProperty(value = "广告图片路径")
    private String imgUrl;

    @ApiModelProperty(value = "规格")
    private String specification;

    @ApiModelProperty(value = "单位")
    private String unit;

    /**
     * The prices are boxed Integers, so they hold whole numbers only and are null until set.
     */
    @ApiModelProperty(value = "价格")
    private Integer price;

    @ApiModelProperty(value = "最低折扣价")
    private Integer minPrice;

    @ApiModelProperty(value = "总数量")
    private Integer totalCount;

    @ApiModelProperty(value = "剩余数量")
    private Integer remainCount;

    @ApiModelProperty(value = "购买数量")
    private Integer buyCount;

    @ApiModelProperty(value = "销售对象")
    private String saleObject;

    @ApiModelProperty(value = "展现效果")
    private String showEffect;

    @ApiModelProperty(value = " 投放时长")
    private String showTime;

    @ApiModelProperty(value = "状态(1:可用,0:禁用)")
    private Integer enable;
}
