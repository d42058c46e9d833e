/*
 * Holds one day's new-exhibitor figures for a salesperson at an exhibition: counts of exhibitors
 * created, contacted and in total.
 */
package com.melritra.erp.statistics.exhibitor.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
@ApiModel("新增展商日统计VO")
public class AddedExhibitorDayStatisticsVO extends BaseVO {

    // 业务员id
    @ApiModelProperty("业务员id")
    private Integer userId;

    // 业务员姓名
    @ApiModelProperty("业务员姓名")
    private String userName;

    // 展会id
    @ApiModelProperty("展会id")
    private Integer exhibitId;

    // 展会名称
    @ApiModelProperty("展会名称")
    private String exhibitName;

    // 统计时间
    @ApiModelProperty("统计日期(yyyy-MM-dd)")
    private String dayTime;

    // 新建展商数量
    @ApiModelProperty("新建展商数量")
    private Integer addedExhibitorCount;

    // 联络展商数量
    @ApiModelProperty("联络展商数量")
    private Integer contactedExhibitorCount;

    // 展商总数
    @ApiModelProperty("展商总数")
    private Integer exhibitorCount;

}
