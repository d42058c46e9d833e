/*
 * Holds one row of monthly booth statistics grouped by exhibition hall: target and sold areas,
 * target, payable and received amounts, exhibitor counts by payment state, the month, and two
 * percentage figures. Values move in and out only through plain setters and getters, with no
 * computation or validation. The Swagger annotations supply field descriptions for generated API
 * documentation. equals, hashCode and toString each read the fourteen fields declared here in the
 * same fixed order, so a field added to the class has to be added to all three to keep them
 * consistent.
 */
package com.melritra.erp.statistics.booth.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * <p>
 * 展位月度统计情况--按展馆统计
 * </p>
 *
 **/
@ApiModel
public class BoothMonthHallStatisticsVO extends BaseVO {

    /**
     * Grouping key of the row; equals treats two rows for the same hall as different whenever any
     * other field differs.
     */
    @ApiModelProperty("展馆号")
    private String hall;
    @ApiModelProperty("目标面积")
    private Double targetArea;
    /**
     * Declared as primitive long, unlike the other amounts, so it starts at 0, can never be null,
     * and has no null branch in equals or hashCode.
     */
    @ApiModelProperty("目标金额")
    private long targetAmount;
    @ApiModelProperty("展位面积(单位:平方米)")
    private Double boothArea;
    @ApiModelProperty("赠送面积(单位:平方米)")
    private Double boothGiveArea;
    /**
     * The annotation gives no unit here, while the received amount below is documented in fen,
     * hundredths of the currency unit.
     */
    @ApiModelProperty("应付金额")
    private Long payableAmount;
    /**
     * Stored in fen, so 1250 means 12.50 in the main currency unit.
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
     * Kept as a plain string in yyyy-MM form per its annotation; nothing in this class parses or
     * checks that format.
     */
    @ApiModelProperty("统计月份(yyyy-MM)")
    private String monthTime;
    /**
     * Stored as a whole number exactly as set; this class does not derive it from the unpaid and
     * total exhibitor counts.
     */
    @ApiModelProperty("未付款展商占比")
    private Integer unpaidExhibitorPercentage;
    /**
     * Likewise stored as given, with no link to the area fields enforced here.
     */
    @ApiModelProperty("展位面积销售占比")
    private Integer boothAreaPercentage;

    public String getHall() {
        return hall;
    }

    public Double getTargetArea() {
        return targetArea;
    }

    /**
     * Returns the primitive value, so callers never need a null check, and an unset amount reads
     * as 0.
     */
    public long getTargetAmount() {
        return targetAmount;
    }

    public Double getBoothArea() {
        return boothArea;
    }

    public Double getBoothGiveArea() {
        return boothGiveArea;
    }

    public Long getPayableAmount() {
        return payableAmount;
    }

    public Long getActualAmount() {
        return actualAmount;
    }

    public Integer getExhibitorCount() {
        return exhibitorCount;
    }

    public Integer getDownPaymentExhibitorCount() {
        return downPaymentExhibitorCount;
    }

    public Integer getPaymentAllExhibitorCount() {
        return paymentAllExhibitorCount;
    }

