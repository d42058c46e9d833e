/*
 * Carries an advert-task record plus extra query and display values: a data level, a task-type
 * selector, the current user id, two date ranges on last-update and creation time, an expiry flag
 * and a sales-progress text. Each value has a plain getter and setter. equals, hashCode and
 * toString are written out field by field over these nine values, so a field added here has to be
 * added to all three to keep them consistent.
 */
package com.melritra.erp.exhibitionArea.project.advert.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * Extends SmerpProjectAdvertTask, so an instance also carries every inherited field. The Swagger
 * annotation only exposes the class in the generated API docs.
 */
@ApiModel
public class SmerpProjectAdvertTaskExtend extends SmerpProjectAdvertTask {

    /**
     * Boxed Integer, so it stays null when a request leaves it out; this class checks no range.
     */
    @ApiModelProperty(value = "数据层级")
    private Integer dataLevel;

    /**
     * The annotation documents the values 1, 2 and 3, but nothing here rejects other numbers, so
     * callers have to check them.
     */
    @ApiModelProperty(value = "项目任务类型（1-我创建，2-我负责，3-全部）")
    private Integer projectTaskType;

    /**
     * Nothing in this class derives it; it holds whatever the builder of the query sets, or null.
     */
    @ApiModelProperty(value = "当前userId")
    private Integer userId;

    /**
     * Lower bound of a last-update-time range, paired with endLastUpdateTime. Unlike the
     * creation-date pair, it has no Swagger description.
     */
    private Date startLastUpdateTime;

    /**
     * This class does not check that the end is not before the start, and either bound may be null
     * on its own.
     */
    private Date endLastUpdateTime;

    @ApiModelProperty(value = "创建开始日期")
    private Date startCreateTime;

    @ApiModelProperty(value = "创建结束日期")
    private Date endCreateTime;

    /**
     * Boxed flag documented as 1 for expired and 0 for not expired; null means it was not given.
     */
    @ApiModelProperty(value = "过期状态:1-过期 0-未过期")
    private Integer isExpired;

    /**
     * Held as text rather than a number, so equals and hashCode compare and hash it as a String.
     */
    @ApiModelProperty(value = "销售进度")
    private String moneyPercent;

    public Integer getDataLevel() {
        return dataLevel;
    }

    public Integer getProjectTaskType() {
        return projectTaskType;
    }

    public Integer getUserId() {
        return userId;
    }

    public Date getStartLastUpdateTime() {
        return startLastUpdateTime;
    }

    public Date getEndLastUpdateTime() {
        return endLastUpdateTime;
    }

    public Date getStartCreateTime() {
        return startCreateTime;
    }

    public Date getEndCreateTime() {
        return endCreateTime;
    }

    public Integer getIsExpired() {
        return isExpired;
    }

    public String getMoneyPercent() {
        return moneyPercent;
    }

    public void setDataLevel(Integer dataLevel) {
        this.dataLevel = dataLevel;
    }

