/*
 * Carries one meeting audit detail row plus eight added values: exhibitor, product, exhibition,
 * year, number, project, progress status and the isMyApply flag. The same type is both the
 * argument and the element type of SmerpMeetingAuditDetailExtendMapper.selectByModel, so one
 * object can carry query values in and results out. The class holds only private fields with plain
 * getters and setters and shares no state. Equality, hashing and the text form are built from the
 * eight added fields through their getters. canEqual keeps the equality check symmetric between
 * this class and any subclass.
 */
package com.melritra.erp.audit.meeting.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel
public class SmerpMeetingAuditDetailExtend extends SmerpMeetingAuditDetail {

    /**
     * An Integer rather than a boolean, so an unset flag stays null and is distinct from any
     * number a caller stores.
     */
    @ApiModelProperty(value="我发起的审核列表标识")
    private Integer isMyApply;

    @ApiModelProperty(value="公司名")
    private String exhibitorName;

    @ApiModelProperty(value="产品名")
    private String productName;

    /**
     * exhibitId, year and number are all Integer, so each stays null until its setter runs, and
     * equals treats two nulls as equal.
     */
    @ApiModelProperty(value="展会")
    private Integer exhibitId;

    @ApiModelProperty(value="年份")
    private Integer year;

    @ApiModelProperty(value="届数")
    private Integer number;

    @ApiModelProperty(value = "项目id")
    private Integer projectId;

    @ApiModelProperty(value = "处理状态")
    private Integer progressStatus;

    //get set
    public Integer getIsMyApply() {
        return isMyApply;
    }

    public String getExhibitorName() {
        return exhibitorName;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getExhibitId() {
        return exhibitId;
    }

    public Integer getYear() {
        return year;
    }

    public Integer getNumber() {
        return number;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public Integer getProgressStatus() {
        return progressStatus;
    }

    public void setIsMyApply(Integer isMyApply) {
        this.isMyApply = isMyApply;
    }

    public void setExhibitorName(String exhibitorName) {
        this.exhibitorName = exhibitorName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setExhibitId(Integer exhibitId) {
        this.exhibitId = exhibitId;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public void setProgressStatus(Integer progressStatus) {
        this.progressStatus = progressStatus;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-cut: the same instance is equal without reading any field.
        if (o == this) return true;
        // This check also rejects null, since instanceof is false for null.
        if (!(o instanceof SmerpMeetingAuditDetailExtend)) return false;
        SmerpMeetingAuditDetailExtend other = (SmerpMeetingAuditDetailExtend) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to demand its own type makes a.equals(b) and b.equals(a) both false, not just one of
        // them.
        if (!other.canEqual(this)) return false;
        // From here each of the eight added fields is compared in declaration order through its
        // getter. Two nulls match, a null and a non-null do not, and the first mismatch returns
        // false; values held by SmerpMeetingAuditDetail are not compared here.
        Object this$isMyApply = this.getIsMyApply();
        Object other$isMyApply = other.getIsMyApply();
        if (this$isMyApply == null ? other$isMyApply != null : !this$isMyApply.equals(other$isMyApply)) return false;
        Object this$exhibitorName = this.getExhibitorName();
        Object other$exhibitorName = other.getExhibitorName();
        if (this$exhibitorName == null ? other$exhibitorName != null : !this$exhibitorName.equals(other$exhibitorName))
            return false;
        Object this$productName = this.getProductName();
        Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        Object this$exhibitId = this.getExhibitId();
        Object other$exhibitId = other.getExhibitId();
        if (this$exhibitId == null ? other$exhibitId != null : !this$exhibitId.equals(other$exhibitId)) return false;
        Object this$year = this.getYear();
        Object other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
        Object this$number = this.getNumber();
        Object other$number = other.getNumber();
        if (this$number == null ? other$number != null : !this$number.equals(other$number)) return false;
        Object this$projectId = this.getProjectId();
        Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId)) return false;
        Object this$progressStatus = this.getProgressStatus();
        Object other$progressStatus = other.getProgressStatus();
        if (this$progressStatus == null ? other$progressStatus != null : !this$progressStatus.equals(other$progressStatus))
            return false;
        return true;
    }

    /**
     * Accepts this class and any subclass; equals calls it on the other object, not on this one.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof SmerpMeetingAuditDetailExtend;
    }

    @Override
    public int hashCode() {
        // Uses multiplier 59 and the substitute 43 for a null field over the same eight fields
        // equals compares, so equal objects get equal hash codes.
        final int PRIME = 59;
        int result = 1;
        Object $isMyApply = this.getIsMyApply();
        // With every field null, the result is 1*59+43 = 102 after isMyApply, then 102*59+43 =
        // 6061 after exhibitorName, and so on; int arithmetic wraps on overflow without error.
        result = result * PRIME + ($isMyApply == null ? 43 : $isMyApply.hashCode());
        Object $exhibitorName = this.getExhibitorName();
        result = result * PRIME + ($exhibitorName == null ? 43 : $exhibitorName.hashCode());
        Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        Object $exhibitId = this.getExhibitId();
        result = result * PRIME + ($exhibitId == null ? 43 : $exhibitId.hashCode());
        Object $year = this.getYear();
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        Object $number = this.getNumber();
        result = result * PRIME + ($number == null ? 43 : $number.hashCode());
        Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        Object $progressStatus = this.getProgressStatus();
        result = result * PRIME + ($progressStatus == null ? 43 : $progressStatus.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Prints only the eight added fields through their getters, and a null field prints as the
        // text null.
        return "SmerpMeetingAuditDetailExtend(isMyApply=" + this.getIsMyApply() + ", exhibitorName=" + this.getExhibitorName() + ", productName=" + this.getProductName() + ", exhibitId=" + this.getExhibitId() + ", year=" + this.getYear() + ", number=" + this.getNumber() + ", projectId=" + this.getProjectId() + ", progressStatus=" + this.getProgressStatus() + ")";
    }
}
