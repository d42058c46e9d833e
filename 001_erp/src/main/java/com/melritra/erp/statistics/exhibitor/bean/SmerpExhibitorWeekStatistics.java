/*
 * Holds one weekly record of exhibitor counts for an exhibition. Lombok generates the accessors, a
 * builder and both constructors, and Swagger describes each field in the API docs.
 */
package com.melritra.erp.statistics.exhibitor.bean;

import com.melritra.common.bean.BaseBean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 展会展商每周统计情况
 *
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ApiModel
public class SmerpExhibitorWeekStatistics extends BaseBean {

    @ApiModelProperty(value = "")
    private Integer id;

    @ApiModelProperty(value = "展会id")
    private Integer exhibitId;

    @ApiModelProperty(value = "展会名称(smerp_exhibit.name)")
    private String exhibitName;

    @ApiModelProperty(value = "新建展商数量")
    private Integer addedExhibitorCount;

    @ApiModelProperty(value = "展商总数")
    private Integer exhibitorCount;

    @ApiModelProperty(value = "联络展商数量")
    private Integer contactedExhibitorCount;

    @ApiModelProperty(value = "统计周期")
    private String weekTime;

    /**
     * Status is a plain Integer, so no code here limits it to the documented 1 or -1 values.
     */
    @ApiModelProperty(value = "状态(1:有效,-1:作废)")
    private Integer status;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "最后更新时间")
    private Date lastUpdateTime;

    @ApiModelProperty(value = "开始日期")
    private String startDay;

    @ApiModelProperty(value = "结束日期")
    private String endDay;
}
