/*
 * Carries one bookable meeting-room slot: its room, start and end times, duration, prices,
 * capacity, configurations, seating layout and sale and enable flags, plus the room's name, for
 * API responses documented through Swagger.
 */
package com.melritra.erp.exhibitionArea.project.meeting.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * Lombok generates accessors, equals, hashCode and toString from these fields, and the builder and
 * both constructors give alternative ways to fill them.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class MeetingRoomDetailVO extends BaseVO {

	@ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "会议室id")
    private Integer roomId;

    @ApiModelProperty(value = "开始时间")
    private Date beginTime;

    @ApiModelProperty(value = "结束时间")
    private Date endTime;

    @ApiModelProperty(value = "时长")
    private String duration;

    /**
     * Amounts are whole cents, so 12.50 is stored as 1250.
     */
    @ApiModelProperty(value = "价格 （分）")
    private Integer price;

    @ApiModelProperty(value = "价格 （分）")
    private Integer minPrice;

    @ApiModelProperty(value = "最大容量")
    private String size;

    @ApiModelProperty(value = "基本配置")
    private String baseConfig;

    @ApiModelProperty(value = "增值配置")
    private String payConfig;

    @ApiModelProperty(value = "摆放方式")
    private String putStyle;

    @ApiModelProperty(value = "销售状态 0-可售 1-已售")
    private Integer saleStatus;

    @ApiModelProperty(value = "1-可用 2-禁用")
    private Integer enable;

    @ApiModelProperty(value = "")
    private Integer status;

    /**
     * Carries no Swagger annotation, so the generated API docs list it without a description.
     */
    private String roomName;


}