    public void setProjectTaskType(Integer projectTaskType) {
        this.projectTaskType = projectTaskType;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setStartLastUpdateTime(Date startLastUpdateTime) {
        this.startLastUpdateTime = startLastUpdateTime;
    }

    public void setEndLastUpdateTime(Date endLastUpdateTime) {
        this.endLastUpdateTime = endLastUpdateTime;
    }

    public void setStartCreateTime(Date startCreateTime) {
        this.startCreateTime = startCreateTime;
    }

    public void setEndCreateTime(Date endCreateTime) {
        this.endCreateTime = endCreateTime;
    }

    public void setIsExpired(Integer isExpired) {
        this.isExpired = isExpired;
    }

    public void setMoneyPercent(String moneyPercent) {
        this.moneyPercent = moneyPercent;
    }

    /**
     * Two objects are equal only when all nine fields declared here match, each compared
     * null-safely. Two nulls count as equal, while a null against a value does not. Dates compare
     * by Date.equals, which means by millisecond value.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SmerpProjectAdvertTaskExtend)) return false;
        final SmerpProjectAdvertTaskExtend other = (SmerpProjectAdvertTaskExtend) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse equality,
        // which keeps the result the same whichever side is called.
        if (!other.canEqual(this)) return false;
        final Object this$dataLevel = this.getDataLevel();
        final Object other$dataLevel = other.getDataLevel();
        if (this$dataLevel == null ? other$dataLevel != null : !this$dataLevel.equals(other$dataLevel)) return false;
        final Object this$projectTaskType = this.getProjectTaskType();
        final Object other$projectTaskType = other.getProjectTaskType();
        if (this$projectTaskType == null ? other$projectTaskType != null : !this$projectTaskType.equals(other$projectTaskType))
            return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$startLastUpdateTime = this.getStartLastUpdateTime();
        final Object other$startLastUpdateTime = other.getStartLastUpdateTime();
        if (this$startLastUpdateTime == null ? other$startLastUpdateTime != null : !this$startLastUpdateTime.equals(other$startLastUpdateTime))
            return false;
        final Object this$endLastUpdateTime = this.getEndLastUpdateTime();
        final Object other$endLastUpdateTime = other.getEndLastUpdateTime();
        if (this$endLastUpdateTime == null ? other$endLastUpdateTime != null : !this$endLastUpdateTime.equals(other$endLastUpdateTime))
            return false;
        final Object this$startCreateTime = this.getStartCreateTime();
        final Object other$startCreateTime = other.getStartCreateTime();
        if (this$startCreateTime == null ? other$startCreateTime != null : !this$startCreateTime.equals(other$startCreateTime))
            return false;
        final Object this$endCreateTime = this.getEndCreateTime();
        final Object other$endCreateTime = other.getEndCreateTime();
        if (this$endCreateTime == null ? other$endCreateTime != null : !this$endCreateTime.equals(other$endCreateTime))
            return false;
        final Object this$isExpired = this.getIsExpired();
        final Object other$isExpired = other.getIsExpired();
        if (this$isExpired == null ? other$isExpired != null : !this$isExpired.equals(other$isExpired)) return false;
        final Object this$moneyPercent = this.getMoneyPercent();
        final Object other$moneyPercent = other.getMoneyPercent();
        if (this$moneyPercent == null ? other$moneyPercent != null : !this$moneyPercent.equals(other$moneyPercent))
            return false;
        return true;
    }

    /**
     * equals calls this on the other object. It accepts this class and any subclass that does not
     * override it.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof SmerpProjectAdvertTaskExtend;
    }

    /**
     * Folds the same nine fields as equals using multiplier 59 and 43 for a null field, so equal
     * objects always get equal hashes.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $dataLevel = this.getDataLevel();
        // Example: with dataLevel and projectTaskType both null, result goes 1 → 1*59+43 = 102 →
        // 102*59+43 = 6061. Later steps exceed the int range and wrap around, as Java int
        // arithmetic does.
        result = result * PRIME + ($dataLevel == null ? 43 : $dataLevel.hashCode());
        final Object $projectTaskType = this.getProjectTaskType();
        result = result * PRIME + ($projectTaskType == null ? 43 : $projectTaskType.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $startLastUpdateTime = this.getStartLastUpdateTime();
        result = result * PRIME + ($startLastUpdateTime == null ? 43 : $startLastUpdateTime.hashCode());
        final Object $endLastUpdateTime = this.getEndLastUpdateTime();
        result = result * PRIME + ($endLastUpdateTime == null ? 43 : $endLastUpdateTime.hashCode());
        final Object $startCreateTime = this.getStartCreateTime();
        result = result * PRIME + ($startCreateTime == null ? 43 : $startCreateTime.hashCode());
        final Object $endCreateTime = this.getEndCreateTime();
        result = result * PRIME + ($endCreateTime == null ? 43 : $endCreateTime.hashCode());
        final Object $isExpired = this.getIsExpired();
        result = result * PRIME + ($isExpired == null ? 43 : $isExpired.hashCode());
        final Object $moneyPercent = this.getMoneyPercent();
        result = result * PRIME + ($moneyPercent == null ? 43 : $moneyPercent.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Lists only the nine fields declared here, in declaration order. Null fields print as
        // "null" and dates use Date.toString.
        return "SmerpProjectAdvertTaskExtend(dataLevel=" + this.getDataLevel() + ", projectTaskType=" + this.getProjectTaskType() + ", userId=" + this.getUserId() + ", startLastUpdateTime=" + this.getStartLastUpdateTime() + ", endLastUpdateTime=" + this.getEndLastUpdateTime() + ", startCreateTime=" + this.getStartCreateTime() + ", endCreateTime=" + this.getEndCreateTime() + ", isExpired=" + this.getIsExpired() + ", moneyPercent=" + this.getMoneyPercent() + ")";
    }
}
