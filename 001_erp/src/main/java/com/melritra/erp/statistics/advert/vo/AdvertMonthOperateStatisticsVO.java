package com.melritra.erp.statistics.advert.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * @class_name: AdvertMonthOperateStatisticsVO
 * @Description: 广告月度销售经营报表统计VO
 */
@Data
@ApiModel("广告月度销售经营报表统计VO")
public class AdvertMonthOperateStatisticsVO extends BaseVO {

    @ApiModelProperty("展会id")
    private Integer exhibitId;

    @ApiModelProperty("展会名称")
    private String exhibitName;

    @ApiModelProperty("目标金额")
    private Integer targetAmount;

    @ApiModelProperty("代理应收金额(单位:分)")
    private Integer agentPayableAmount;

    @ApiModelProperty("自售应收金额(单位:分)")
    private Integer selfPayableAmount;

    @ApiModelProperty("代理实收金额(单位:分)")
    private Integer agentActualAmount;

    @ApiModelProperty("自售实收金额(单位:分)")
    private Integer selfActualAmount;

    @ApiModelProperty("代理未收金额(单位:分)")
    private Integer agentUnpaidAmount;

    @ApiModelProperty("自售未收金额(单位:分)")
    private Integer selfUnpaidAmount;

    @ApiModelProperty("统计月份(yyyy-MM)")
    private String monthTime;

    @ApiModelProperty("去年因收金额")
    private Integer lastYearPayableAmount;

    @ApiModelProperty("去年实收金额")
    private Integer lastYearActualAmount;

    @ApiModelProperty("应收金额(单位:分)")
    private Integer payableAmount;

    @ApiModelProperty("实收金额(单位:分)")
    private Integer actualAmount;

    @ApiModelProperty("未收金额(单位:分)")
    private Integer unpaidAmount;

    /**
     * The getter sums agent and self amounts, for example 30000 + 12000 = 42000 fen; a null part
     * counts as 0, and the stored payableAmount is returned when both parts are null.
     */
    public Integer getPayableAmount() {
        if (agentPayableAmount == null && selfPayableAmount == null) {
            return payableAmount;
        }
        return nullToZero(agentPayableAmount)+nullToZero(selfPayableAmount);
    }

    private static int nullToZero(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * The setter stores a value that the getter reads back only when agent and self amounts are null.
     */
    public void setPayableAmount(Integer payableAmount) {
        this.payableAmount = payableAmount;
    }

    /**
     * Agent plus self actual amounts, a null part counting as 0; the stored actualAmount when both are null.
     */
    public Integer getActualAmount() {
        if (agentActualAmount == null && selfActualAmount == null) {
            return actualAmount;
        }
        return nullToZero(agentActualAmount)+nullToZero(selfActualAmount);
    }

    public void setActualAmount(Integer actualAmount) {
        this.actualAmount = actualAmount;
    }

    /**
     * Agent plus self unpaid amounts, a null part counting as 0 (the stored unpaidAmount when both
     * are null), and the Integer sum can overflow on very large totals.
     */
    public Integer getUnpaidAmount() {
        if (agentUnpaidAmount == null && selfUnpaidAmount == null) {
            return unpaidAmount;
        }
        return nullToZero(agentUnpaidAmount)+nullToZero(selfUnpaidAmount);
    }

    public void setUnpaidAmount(Integer unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }
}