    public Integer getUnpaidExhibitorCount() {
        return unpaidExhibitorCount;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public Integer getUnpaidExhibitorPercentage() {
        return unpaidExhibitorPercentage;
    }

    public Integer getBoothAreaPercentage() {
        return boothAreaPercentage;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public void setTargetArea(Double targetArea) {
        this.targetArea = targetArea;
    }

    /**
     * Takes a primitive long, so passing a null Long auto-unboxes and throws NullPointerException
     * before the field changes.
     */
    public void setTargetAmount(long targetAmount) {
        this.targetAmount = targetAmount;
    }

    public void setBoothArea(Double boothArea) {
        this.boothArea = boothArea;
    }

    public void setBoothGiveArea(Double boothGiveArea) {
        this.boothGiveArea = boothGiveArea;
    }

    public void setPayableAmount(Long payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setActualAmount(Long actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setExhibitorCount(Integer exhibitorCount) {
        this.exhibitorCount = exhibitorCount;
    }

    public void setDownPaymentExhibitorCount(Integer downPaymentExhibitorCount) {
        this.downPaymentExhibitorCount = downPaymentExhibitorCount;
    }

    public void setPaymentAllExhibitorCount(Integer paymentAllExhibitorCount) {
        this.paymentAllExhibitorCount = paymentAllExhibitorCount;
    }

    public void setUnpaidExhibitorCount(Integer unpaidExhibitorCount) {
        this.unpaidExhibitorCount = unpaidExhibitorCount;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    public void setUnpaidExhibitorPercentage(Integer unpaidExhibitorPercentage) {
        this.unpaidExhibitorPercentage = unpaidExhibitorPercentage;
    }

    public void setBoothAreaPercentage(Integer boothAreaPercentage) {
        this.boothAreaPercentage = boothAreaPercentage;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns early; the instanceof check also rejects null, since null is
        // never an instance.
        if (o == this) return true;
        if (!(o instanceof BoothMonthHallStatisticsVO)) return false;
        final BoothMonthHallStatisticsVO other = (BoothMonthHallStatisticsVO) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality
        // with a plain instance, keeping a.equals(b) and b.equals(a) in agreement.
        if (!other.canEqual(this)) return false;
        final Object this$hall = this.getHall();
        final Object other$hall = other.getHall();
        // Null-safe comparison: two nulls count as equal, and one null against a value counts as
        // different; the first differing field ends the method with false.
        if (this$hall == null ? other$hall != null : !this$hall.equals(other$hall)) return false;
        final Object this$targetArea = this.getTargetArea();
        final Object other$targetArea = other.getTargetArea();
        // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal here while two NaN
        // values are equal, which differs from the == operator.
        if (this$targetArea == null ? other$targetArea != null : !this$targetArea.equals(other$targetArea))
            return false;
        // Compared with != because the getter returns a primitive long.
        if (this.getTargetAmount() != other.getTargetAmount()) return false;
        final Object this$boothArea = this.getBoothArea();
        final Object other$boothArea = other.getBoothArea();
        if (this$boothArea == null ? other$boothArea != null : !this$boothArea.equals(other$boothArea))
            return false;
        final Object this$boothGiveArea = this.getBoothGiveArea();
        final Object other$boothGiveArea = other.getBoothGiveArea();
        if (this$boothGiveArea == null ? other$boothGiveArea != null : !this$boothGiveArea.equals(other$boothGiveArea))
            return false;
        final Object this$payableAmount = this.getPayableAmount();
        final Object other$payableAmount = other.getPayableAmount();
        if (this$payableAmount == null ? other$payableAmount != null : !this$payableAmount.equals(other$payableAmount))
            return false;
        final Object this$actualAmount = this.getActualAmount();
        final Object other$actualAmount = other.getActualAmount();
        if (this$actualAmount == null ? other$actualAmount != null : !this$actualAmount.equals(other$actualAmount))
            return false;
        final Object this$exhibitorCount = this.getExhibitorCount();
        final Object other$exhibitorCount = other.getExhibitorCount();
        if (this$exhibitorCount == null ? other$exhibitorCount != null : !this$exhibitorCount.equals(other$exhibitorCount))
            return false;
        final Object this$downPaymentExhibitorCount = this.getDownPaymentExhibitorCount();
        final Object other$downPaymentExhibitorCount = other.getDownPaymentExhibitorCount();
        if (this$downPaymentExhibitorCount == null ? other$downPaymentExhibitorCount != null : !this$downPaymentExhibitorCount.equals(other$downPaymentExhibitorCount))
            return false;
        final Object this$paymentAllExhibitorCount = this.getPaymentAllExhibitorCount();
        final Object other$paymentAllExhibitorCount = other.getPaymentAllExhibitorCount();
        if (this$paymentAllExhibitorCount == null ? other$paymentAllExhibitorCount != null : !this$paymentAllExhibitorCount.equals(other$paymentAllExhibitorCount))
            return false;
        final Object this$unpaidExhibitorCount = this.getUnpaidExhibitorCount();
        final Object other$unpaidExhibitorCount = other.getUnpaidExhibitorCount();
        if (this$unpaidExhibitorCount == null ? other$unpaidExhibitorCount != null : !this$unpaidExhibitorCount.equals(other$unpaidExhibitorCount))
            return false;
        final Object this$monthTime = this.getMonthTime();
        final Object other$monthTime = other.getMonthTime();
        if (this$monthTime == null ? other$monthTime != null : !this$monthTime.equals(other$monthTime))
            return false;
        final Object this$unpaidExhibitorPercentage = this.getUnpaidExhibitorPercentage();
        final Object other$unpaidExhibitorPercentage = other.getUnpaidExhibitorPercentage();
        if (this$unpaidExhibitorPercentage == null ? other$unpaidExhibitorPercentage != null : !this$unpaidExhibitorPercentage.equals(other$unpaidExhibitorPercentage))
            return false;
        final Object this$boothAreaPercentage = this.getBoothAreaPercentage();
        final Object other$boothAreaPercentage = other.getBoothAreaPercentage();
        // The last field checked; reaching the final return means all fourteen fields matched.
        if (this$boothAreaPercentage == null ? other$boothAreaPercentage != null : !this$boothAreaPercentage.equals(other$boothAreaPercentage))
            return false;
        return true;
    }

    /**
     * Subclasses overriding equals should override this too, returning true only for their own
     * type.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BoothMonthHallStatisticsVO;
    }

    @Override
    public int hashCode() {
        // Each field folds in as result = result * 59 + fieldHash, with 43 standing in for null,
        // so equal objects always hash the same.
        final int PRIME = 59;
        int result = 1;
        final Object $hall = this.getHall();
        // Example: with a null hall the result becomes 1 * 59 + 43 = 102; a null targetArea next
        // gives 102 * 59 + 43 = 6061.
        result = result * PRIME + ($hall == null ? 43 : $hall.hashCode());
        final Object $targetArea = this.getTargetArea();
        result = result * PRIME + ($targetArea == null ? 43 : $targetArea.hashCode());
        final long $targetAmount = this.getTargetAmount();
        // Folds the 64-bit amount into an int by XOR-ing its high half onto its low half, as
        // Long.hashCode does: 5 gives 5, and 1L << 32 gives 1.
        result = result * PRIME + (int) ($targetAmount >>> 32 ^ $targetAmount);
        final Object $boothArea = this.getBoothArea();
        result = result * PRIME + ($boothArea == null ? 43 : $boothArea.hashCode());
        final Object $boothGiveArea = this.getBoothGiveArea();
        result = result * PRIME + ($boothGiveArea == null ? 43 : $boothGiveArea.hashCode());
        final Object $payableAmount = this.getPayableAmount();
        result = result * PRIME + ($payableAmount == null ? 43 : $payableAmount.hashCode());
        final Object $actualAmount = this.getActualAmount();
        result = result * PRIME + ($actualAmount == null ? 43 : $actualAmount.hashCode());
        final Object $exhibitorCount = this.getExhibitorCount();
        result = result * PRIME + ($exhibitorCount == null ? 43 : $exhibitorCount.hashCode());
        final Object $downPaymentExhibitorCount = this.getDownPaymentExhibitorCount();
        result = result * PRIME + ($downPaymentExhibitorCount == null ? 43 : $downPaymentExhibitorCount.hashCode());
        final Object $paymentAllExhibitorCount = this.getPaymentAllExhibitorCount();
        result = result * PRIME + ($paymentAllExhibitorCount == null ? 43 : $paymentAllExhibitorCount.hashCode());
        final Object $unpaidExhibitorCount = this.getUnpaidExhibitorCount();
        result = result * PRIME + ($unpaidExhibitorCount == null ? 43 : $unpaidExhibitorCount.hashCode());
        final Object $monthTime = this.getMonthTime();
        result = result * PRIME + ($monthTime == null ? 43 : $monthTime.hashCode());
        final Object $unpaidExhibitorPercentage = this.getUnpaidExhibitorPercentage();
        result = result * PRIME + ($unpaidExhibitorPercentage == null ? 43 : $unpaidExhibitorPercentage.hashCode());
        final Object $boothAreaPercentage = this.getBoothAreaPercentage();
        result = result * PRIME + ($boothAreaPercentage == null ? 43 : $boothAreaPercentage.hashCode());
        // int multiplication wraps silently on overflow, which only scrambles the hash and causes
        // no error.
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints unset nullable fields as the text null, while targetAmount
        // always prints a number, 0 when unset.
        return "BoothMonthHallStatisticsVO(hall=" + this.getHall() + ", targetArea=" + this.getTargetArea() + ", targetAmount=" + this.getTargetAmount() + ", boothArea=" + this.getBoothArea() + ", boothGiveArea=" + this.getBoothGiveArea() + ", payableAmount=" + this.getPayableAmount() + ", actualAmount=" + this.getActualAmount() + ", exhibitorCount=" + this.getExhibitorCount() + ", downPaymentExhibitorCount=" + this.getDownPaymentExhibitorCount() + ", paymentAllExhibitorCount=" + this.getPaymentAllExhibitorCount() + ", unpaidExhibitorCount=" + this.getUnpaidExhibitorCount() + ", monthTime=" + this.getMonthTime() + ", unpaidExhibitorPercentage=" + this.getUnpaidExhibitorPercentage() + ", boothAreaPercentage=" + this.getBoothAreaPercentage() + ")";
    }
}
