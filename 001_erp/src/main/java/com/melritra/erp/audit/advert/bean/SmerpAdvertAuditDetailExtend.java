/*
 * Carries one advert audit detail row plus the values a joined query adds to it: exhibitor and
 * product names, exhibit, year, number, project, progress status and an isMyApply flag. The class
 * adds getters and setters for these eight fields. It defines equals, hashCode and toString over
 * those eight fields alone, so two objects that differ only in inherited fields still compare
 * equal and hash alike.
 */
package com.melritra.erp.audit.advert.bean;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

//对应广告审核的扩展bean
@ApiModel
public class SmerpAdvertAuditDetailExtend extends SmerpAdvertAuditDetail{

	/**
	 * Every added field is a wrapper type or String, so any of them can be null; equals, hashCode
	 * and toString all accept null without throwing.
	 */
	@ApiModelProperty(value="我发起的审核列表标识")
	private Integer isMyApply;
	
	@ApiModelProperty(value="公司名")
	private String exhibitorName;
	
	@ApiModelProperty(value="产品名")
	private String productName;
	
	@ApiModelProperty(value="展会")
	private Integer exhibitId;
	
	@ApiModelProperty(value="年份")
	private Integer year;
	
	@ApiModelProperty(value="届数")
	private Integer number;

	@ApiModelProperty(value="项目id")
	private Integer projectId;
	
	@ApiModelProperty(value="处理状态")
	private Integer progressStatus;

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
        // The same reference is always equal, which skips the eight field comparisons.
        if (o == this) return true;
        if (!(o instanceof SmerpAdvertAuditDetailExtend)) return false;
        final SmerpAdvertAuditDetailExtend other = (SmerpAdvertAuditDetailExtend) o;
        // Asking the other object's canEqual keeps equality symmetric. If a subclass overrides
        // canEqual to accept only its own type, a plain instance here will not claim to equal it.
        if (!other.canEqual(this)) return false;
        final Object this$isMyApply = this.getIsMyApply();
        final Object other$isMyApply = other.getIsMyApply();
        // Each field uses a null-safe comparison: two nulls match, and null never matches a value.
        if (this$isMyApply == null ? other$isMyApply != null : !this$isMyApply.equals(other$isMyApply)) return false;
        final Object this$exhibitorName = this.getExhibitorName();
        final Object other$exhibitorName = other.getExhibitorName();
        if (this$exhibitorName == null ? other$exhibitorName != null : !this$exhibitorName.equals(other$exhibitorName))
            return false;
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        final Object this$exhibitId = this.getExhibitId();
        final Object other$exhibitId = other.getExhibitId();
        if (this$exhibitId == null ? other$exhibitId != null : !this$exhibitId.equals(other$exhibitId)) return false;
        final Object this$year = this.getYear();
        final Object other$year = other.getYear();
        if (this$year == null ? other$year != null : !this$year.equals(other$year)) return false;
        final Object this$number = this.getNumber();
        final Object other$number = other.getNumber();
        if (this$number == null ? other$number != null : !this$number.equals(other$number)) return false;
        final Object this$projectId = this.getProjectId();
        final Object other$projectId = other.getProjectId();
        if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId)) return false;
        final Object this$progressStatus = this.getProgressStatus();
        final Object other$progressStatus = other.getProgressStatus();
        if (this$progressStatus == null ? other$progressStatus != null : !this$progressStatus.equals(other$progressStatus))
            return false;
        // Reaching here means all eight added fields matched; the parent's fields were never
        // compared.
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        // Equality is allowed with any instance of this class or a subclass, unless that subclass
        // narrows canEqual.
        return other instanceof SmerpAdvertAuditDetailExtend;
    }

    @Override
    public int hashCode() {
        // The hash folds the eight fields in declaration order as result*59 plus the field's hash,
        // with 43 standing in for null. For example, with isMyApply=1 and everything else null,
        // the first step gives 1*59+1=60 and the second gives 60*59+43=3583.
        final int PRIME = 59;
        int result = 1;
        final Object $isMyApply = this.getIsMyApply();
        result = result * PRIME + ($isMyApply == null ? 43 : $isMyApply.hashCode());
        final Object $exhibitorName = this.getExhibitorName();
        result = result * PRIME + ($exhibitorName == null ? 43 : $exhibitorName.hashCode());
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $exhibitId = this.getExhibitId();
        result = result * PRIME + ($exhibitId == null ? 43 : $exhibitId.hashCode());
        final Object $year = this.getYear();
        result = result * PRIME + ($year == null ? 43 : $year.hashCode());
        final Object $number = this.getNumber();
        result = result * PRIME + ($number == null ? 43 : $number.hashCode());
        final Object $projectId = this.getProjectId();
        result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
        final Object $progressStatus = this.getProgressStatus();
        result = result * PRIME + ($progressStatus == null ? 43 : $progressStatus.hashCode());
        // The int arithmetic wraps silently on overflow, which is harmless for a hash. The result
        // depends only on the same eight fields equals compares, so equal objects hash alike.
        return result;
    }

    @Override
    public String toString() {
        // Only the added fields are printed, not the inherited ones.
        return "SmerpAdvertAuditDetailExtend(isMyApply=" + this.getIsMyApply() + ", exhibitorName=" + this.getExhibitorName() + ", productName=" + this.getProductName() + ", exhibitId=" + this.getExhibitId() + ", year=" + this.getYear() + ", number=" + this.getNumber() + ", projectId=" + this.getProjectId() + ", progressStatus=" + this.getProgressStatus() + ")";
    }
}
