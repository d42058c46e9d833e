/*
 * Request DTO for the yearly statistics queries. It carries a month list or a single month in
 * yyyy-MM form, a type code and exhibit ids, with Lombok generating the accessors.
 */
package com.melritra.erp.statistics.advert.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @class_name: AdvertSalesStatistics
 * @Description: 年度统计DTO
 */
@Data
@ApiModel("年度统计DTO")
public class AdvertSalesStatistics implements Serializable {

    @ApiModelProperty("月份集合,yyyy-MM")
    private List<String> monthTimes;

    @ApiModelProperty("月份,yyyy-MM")
    private String monthTime;

    @ApiModelProperty("1：展会，2：项目，3：业务员")
    private Integer type;

    @ApiModelProperty("展会id集合")
    private List<Integer> exhibitIds;

}
