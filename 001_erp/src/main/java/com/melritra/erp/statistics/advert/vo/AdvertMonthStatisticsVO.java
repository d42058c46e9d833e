/*
 * Carries one month's advertising sales figures for a single source, with Lombok's @Data
 * generating the plain accessors. The two percentage fields are not read back as stored: their
 * hand-written getters recompute them from the amount and count fields each time they are called.
 */
package com.melritra.erp.statistics.advert.vo;

import com.melritra.common.vo.BaseVO;
import com.melritra.erp.utils.AmountUtil;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @Description:广告月度销售统计VO
 */
@ApiModel("广告月度销售统计VO")
@Data
public class AdvertMonthStatisticsVO extends BaseVO{
    /**来源名称*/
    @ApiModelProperty("来源名称")
    private String sourceName;

    /**来源类型（1：展会，2：项目，3：业务员）*/
    @ApiModelProperty("来源类型（1：展会，2：项目，3：业务员）")
    private Integer type;

    /**目标金额*/
    @ApiModelProperty("目标金额")
    private Integer targetAmount;

    /**应付金额*/
    @ApiModelProperty("应付金额")
    private Integer payableAmount;

    /**实收金额(单位:分)*/
    @ApiModelProperty("实收金额(单位:分)")
    private Integer actualAmount;

    /**展商数量*/
    @ApiModelProperty("展商数量")
    private Integer exhibitorCount;

    /**已付定金展商数量*/
    @ApiModelProperty("已付定金展商数量")
    private Integer downPaymentExhibitorCount;

    /**已付全款展商数量*/
    @ApiModelProperty("已付全款展商数量")
    private Integer paymentAllExhibitorCount;

    /**未付款展商数量*/
    @ApiModelProperty("未付款展商数量")
    private Integer unpaidExhibitorCount;

    /**统计月份*/
    @ApiModelProperty("统计月份(yyyy-MM)")
    private String monthTime;

    /**总进度百分比*/
    @ApiModelProperty("总进度百分比")
    private String totalProgressPercent;

    /**未付款展商占比*/
    @ApiModelProperty("未付款展商占比")
    private String unpaidExhibitorCountPercent;

    /** Computed from payable and target amount; the stored field is ignored. */
    public String getTotalProgressPercent() {
        // The target amount must be set before this is called, since intValue is read from it;
        // zero or negative targets yield null rather than dividing by zero.
        if (this.targetAmount.intValue() > 0) {
            // For example, payable 50 against target 200 passes 50 and 200 to the shared
            // formatter.
            return AmountUtil.PrintPercent(this.payableAmount, this.targetAmount);
        }
        return null;
    }

    /**
     * The stored value never reaches callers, because the getter recomputes the percentage.
     */
    public void setTotalProgressPercent(String totalProgressPercent) {
        this.totalProgressPercent = totalProgressPercent;
    }

    /** Computed from unpaid and total exhibitor counts; the stored field is ignored. */
    public String getUnpaidExhibitorCountPercent() {
        // Exhibitor count must be non-null; zero exhibitors returns null instead of a ratio.
        if (this.exhibitorCount.intValue() > 0) {
            return AmountUtil.PrintPercent(this.unpaidExhibitorCount, this.exhibitorCount);
        }
        return null;
    }

    /**
     * Like the other percentage setter, this value is kept but never returned by the getter.
     */
    public void setUnpaidExhibitorCountPercent(String unpaidExhibitorCountPercent) {
        this.unpaidExhibitorCountPercent = unpaidExhibitorCountPercent;
    }
}
