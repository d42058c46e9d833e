/*
 * A per-user, per-week record of exhibitor statistics: counts of new, total and contacted
 * exhibitors, plus a status, timestamps and the period's start and end days as strings. Lombok
 * generates the accessors, builder and constructors, and Swagger annotations describe the fields
 * for API documentation.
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

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ApiModel
public class SmerpExhibitorWeekUserStatistics extends BaseBean {

    /**
     * All fields are boxed or reference types, so any field left unset by the no-argument
     * constructor or the builder is null, not zero.
     */
    @ApiModelProperty("")
    private Integer id;

    /**
     * 用户id
     */
    @ApiModelProperty("用户id")
    private Integer userId;

    /**
     * 用户名称
     */
    @ApiModelProperty("用户名称")
    private String userName;

    /**
     * 新建展商数量
     */
    @ApiModelProperty("新建展商数量")
    private Integer addedExhibitorCount;

    /**
     * 展商总数
     */
    @ApiModelProperty("展商总数")
    private Integer exhibitorCount;

    /**
     * 联络展商数量
     */
    @ApiModelProperty("联络展商数量")
    private Integer contactedExhibitorCount;

    /**
     * 统计周期
     */
    @ApiModelProperty("统计周期")
    private String weekTime;

    /**
     * 状态(1:有效,-1:作废)
     */
    @ApiModelProperty("状态(1:有效,-1:作废)")
    private Integer status;

    /**
     * 创建时间
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    /**
     * 最后更新时间
     */
    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;

    /**
     * 开始日期
     */
    @ApiModelProperty("开始日期")
    private String startDay;

    /**
     * 结束日期
     */
    @ApiModelProperty("结束日期")
    private String endDay;


}
