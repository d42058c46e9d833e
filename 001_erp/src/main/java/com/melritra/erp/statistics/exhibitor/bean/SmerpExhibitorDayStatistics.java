/*
 * Holds one row of daily exhibitor statistics for an exhibition: exhibitors added, total and
 * contacted, for a given day. Lombok generates the accessors, builder and both constructors.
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
 * 每日新增展商统计表
 */
@Data
@ApiModel
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SmerpExhibitorDayStatistics extends BaseBean {


    @ApiModelProperty(value="" )
    private Integer id;

    @ApiModelProperty(value="展会id" )
    private Integer exhibitId;

    @ApiModelProperty(value="展会名称(smerp_exhibit.name)" )
    private String exhibitName;

    /**
     * Counts only exhibitors created on dayTime; exhibitorCount is the total.
     */
    @ApiModelProperty(value="新建展商数量" )
    private Integer addedExhibitorCount;

    @ApiModelProperty(value="展商总数" )
    private Integer exhibitorCount;

    @ApiModelProperty(value="联络展商数量" )
    private Integer contactedExhibitorCount;

    /**
     * Stored as a yyyy-MM-dd string, which sorts in date order when compared as text.
     */
    @ApiModelProperty(value="统计日期(yyyy-MM-dd)" )
    private String dayTime;

    /**
     * Documented values are 1 (valid) and -1 (void); nothing here enforces them.
     */
    @ApiModelProperty(value="状态(1:有效,-1:作废)" )
    private Integer status;

    @ApiModelProperty(value="创建时间" )
    private Date createTime;

    @ApiModelProperty(value="最后更新时间" )
    private Date lastUpdateTime;


}
