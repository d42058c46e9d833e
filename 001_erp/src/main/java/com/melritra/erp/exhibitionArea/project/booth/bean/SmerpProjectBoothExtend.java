/*
 * Holds a project booth record, extended from SmerpProjectBooth, with extra filter values (expiry
 * state, search type, user and id lists), list-display values (total area and money, percentages,
 * targets) and a nested list of child projects of this same type. Callers read and write
 * everything through plain getters and setters, with no checks or defaults. Equality, hashing and
 * the text form cover only the fourteen fields declared here and use the canEqual pattern that the
 * parent class declares.
 */
package com.melritra.erp.exhibitionArea.project.booth.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel
public class SmerpProjectBoothExtend extends SmerpProjectBooth {

    private static final long serialVersionUID = 38824854481952925L;

    /**
     * Held as a nullable Integer, and nothing in this class checks the value against the codes in
     * its label, so any integer is accepted.
     */
    @ApiModelProperty("过期状态1:全部，2：已到期，3：未到期")
    private Integer expireStatus;

    @ApiModelProperty("总面积（列表展示）")
    private Integer wholeArea;

    /**
     * Money uses Long while area uses Integer, so the money total can go beyond 2147483647 without
     * overflowing the field.
     */
    @ApiModelProperty("总金额（列表展示）")
    private Long wholeMoney;

    @ApiModelProperty("项目搜索类型(1:我创建的,2:我负责的,3:我参与的,4:全部)")
    private Integer projectType;

    /**
     * Has no label and no logic here; it is only stored, compared, hashed and printed.
     */
    private Integer userLevel;

    private Integer userId;
    /**
     * The list is stored and returned by reference, never copied, so a change a caller makes to it
     * shows up in this object and shifts its equals and hashCode results.
     */
    @ApiModelProperty("项目ID集合")
    private List<Integer> projectIds;
    @ApiModelProperty("项目目标存放")
    private List<SmerpProjectBoothTarget> projectTargets;
    /**
     * Elements are SmerpProjectBoothExtend themselves, so each child can hold its own
     * subProjectBooths and form a tree; equals, hashCode and toString walk that tree through the
     * list's element-wise methods, so their cost grows with its size.
     */
    @ApiModelProperty("子项目存放")
    private List<SmerpProjectBoothExtend> subProjectBooths;
    @ApiModelProperty("参与人IDS存放")
    private List<Integer> userIds;
    private Integer dataLevel;

    private Integer isParentProject;

    /**
     * Both percentages are text, so equality compares the exact strings, and two values that mean
     * the same number but are written differently do not match.
     */
    private String moneyPercent;
    private String areaPercent;

    public Integer getExpireStatus() {
        return expireStatus;
    }

    public Integer getWholeArea() {
        return wholeArea;
    }

    public Long getWholeMoney() {
        return wholeMoney;
    }

    public Integer getProjectType() {
        return projectType;
    }

    public Integer getUserLevel() {
        return userLevel;
    }

    public Integer getUserId() {
        return userId;
    }

    public List<Integer> getProjectIds() {
        return projectIds;
    }

    public List<SmerpProjectBoothTarget> getProjectTargets() {
        return projectTargets;
    }

    /**
     * Returns the live list, or null if none was set, so callers must check for null before
     * iterating.
     */
    public List<SmerpProjectBoothExtend> getSubProjectBooths() {
        return subProjectBooths;
    }

    public List<Integer> getUserIds() {
        return userIds;
    }

    public Integer getDataLevel() {
        return dataLevel;
    }

    public Integer getIsParentProject() {
        return isParentProject;
    }

    public String getMoneyPercent() {
        return moneyPercent;
    }

    public String getAreaPercent() {
        return areaPercent;
    }

    public void setExpireStatus(Integer expireStatus) {
        this.expireStatus = expireStatus;
    }

    public void setWholeArea(Integer wholeArea) {
        this.wholeArea = wholeArea;
    }

    public void setWholeMoney(Long wholeMoney) {
        this.wholeMoney = wholeMoney;
    }

    public void setProjectType(Integer projectType) {
        this.projectType = projectType;
    }

