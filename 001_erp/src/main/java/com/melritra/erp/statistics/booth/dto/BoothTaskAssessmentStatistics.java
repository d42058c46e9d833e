/*
 * Carries the filters for booth assessment task statistics: a list of months, a single month or
 * day, exhibition ids, halls and the person in charge. Lombok @Data supplies the accessors and
 * equality methods.
 */
package com.melritra.erp.statistics.booth.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 *  展位考核任务统计
 */
@Data
@ApiModel("展位考核任务统计DTO")
public class BoothTaskAssessmentStatistics implements Serializable {

    @ApiModelProperty("月份集合,yyyy-MM")
    private List<String> monthTimes;

    @ApiModelProperty("月份,yyyy-MM")
    private String monthTime;

    @ApiModelProperty("日期,yyyy-MM-dd")
    private String dayTime;

    @ApiModelProperty("展会id集合")
    private List<Integer> exhibitIds;

    @ApiModelProperty("展馆集合")
    private List<String> halls;

    /**
     * Stays null unless it is set, because it is an Integer rather than an int.
     */
    @ApiModelProperty("负责人Id")
    private Integer dutyId;

}
