/*
 * Holds one row of a monthly booth-sales operating report: for a hall, project and exhibit in one
 * month, it carries the target area and amount, booth area split into agent and self-sold parts,
 * receivable, received and unpaid money split the same way, and last year's area and amounts for
 * comparison. Areas are nullable Double values in square metres, while every money figure is a
 * primitive long in fen, so an amount that was never set reads as 0 rather than null. The class
 * only stores values: no total is derived from its parts here, and equals, hashCode and toString
 * all walk the same fields declared in this class.
 */
package com.melritra.erp.statistics.booth.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Swagger model description that labels this type in the generated API documentation, where each
 * ApiModelProperty text becomes that field's description.
 */
@ApiModel("展位月度销售经营报表统计VO")
public class BoothMonthOperateStatisticsVO extends BaseVO{

    /**展馆号*/
    @ApiModelProperty("展馆号")
    private String hall;

    /**
     * 项目id
     */
    @ApiModelProperty("项目id")
    private Integer projectId;

    /**
     * 展会id
     */
    @ApiModelProperty("展会id")
    private Integer exhibitId;

    /**
     * 展会名称
     */
    @ApiModelProperty("展会名称")
    private String exhibitName;

    /**
     * 目标面积
     */
    @ApiModelProperty("目标面积")
    private Double targetArea;

    /**
     * 目标金额
     */
    @ApiModelProperty("目标金额")
    private long targetAmount;

    /**
     * 代理招展面积(单位:平方米)
     */
    @ApiModelProperty("代理招展面积(单位:平方米)")
    private Double agentBoothArea;

    /**
     * 自售招展面积(单位:平方米)
     */
    @ApiModelProperty("自售招展面积(单位:平方米)")
    private Double selfBoothArea;

    /**
     * 招展面积总计(单位:平方米)
     */
    @ApiModelProperty("招展面积总计(单位:平方米)")
    private Double boothArea;

    /**
     * 代理应收金额(单位:分)
     */
    @ApiModelProperty("代理应收金额(单位:分)")
    private long agentPayableAmount;
    /**
     * 自售应收金额(单位:分)
     */
    @ApiModelProperty("自售应收金额(单位:分)")
    private long selfPayableAmount;
    /**
     * 应收金额总计(单位:分)
     */
    @ApiModelProperty("应收金额总计(单位:分)")
    private long payableAmount;

    /**
     * 代理实收金额(单位:分)
     */
    @ApiModelProperty("代理实收金额(单位:分)")
    private long agentActualAmount;
    /**
     * 自售实收金额(单位:分)
     */
    @ApiModelProperty("自售实收金额(单位:分)")
    private long selfActualAmount;
    /**
     * 实收总计(单位:分)
     */
    @ApiModelProperty("实收总计(单位:分)")
    private long actualAmount;

    /**
     * 代理未收金额(单位:分)
     */
    @ApiModelProperty("代理未收金额(单位:分)")
    private long agentUnpaidAmount;
    /**
     * 自售未收金额(单位:分)
     */
    @ApiModelProperty("自售未收金额(单位:分)")
    private long selfUnpaidAmount;
    /**
     * 未收金额总计(单位:分)
     */
    @ApiModelProperty("未收金额总计(单位:分)")
    private long unpaidAmount;

    /**
     * 统计月份
     */
    @ApiModelProperty("统计月份(yyyy-MM)")
    private String monthTime;


    /**
     * 去年招展面积
     */
    @ApiModelProperty("去年招展面积")
    private Double lastYearBoothArea;

    /**
     * 去年因收金额
     */
    @ApiModelProperty("去年因收金额")
    private long lastYearPayableAmount;

    /**
     * 去年实收金额
     */
    @ApiModelProperty("去年实收金额")
    private long lastYearActualAmount;

