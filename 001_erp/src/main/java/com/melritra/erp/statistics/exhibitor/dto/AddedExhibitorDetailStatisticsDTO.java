/*
 * Carries filter and paging input for a detail query on newly added exhibitors; Lombok @Data
 * generates accessors, equals, hashCode and toString, and the class is Serializable.
 */
package com.melritra.erp.statistics.exhibitor.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
@ApiModel(value = "新增展商日详情DTO")
public class AddedExhibitorDetailStatisticsDTO implements Serializable {
    private String exhibitionName;
    private String staffName;
    private String dayTime;
    @ApiModelProperty("展会集合")
    private List<String> exhibitionNames;
    @ApiModelProperty("月份集合,yyyy-MM")
    private List<String> monthTimes;
    @ApiModelProperty("月份,yyyy-MM")
    private String monthTime;
    /**
     * Paging defaults to page 1 with 10 rows, which stay in place unless a caller or binder sets
     * other values.
     */
    private Integer pageNum = 1;
    private Integer pageSize = 10;
    private String searchKey;
    private String weekTime;

    private String endTime;
    private String startTime;
}