    public void setUserLevel(Integer userLevel) {
        this.userLevel = userLevel;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setProjectIds(List<Integer> projectIds) {
        this.projectIds = projectIds;
    }

    public void setProjectTargets(List<SmerpProjectBoothTarget> projectTargets) {
        this.projectTargets = projectTargets;
    }

    /**
     * Stores the caller's list itself, so later edits to that list by the caller also change this
     * object.
     */
    public void setSubProjectBooths(List<SmerpProjectBoothExtend> subProjectBooths) {
        this.subProjectBooths = subProjectBooths;
    }

    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }

    public void setDataLevel(Integer dataLevel) {
        this.dataLevel = dataLevel;
    }

    public void setIsParentProject(Integer isParentProject) {
        this.isParentProject = isParentProject;
    }

    public void setMoneyPercent(String moneyPercent) {
        this.moneyPercent = moneyPercent;
    }

    public void setAreaPercent(String areaPercent) {
        this.areaPercent = areaPercent;
    }

    /**
     * Checks identity first, then type, then the fields declared here, in order, and stops at the
     * first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SmerpProjectBoothExtend)) return false;
        final SmerpProjectBoothExtend other = (SmerpProjectBoothExtend) o;
        // Asks the other object whether it accepts this one, so a subclass that narrows canEqual
        // can refuse the match and equality stays symmetric.
        if (!other.canEqual(this)) return false;
        // Each field uses the same null-safe test: two nulls match, a null against a value fails,
        // and otherwise the value's own equals decides.
        final Object this$expireStatus = this.getExpireStatus();
        final Object other$expireStatus = other.getExpireStatus();
        if (this$expireStatus == null ? other$expireStatus != null : !this$expireStatus.equals(other$expireStatus))
            return false;
        final Object this$wholeArea = this.getWholeArea();
        final Object other$wholeArea = other.getWholeArea();
        if (this$wholeArea == null ? other$wholeArea != null : !this$wholeArea.equals(other$wholeArea)) return false;
        final Object this$wholeMoney = this.getWholeMoney();
        final Object other$wholeMoney = other.getWholeMoney();
        if (this$wholeMoney == null ? other$wholeMoney != null : !this$wholeMoney.equals(other$wholeMoney))
            return false;
        final Object this$projectType = this.getProjectType();
        final Object other$projectType = other.getProjectType();
        if (this$projectType == null ? other$projectType != null : !this$projectType.equals(other$projectType))
            return false;
        final Object this$userLevel = this.getUserLevel();
        final Object other$userLevel = other.getUserLevel();
        if (this$userLevel == null ? other$userLevel != null : !this$userLevel.equals(other$userLevel)) return false;
        final Object this$userId = this.getUserId();
        final Object other$userId = other.getUserId();
        if (this$userId == null ? other$userId != null : !this$userId.equals(other$userId)) return false;
        final Object this$projectIds = this.getProjectIds();
        final Object other$projectIds = other.getProjectIds();
        if (this$projectIds == null ? other$projectIds != null : !this$projectIds.equals(other$projectIds))
            return false;
        final Object this$projectTargets = this.getProjectTargets();
        final Object other$projectTargets = other.getProjectTargets();
        // For lists, List.equals compares element by element in order, so the same targets in a
        // different order do not match.
        if (this$projectTargets == null ? other$projectTargets != null : !this$projectTargets.equals(other$projectTargets))
            return false;
        final Object this$subProjectBooths = this.getSubProjectBooths();
        final Object other$subProjectBooths = other.getSubProjectBooths();
        if (this$subProjectBooths == null ? other$subProjectBooths != null : !this$subProjectBooths.equals(other$subProjectBooths))
            return false;
        final Object this$userIds = this.getUserIds();
        final Object other$userIds = other.getUserIds();
        if (this$userIds == null ? other$userIds != null : !this$userIds.equals(other$userIds)) return false;
        final Object this$dataLevel = this.getDataLevel();
        final Object other$dataLevel = other.getDataLevel();
        if (this$dataLevel == null ? other$dataLevel != null : !this$dataLevel.equals(other$dataLevel)) return false;
        final Object this$isParentProject = this.getIsParentProject();
        final Object other$isParentProject = other.getIsParentProject();
        if (this$isParentProject == null ? other$isParentProject != null : !this$isParentProject.equals(other$isParentProject))
            return false;
        final Object this$moneyPercent = this.getMoneyPercent();
        final Object other$moneyPercent = other.getMoneyPercent();
        if (this$moneyPercent == null ? other$moneyPercent != null : !this$moneyPercent.equals(other$moneyPercent))
            return false;
        final Object this$areaPercent = this.getAreaPercent();
        final Object other$areaPercent = other.getAreaPercent();
        if (this$areaPercent == null ? other$areaPercent != null : !this$areaPercent.equals(other$areaPercent))
            return false;
        // Reached only when all fourteen fields match.
        return true;
    }

    /**
     * Overrides the parent's hook so that only instances of this class or its subclasses count as
     * comparable with it.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof SmerpProjectBoothExtend;
    }

    /**
     * Folds each field into an accumulator that starts at 1, multiplying by 59 and adding the
     * field's hash, or 43 for null, so objects equal under equals get the same value.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $expireStatus = this.getExpireStatus();
        // Worked example with every field null: 1*59+43 gives 102, and the next step gives
        // 102*59+43 = 6061; this repeats for all fourteen fields, and int overflow simply wraps.
        result = result * PRIME + ($expireStatus == null ? 43 : $expireStatus.hashCode());
        final Object $wholeArea = this.getWholeArea();
        result = result * PRIME + ($wholeArea == null ? 43 : $wholeArea.hashCode());
        final Object $wholeMoney = this.getWholeMoney();
        result = result * PRIME + ($wholeMoney == null ? 43 : $wholeMoney.hashCode());
        final Object $projectType = this.getProjectType();
        result = result * PRIME + ($projectType == null ? 43 : $projectType.hashCode());
        final Object $userLevel = this.getUserLevel();
        result = result * PRIME + ($userLevel == null ? 43 : $userLevel.hashCode());
        final Object $userId = this.getUserId();
        result = result * PRIME + ($userId == null ? 43 : $userId.hashCode());
        final Object $projectIds = this.getProjectIds();
        // A list's hash depends on its elements and their order, so changing the list after the
        // object has gone into a hash set or map leaves it stored under a stale hash.
        result = result * PRIME + ($projectIds == null ? 43 : $projectIds.hashCode());
        final Object $projectTargets = this.getProjectTargets();
        result = result * PRIME + ($projectTargets == null ? 43 : $projectTargets.hashCode());
        final Object $subProjectBooths = this.getSubProjectBooths();
        result = result * PRIME + ($subProjectBooths == null ? 43 : $subProjectBooths.hashCode());
        final Object $userIds = this.getUserIds();
        result = result * PRIME + ($userIds == null ? 43 : $userIds.hashCode());
        final Object $dataLevel = this.getDataLevel();
        result = result * PRIME + ($dataLevel == null ? 43 : $dataLevel.hashCode());
        final Object $isParentProject = this.getIsParentProject();
        result = result * PRIME + ($isParentProject == null ? 43 : $isParentProject.hashCode());
        final Object $moneyPercent = this.getMoneyPercent();
        result = result * PRIME + ($moneyPercent == null ? 43 : $moneyPercent.hashCode());
        final Object $areaPercent = this.getAreaPercent();
        result = result * PRIME + ($areaPercent == null ? 43 : $areaPercent.hashCode());
        return result;
    }

    /**
     * Lists the fields declared here in declaration order, with null printed as null; nested child
     * projects print through List.toString, which calls this method again for each child.
     */
    @Override
    public String toString() {
        return "SmerpProjectBoothExtend(expireStatus=" + this.getExpireStatus() + ", wholeArea=" + this.getWholeArea() + ", wholeMoney=" + this.getWholeMoney() + ", projectType=" + this.getProjectType() + ", userLevel=" + this.getUserLevel() + ", userId=" + this.getUserId() + ", projectIds=" + this.getProjectIds() + ", projectTargets=" + this.getProjectTargets() + ", subProjectBooths=" + this.getSubProjectBooths() + ", userIds=" + this.getUserIds() + ", dataLevel=" + this.getDataLevel() + ", isParentProject=" + this.getIsParentProject() + ", moneyPercent=" + this.getMoneyPercent() + ", areaPercent=" + this.getAreaPercent() + ")";
    }
}