    /**
     * Getters return the stored value unchanged; the String, Integer and Double ones may return
     * null, so a caller that unboxes, for example by assigning getProjectId() to an int, gets a
     * NullPointerException when the field was never set.
     */
    public String getHall() {
        return hall;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public Integer getExhibitId() {
        return exhibitId;
    }

    public String getExhibitName() {
        return exhibitName;
    }

    /**
     * targetArea is a Double but targetAmount is a long, so a missing target area shows as null
     * while a missing target amount shows as 0 and cannot be told apart from a real zero target.
     */
    public Double getTargetArea() {
        return targetArea;
    }

    public long getTargetAmount() {
        return targetAmount;
    }

    public Double getAgentBoothArea() {
        return agentBoothArea;
    }

    public Double getSelfBoothArea() {
        return selfBoothArea;
    }

    /**
     * boothArea is stored on its own; nothing in this class checks that it equals agentBoothArea
     * plus selfBoothArea, so the code that fills the row decides whether the three agree.
     */
    public Double getBoothArea() {
        return boothArea;
    }

    public long getAgentPayableAmount() {
        return agentPayableAmount;
    }

    public long getSelfPayableAmount() {
        return selfPayableAmount;
    }

    /**
     * The total is whatever the caller set, not a sum computed here; with agentPayableAmount
     * 150000 and selfPayableAmount 250000, a caller summing them would store 400000 fen, which is
     * 4000.00 yuan.
     */
    public long getPayableAmount() {
        return payableAmount;
    }

    public long getAgentActualAmount() {
        return agentActualAmount;
    }

    public long getSelfActualAmount() {
        return selfActualAmount;
    }

    public long getActualAmount() {
        return actualAmount;
    }

    public long getAgentUnpaidAmount() {
        return agentUnpaidAmount;
    }

    public long getSelfUnpaidAmount() {
        return selfUnpaidAmount;
    }

    /**
     * unpaidAmount, like its agent and self-sold parts, is a stored value and is not worked out
     * from payableAmount minus actualAmount in this class.
     */
    public long getUnpaidAmount() {
        return unpaidAmount;
    }

    /**
     * The yyyy-MM format is only documented by the annotation; the value is held as the caller
     * wrote it, so a month written without a leading zero is kept as is and compares unequal to
     * the zero-padded form in equals.
     */
    public String getMonthTime() {
        return monthTime;
    }

    public Double getLastYearBoothArea() {
        return lastYearBoothArea;
    }

    /**
     * Last year's figures use the same units as the current ones: fen for both amounts and square
     * metres for the area.
     */
    public long getLastYearPayableAmount() {
        return lastYearPayableAmount;
    }

    public long getLastYearActualAmount() {
        return lastYearActualAmount;
    }

    /**
     * Setters assign directly with no validation; the String, Integer and Double setters accept
     * null, while the long setters take primitives, so passing a null Long at a call site fails
     * with a NullPointerException during unboxing before the setter runs.
     */
    public void setHall(String hall) {
        this.hall = hall;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public void setExhibitId(Integer exhibitId) {
        this.exhibitId = exhibitId;
    }

    public void setExhibitName(String exhibitName) {
        this.exhibitName = exhibitName;
    }

    public void setTargetArea(Double targetArea) {
        this.targetArea = targetArea;
    }

    public void setTargetAmount(long targetAmount) {
        this.targetAmount = targetAmount;
    }

    public void setAgentBoothArea(Double agentBoothArea) {
        this.agentBoothArea = agentBoothArea;
    }

    public void setSelfBoothArea(Double selfBoothArea) {
        this.selfBoothArea = selfBoothArea;
    }

    public void setBoothArea(Double boothArea) {
        this.boothArea = boothArea;
    }

    public void setAgentPayableAmount(long agentPayableAmount) {
        this.agentPayableAmount = agentPayableAmount;
    }

    public void setSelfPayableAmount(long selfPayableAmount) {
        this.selfPayableAmount = selfPayableAmount;
    }

    public void setPayableAmount(long payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setAgentActualAmount(long agentActualAmount) {
        this.agentActualAmount = agentActualAmount;
    }

    public void setSelfActualAmount(long selfActualAmount) {
        this.selfActualAmount = selfActualAmount;
    }

    public void setActualAmount(long actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setAgentUnpaidAmount(long agentUnpaidAmount) {
        this.agentUnpaidAmount = agentUnpaidAmount;
    }

    public void setSelfUnpaidAmount(long selfUnpaidAmount) {
        this.selfUnpaidAmount = selfUnpaidAmount;
    }

    public void setUnpaidAmount(long unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    /**
     * No format check happens here, so any string, including an empty one or null, is stored as
     * the month.
     */
    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    public void setLastYearBoothArea(Double lastYearBoothArea) {
        this.lastYearBoothArea = lastYearBoothArea;
    }

    public void setLastYearPayableAmount(long lastYearPayableAmount) {
        this.lastYearPayableAmount = lastYearPayableAmount;
    }

    public void setLastYearActualAmount(long lastYearActualAmount) {
        this.lastYearActualAmount = lastYearActualAmount;
    }

    /**
     * Equality is field by field over every field declared in this class, object fields through a
     * null-safe equals and long fields through !=; super.equals is never called, so whatever state
     * BaseVO holds plays no part.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof BoothMonthOperateStatisticsVO)) return false;
        final BoothMonthOperateStatisticsVO other = (BoothMonthOperateStatisticsVO) o;
        // Asking the other object's canEqual lets a subclass that overrides canEqual to accept
        // only its own type make base.equals(sub) return false, so equality stays symmetric across
        // the hierarchy.
        if (!other.canEqual(this)) return false;
        final Object this$hall = this.getHall();
        final Object other$hall = other.getHall();
        // Null-safe comparison used for every object field: two nulls count as equal, one null
        // against a value does not.
        if (this$hall == null ? other$hall != null : !this$hall.equals(other$hall)) return false;
        final Object this$projectId = this.getProjectId();
        final Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId)) return false;
        final Object this$exhibitId = this.getExhibitId();
        final Object other$exhibitId = other.getExhibitId();
        if (this$exhibitId == null ? other$exhibitId != null : !this$exhibitId.equals(other$exhibitId)) return false;
        final Object this$exhibitName = this.getExhibitName();
        final Object other$exhibitName = other.getExhibitName();
        if (this$exhibitName == null ? other$exhibitName != null : !this$exhibitName.equals(other$exhibitName))
            return false;
        final Object this$targetArea = this.getTargetArea();
        final Object other$targetArea = other.getTargetArea();
        // Double.equals compares bit patterns, so unlike == it treats 0.0 and -0.0 as different
        // and NaN as equal to NaN; the same holds for every area field below.
        if (this$targetArea == null ? other$targetArea != null : !this$targetArea.equals(other$targetArea))
            return false;
        // Primitive amounts compare directly, so two rows whose amount was never set both hold 0
        // and match.
        if (this.getTargetAmount() != other.getTargetAmount()) return false;
        final Object this$agentBoothArea = this.getAgentBoothArea();
        final Object other$agentBoothArea = other.getAgentBoothArea();
        if (this$agentBoothArea == null ? other$agentBoothArea != null : !this$agentBoothArea.equals(other$agentBoothArea))
            return false;
        final Object this$selfBoothArea = this.getSelfBoothArea();
        final Object other$selfBoothArea = other.getSelfBoothArea();
        if (this$selfBoothArea == null ? other$selfBoothArea != null : !this$selfBoothArea.equals(other$selfBoothArea))
            return false;
        final Object this$boothArea = this.getBoothArea();
        final Object other$boothArea = other.getBoothArea();
        if (this$boothArea == null ? other$boothArea != null : !this$boothArea.equals(other$boothArea)) return false;
        if (this.getAgentPayableAmount() != other.getAgentPayableAmount()) return false;
        if (this.getSelfPayableAmount() != other.getSelfPayableAmount()) return false;
        if (this.getPayableAmount() != other.getPayableAmount()) return false;
        if (this.getAgentActualAmount() != other.getAgentActualAmount()) return false;
        if (this.getSelfActualAmount() != other.getSelfActualAmount()) return false;
        if (this.getActualAmount() != other.getActualAmount()) return false;
        if (this.getAgentUnpaidAmount() != other.getAgentUnpaidAmount()) return false;
        if (this.getSelfUnpaidAmount() != other.getSelfUnpaidAmount()) return false;
        if (this.getUnpaidAmount() != other.getUnpaidAmount()) return false;
        final Object this$monthTime = this.getMonthTime();
        final Object other$monthTime = other.getMonthTime();
        if (this$monthTime == null ? other$monthTime != null : !this$monthTime.equals(other$monthTime)) return false;
        final Object this$lastYearBoothArea = this.getLastYearBoothArea();
        final Object other$lastYearBoothArea = other.getLastYearBoothArea();
        if (this$lastYearBoothArea == null ? other$lastYearBoothArea != null : !this$lastYearBoothArea.equals(other$lastYearBoothArea))
            return false;
        if (this.getLastYearPayableAmount() != other.getLastYearPayableAmount()) return false;
        if (this.getLastYearActualAmount() != other.getLastYearActualAmount()) return false;
        // Reached only after every field has matched, in the same field order that hashCode uses.
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds its own fields to equals
     * is expected to override this so mixed comparisons fail both ways.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BoothMonthOperateStatisticsVO;
    }

    @Override
    public int hashCode() {
        // Combines exactly the fields equals compares, in the same order, so equal rows always
        // hash alike; each step multiplies the running result by 59 and adds the field's hash,
        // using 43 for a null, and int overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        final Object $hall = this.getHall();
        // Starting from 1, a null hall gives 1 * 59 + 43 = 102 as the running result.
        result = result * PRIME + ($hall == null ? 43 : $hall.hashCode());
        final Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final Object $exhibitId = this.getExhibitId();
        result = result * PRIME + ($exhibitId == null ? 43 : $exhibitId.hashCode());
        final Object $exhibitName = this.getExhibitName();
        result = result * PRIME + ($exhibitName == null ? 43 : $exhibitName.hashCode());
        final Object $targetArea = this.getTargetArea();
        // Double.hashCode is derived from the same bits Double.equals compares, so 0.0 and -0.0
        // also hash differently, staying consistent with equals.
        result = result * PRIME + ($targetArea == null ? 43 : $targetArea.hashCode());
        final long $targetAmount = this.getTargetAmount();
        // Folds a long into an int the way Long.hashCode does: >>> binds before ^, so the high
        // half is XORed into the low half and the cast keeps the low 32 bits; for 5000000000 the
        // high half is 1 and the low half 705032704, giving 705032705.
        result = result * PRIME + (int) ($targetAmount >>> 32 ^ $targetAmount);
        final Object $agentBoothArea = this.getAgentBoothArea();
        result = result * PRIME + ($agentBoothArea == null ? 43 : $agentBoothArea.hashCode());
        final Object $selfBoothArea = this.getSelfBoothArea();
        result = result * PRIME + ($selfBoothArea == null ? 43 : $selfBoothArea.hashCode());
        final Object $boothArea = this.getBoothArea();
        result = result * PRIME + ($boothArea == null ? 43 : $boothArea.hashCode());
        final long $agentPayableAmount = this.getAgentPayableAmount();
        result = result * PRIME + (int) ($agentPayableAmount >>> 32 ^ $agentPayableAmount);
        final long $selfPayableAmount = this.getSelfPayableAmount();
        result = result * PRIME + (int) ($selfPayableAmount >>> 32 ^ $selfPayableAmount);
        final long $payableAmount = this.getPayableAmount();
        result = result * PRIME + (int) ($payableAmount >>> 32 ^ $payableAmount);
        final long $agentActualAmount = this.getAgentActualAmount();
        result = result * PRIME + (int) ($agentActualAmount >>> 32 ^ $agentActualAmount);
        final long $selfActualAmount = this.getSelfActualAmount();
        result = result * PRIME + (int) ($selfActualAmount >>> 32 ^ $selfActualAmount);
        final long $actualAmount = this.getActualAmount();
        result = result * PRIME + (int) ($actualAmount >>> 32 ^ $actualAmount);
        final long $agentUnpaidAmount = this.getAgentUnpaidAmount();
        result = result * PRIME + (int) ($agentUnpaidAmount >>> 32 ^ $agentUnpaidAmount);
        final long $selfUnpaidAmount = this.getSelfUnpaidAmount();
        result = result * PRIME + (int) ($selfUnpaidAmount >>> 32 ^ $selfUnpaidAmount);
        final long $unpaidAmount = this.getUnpaidAmount();
        result = result * PRIME + (int) ($unpaidAmount >>> 32 ^ $unpaidAmount);
        final Object $monthTime = this.getMonthTime();
        result = result * PRIME + ($monthTime == null ? 43 : $monthTime.hashCode());
        final Object $lastYearBoothArea = this.getLastYearBoothArea();
        result = result * PRIME + ($lastYearBoothArea == null ? 43 : $lastYearBoothArea.hashCode());
        final long $lastYearPayableAmount = this.getLastYearPayableAmount();
        result = result * PRIME + (int) ($lastYearPayableAmount >>> 32 ^ $lastYearPayableAmount);
        final long $lastYearActualAmount = this.getLastYearActualAmount();
        result = result * PRIME + (int) ($lastYearActualAmount >>> 32 ^ $lastYearActualAmount);
        // The sum may be negative after overflow; only its consistency with equals matters to
        // hash-based collections.
        return result;
    }

    @Override
    public String toString() {
        // Lists every field declared in this class but nothing from BaseVO; amounts print as raw
        // fen values, and null objects print as the text null through string concatenation instead
        // of throwing.
        return "BoothMonthOperateStatisticsVO(hall=" + this.getHall() + ", projectId=" + this.getProjectId() + ", exhibitId=" + this.getExhibitId() + ", exhibitName=" + this.getExhibitName() + ", targetArea=" + this.getTargetArea() + ", targetAmount=" + this.getTargetAmount() + ", agentBoothArea=" + this.getAgentBoothArea() + ", selfBoothArea=" + this.getSelfBoothArea() + ", boothArea=" + this.getBoothArea() + ", agentPayableAmount=" + this.getAgentPayableAmount() + ", selfPayableAmount=" + this.getSelfPayableAmount() + ", payableAmount=" + this.getPayableAmount() + ", agentActualAmount=" + this.getAgentActualAmount() + ", selfActualAmount=" + this.getSelfActualAmount() + ", actualAmount=" + this.getActualAmount() + ", agentUnpaidAmount=" + this.getAgentUnpaidAmount() + ", selfUnpaidAmount=" + this.getSelfUnpaidAmount() + ", unpaidAmount=" + this.getUnpaidAmount() + ", monthTime=" + this.getMonthTime() + ", lastYearBoothArea=" + this.getLastYearBoothArea() + ", lastYearPayableAmount=" + this.getLastYearPayableAmount() + ", lastYearActualAmount=" + this.getLastYearActualAmount() + ")";
    }
}
