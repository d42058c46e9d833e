/*
 * Carries one audit configuration between the API layer and its callers: the project, exhibit,
 * hall, booth type and audit type it applies to, plus two approver structures. Approvers come
 * either per discount band through discountVOList, where each AuditDiscountVO holds its own
 * AuditLevelVO list, or as a flat list of SmerpAgentSaleBookAuditConfig entries in
 * bookAuditLevelVOList. The class holds state only. Every accessor reads or writes its field
 * directly, with no checks, defaults or copies, so a list taken from a getter is the same object
 * the VO keeps.
 */
package com.melritra.erp.audit.booth.vo;

import com.melritra.erp.audit.agent.bean.SmerpAgentSaleBookAuditConfig;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel
public class AuditConfigVO {
    /**
     * id carries no ApiModelProperty, so Swagger shows it without a description. Every field, this
     * one included, stays null until its setter runs.
     */
    private Integer id;
    @ApiModelProperty("项目Id")
    private Integer projectId;
    @ApiModelProperty("项目名称")
    private String name;
    @ApiModelProperty("父级项目名称")
    private String parentName;
    @ApiModelProperty("父级项目id")
    private Integer parentId;
    @ApiModelProperty("展会名称")
    private String exhibitName;
    @ApiModelProperty("展会ID")
    private Integer exhibitId;
    /**
     * Here 0 stands for all booth types, whereas AuditVO and BoothAuditDetailVO list only 1 and 2.
     * Code reading this value has to treat 0 as matching both kinds of booth.
     */
    @ApiModelProperty("展位类型 1-标摊 2-光地 0-全部")
    private Integer boothType;
    @ApiModelProperty("年份")
    private Integer year;
    @ApiModelProperty("届数")
    private Integer number;
    @ApiModelProperty("折扣集合")
    private List<AuditDiscountVO> discountVOList;
    @ApiModelProperty("审批类型 1-报价单 2-合同 3-展位预订")
    private Integer auditType;
    @ApiModelProperty("展馆号")
    private String hall;
    /**
     * The ids are held as one comma-joined string rather than a list, so readers split it on ','
     * themselves. Nothing in this class checks its format.
     */
    @ApiModelProperty("抄送人员ids ,分割")
    private String ccIds;
    @ApiModelProperty("审批人集合")
    private List<SmerpAgentSaleBookAuditConfig> bookAuditLevelVOList;
    /**
     * saleType has no annotation, so the Swagger model does not document its accepted codes.
     */
    private Integer saleType;

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public List<SmerpAgentSaleBookAuditConfig> getBookAuditLevelVOList() {
        return bookAuditLevelVOList;
    }

    public void setBookAuditLevelVOList(List<SmerpAgentSaleBookAuditConfig> bookAuditLevelVOList) {
        this.bookAuditLevelVOList = bookAuditLevelVOList;
    }

    public String getCcIds() {
        return ccIds;
    }

    public void setCcIds(String ccIds) {
        this.ccIds = ccIds;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getExhibitName() {
        return exhibitName;
    }

    public void setExhibitName(String exhibitName) {
        this.exhibitName = exhibitName;
    }

    public Integer getExhibitId() {
        return exhibitId;
    }

    public void setExhibitId(Integer exhibitId) {
        this.exhibitId = exhibitId;
    }

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public List<AuditDiscountVO> getDiscountVOList() {
        return discountVOList;
    }

    public void setDiscountVOList(List<AuditDiscountVO> discountVOList) {
        this.discountVOList = discountVOList;
    }

    public Integer getAuditType() {
        return auditType;
    }

    public void setAuditType(Integer auditType) {
        this.auditType = auditType;
    }

	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getHall() {
		return hall;
	}

	public void setHall(String hall) {
		this.hall = hall;
	}

	public Integer getBoothType() {
		return boothType;
	}

	public void setBoothType(Integer boothType) {
		this.boothType = boothType;
	}
}
