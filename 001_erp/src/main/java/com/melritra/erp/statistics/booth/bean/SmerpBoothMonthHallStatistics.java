/*
 * Holds one hall's booth statistics for a month: target, booked and gifted area, payable and
 * received amounts, and exhibitor counts by payment state. Lombok generates the getters, setters,
 * equals, hashCode, toString, the no-args and all-args constructors and a builder, and the Swagger
 * annotations label each field in the generated API docs.
 */
package com.melritra.erp.statistics.booth.bean;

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
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SmerpBoothMonthHallStatistics extends BaseBean {
    
    @ApiModelProperty("")
    private Integer id;
    
    @ApiModelProperty("展馆号")
    private String hall;
    
    @ApiModelProperty("目标面积")
    private Double targetArea;
    
    @ApiModelProperty("目标金额")
    private Long targetAmount;
    
    @ApiModelProperty("展位面积(单位:平方米)")
    private Double boothArea;
    
    @ApiModelProperty("赠送面积(单位:平方米)")
    private Double boothGiveArea;
    
    @ApiModelProperty("应付金额")
    private Long payableAmount;
    
    /**
     * Whole cents per its label; the target and payable amounts state no unit of their own.
     */
    @ApiModelProperty("实收金额(单位:分)")
    private Long actualAmount;
    
    @ApiModelProperty("展商数量")
    private Integer exhibitorCount;
    
    @ApiModelProperty("已付定金展商数量")
    private Integer downPaymentExhibitorCount;
    
    @ApiModelProperty("已付全款展商数量")
    private Integer paymentAllExhibitorCount;
    
    @ApiModelProperty("未付款展商数量")
    private Integer unpaidExhibitorCount;
    
    /**
     * Kept as text, so ordering months depends on the zero-padded yyyy-MM form sorting lexically.
     */
    @ApiModelProperty("统计月份(yyyy-MM)")
    private String monthTime;

    @ApiModelProperty("状态(1:有效,-1:作废)")
    private Integer status;
    
    @ApiModelProperty("创建时间")
    private Date createTime;
    
    @ApiModelProperty("最后更新时间")
    private Date lastUpdateTime;
}
