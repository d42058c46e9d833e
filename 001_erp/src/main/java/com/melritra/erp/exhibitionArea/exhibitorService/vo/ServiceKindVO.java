/*
 * Describes one kind of booth service, with Chinese and English names and prompts, a payment
 * method, enable flag, sort order, booth type and role ids. Lombok supplies accessors, equals,
 * hashCode, toString, a builder and both constructors.
 */
package com.melritra.erp.exhibitionArea.exhibitorService.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 功能描述:展馆-展位-服务种类VO
 */
@ApiModel
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ServiceKindVO extends BaseVO{
    @ApiModelProperty(value = "主键id")
    private Integer id;

    @ApiModelProperty(value = "种类名称")
    private String kindName;

    @ApiModelProperty(value = "")
    private String kindNameEn;

    @ApiModelProperty(value = "结算方式")
    private String paymentMethod;

    @ApiModelProperty(value = "提示")
    private String prompt;

    @ApiModelProperty(value = "英文提示")
    private String promptEn;

    @ApiModelProperty(value = "启用(1:是,0:否)")
    private Integer enable;

    @ApiModelProperty(value = "排序")
    private Integer sort;

    /**
     * Held as a String, so the codes 1 and 2 arrive as text, not numbers.
     */
    @ApiModelProperty(value = "展位类型（1:标摊,2:光地）")
    private String boothType;

    /**
     * The builder leaves roleIds null when it is not set.
     */
    private List<Integer> roleIds;
}
