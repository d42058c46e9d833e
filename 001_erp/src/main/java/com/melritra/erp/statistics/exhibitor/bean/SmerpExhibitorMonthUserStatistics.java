/*
 * Holds one user's monthly exhibitor tallies (added, total, contacted), keyed by year and month
 * strings, with a status flag and timestamps. Lombok generates accessors, equals, a builder and
 * both constructors, and Swagger annotations describe each field in API docs.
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

@ApiModel
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SmerpExhibitorMonthUserStatistics extends BaseBean {

    @ApiModelProperty("")
    private Integer id;

    @ApiModelProperty("用户id")
    private Integer userId;

    @ApiModelProperty("用户名称")
    private String userName;

    @ApiModelProperty("新建展商数量")
    private Integer addedExhibitorCount;

    @ApiModelProperty("展商数量")
    private Integer exhibitorCount;

    @ApiModelProperty("联络展商数量")
    private Integer contactedExhibitorCount;

    @ApiModelProperty("年份")
    private String yearTime;

    /**
     * As a yyyy-MM string this also carries the year that yearTime stores separately.
     */
    @ApiModelProperty("统计日期(yyyy-MM)")
    private String monthTime;

    /**
     * Only 1 (valid) and -1 (voided) are documented, and the Integer type itself accepts any value
     * or null.
     */
    @ApiModelProperty("状态(1:有效,-1:作废)")
    private Integer status;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;
}
