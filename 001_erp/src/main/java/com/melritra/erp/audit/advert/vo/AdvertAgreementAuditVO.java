/*
 * Holds a sponsor contract audit: the fields inherited from AdvertAuditVO, a list of detail rows
 * and the approval text, read and written through plain accessors.
 */
package com.melritra.erp.audit.advert.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 赞助商合同审核VO
 *
 */
@ApiModel
public class AdvertAgreementAuditVO extends AdvertAuditVO {

    /**
     * Starts empty, so getDetails returns an empty list rather than null until setDetails stores
     * another reference, which may itself be null.
     */
    private List<AdvertAuditDetailVO> details = new ArrayList<>();

    @ApiModelProperty("审批内容")
    private String auditContent;

    public List<AdvertAuditDetailVO> getDetails() {
        return details;
    }

    public void setDetails(List<AdvertAuditDetailVO> details) {
        this.details = details;
    }

    public String getAuditContent() {
        return auditContent;
    }

    public void setAuditContent(String auditContent) {
        this.auditContent = auditContent;
    }
}
