/*
 * Holds one exhibit's exhibitor counts for a single month as a plain data record; Lombok generates
 * accessors, equals and hashCode, a builder, and both a no-argument and an all-fields constructor,
 * so instances can be filled field by field or built in one call.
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
 * 展商 月份统计
 *
 */
@ApiModel
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SmerpExhibitorMonthStatistics extends BaseBean {
    @ApiModelProperty("")
    private Integer id;

    @ApiModelProperty("展会id")
    private Integer exhibitId;

    @ApiModelProperty("展会名称(smerp_exhibit.name)")
    private String exhibitName;

    @ApiModelProperty("新建展商数量")
    private Integer addedExhibitorCount;

    @ApiModelProperty("展商总数")
    private Integer exhibitorCount;

    @ApiModelProperty("联络展商数量")
    private Integer contactedExhibitorCount;

    /**
     * Kept as text, like monthTime, rather than as a number or date.
     */
    @ApiModelProperty("年份")
    private String yearTime;

    @ApiModelProperty("统计月份(yyyy-MM)")
    private String monthTime;

    @ApiModelProperty("状态(1:有效,-1:作废)")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;
}
