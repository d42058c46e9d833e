/*
 * Holds one agreement file of a recruiting agent, plus approval and summary figures, as a plain
 * mutable bean with no logic beyond field access. Approval state is kept twice, as the numeric
 * approvalStatus and the display text approvalStatusStr, and the class never derives one from the
 * other, so whoever fills it must set both. All time values are plain strings, so parsing and
 * format are left to callers. The voList field nests further instances of the same type, letting
 * one object carry a list of child records.
 */
package com.melritra.erp.exhibitionArea.exhibitor.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

public class ExhibitorAgentFileVO extends BaseVO {

    /**
     * Fixed version id for Java serialization; changing it stops instances written under the old
     * value from being read back.
     */
    private static final long serialVersionUID = -2731231790586465043L;
    private Integer id;

    @ApiModelProperty("招商代理id")
    private Integer exhibitorAgentId;

    @ApiModelProperty("协议文件名")
    private String fileName;

    @ApiModelProperty("协议url")
    private String fileUrl;

    /**
     * The annotation lists codes 0 to 3; nothing here checks the range, so any Integer, including
     * null, is accepted.
     */
    @ApiModelProperty("审批状态（0：未发起，1：审判中，2：审判通过,3：审批不通过）")
    private Integer approvalStatus;

    /**
     * Stored as text with no parsing or validation, so start and end times are never compared or
     * ordered in this class.
     */
    @ApiModelProperty("协议开始时间")
    private String agreementStartTime;

    @ApiModelProperty("协议结束时间")
    private String agreementEndTime;

    @ApiModelProperty("审批时间")
    private String approvalTime;

    private Integer status;

    @ApiModelProperty("审批状态")
    private String approvalStatusStr;

    private String approvalInitiateTime;

    private String businessName;

    private Integer exhibitorCount;

    private String area;

    /**
     * A boxed Integer, so null means no amount was set, which is distinct from zero.
     */
    private Integer agreementAmount;

    private Integer saleType;

    /**
     * Null until set; the getter returns the stored list itself, so changes a caller makes to that
     * list show up in this object.
     */
    private List<ExhibitorAgentFileVO> voList;

    public Integer getSaleType() {
        return saleType;
    }

    public void setSaleType(Integer saleType) {
        this.saleType = saleType;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getExhibitorAgentId() {
        return exhibitorAgentId;
    }

    public void setExhibitorAgentId(Integer exhibitorAgentId) {
        this.exhibitorAgentId = exhibitorAgentId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Integer getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(Integer approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getAgreementStartTime() {
        return agreementStartTime;
    }

    public void setAgreementStartTime(String agreementStartTime) {
        this.agreementStartTime = agreementStartTime;
    }

    public String getAgreementEndTime() {
        return agreementEndTime;
    }

    public void setAgreementEndTime(String agreementEndTime) {
        this.agreementEndTime = agreementEndTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getApprovalStatusStr() {
        return approvalStatusStr;
    }

    public void setApprovalStatusStr(String approvalStatusStr) {
        this.approvalStatusStr = approvalStatusStr;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public String getApprovalInitiateTime() {
        return approvalInitiateTime;
    }

    public void setApprovalInitiateTime(String approvalInitiateTime) {
        this.approvalInitiateTime = approvalInitiateTime;
    }

    public Integer getExhibitorCount() {
        return exhibitorCount;
    }

    public void setExhibitorCount(Integer exhibitorCount) {
        this.exhibitorCount = exhibitorCount;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getAgreementAmount() {
        return agreementAmount;
    }

    public void setAgreementAmount(Integer agreementAmount) {
        this.agreementAmount = agreementAmount;
    }

    public List<ExhibitorAgentFileVO> getVoList() {
        return voList;
    }

    public void setVoList(List<ExhibitorAgentFileVO> voList) {
        this.voList = voList;
    }
}
