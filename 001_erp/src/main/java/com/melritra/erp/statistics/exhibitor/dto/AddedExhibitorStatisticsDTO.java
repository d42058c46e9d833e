/*
 * Holds filter criteria for statistics on newly added exhibitors, chosen by month, day, week or
 * year plus exhibition and staff lists; Lombok @Data supplies accessors, equals, hashCode and
 * toString.
 */
package com.melritra.erp.statistics.exhibitor.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
@ApiModel(value = "新增展商日统计DTO")
public class AddedExhibitorStatisticsDTO implements Serializable {
    @ApiModelProperty("月份集合,yyyy-MM")
    private List<String> monthTimes;
    @ApiModelProperty("月份,yyyy-MM")
    private String monthTime;
    @ApiModelProperty("日期,yyyy-MM-dd")
    private String dayTime;
    @ApiModelProperty("周期,yyyy第几周")
    private String weekTime;
    @ApiModelProperty("展会集合")
    private List<String> exhibitionNames;
    @ApiModelProperty("人员集合")
    private List<String> users;
    @ApiModelProperty("年份,yyyy")
    private String yearTime;
    /**
     * Unlike the detail DTO, this class has no paging fields, and this level has no default, so it
     * stays null unless set.
     */
    private Integer statisticsLevel;
    /**
     * Exhibit ids are held in one String, unlike the list fields above.
     */
    private String exhibitIds;
    private Integer departmentId;
    private String name;
}
