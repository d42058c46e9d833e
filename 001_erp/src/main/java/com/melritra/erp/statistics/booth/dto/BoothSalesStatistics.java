/*
 * Carries the filters for yearly booth sales statistics: months as yyyy-MM strings, a single month
 * or day, exhibition ids, halls, a level, a department and a name. Lombok @Data generates the
 * accessors, equals, hashCode and toString.
 */
package com.melritra.erp.statistics.booth.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
@ApiModel("年度统计DTO")
public class BoothSalesStatistics implements Serializable {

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

    private Integer statisticsLevel;

    /**
     * Exhibition ids are also held here as a single String, apart from the Integer list in
     * exhibitIds; nothing in this class keeps the two in step.
     */
    private String exhibitionIds;

    private Integer departmentId;

    private String name;

}
