/*
 * Adds approval text and a list of detail entries to the advert audit data, using hand-written
 * accessors.
 */
package com.melritra.erp.audit.advert.vo;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The inherited equals and hashCode compare only parent fields, so auditContent and details do not
 * affect them.
 */
public class AdvertQuotationAuditVO extends AdvertAuditVO {
    @ApiModelProperty(value = "审批内容")
    private String auditContent;

    public String getAuditContent() {
        return auditContent;
    }

    public void setAuditContent(String auditContent) {
        this.auditContent = auditContent;
    }

    /**
     * Starts empty, so getDetails returns non-null until setDetails replaces it.
     */
    private List<AdvertAuditDetailVO> details = new ArrayList<>();

    public List<AdvertAuditDetailVO> getDetails() {
        return details;
    }

    public void setDetails(List<AdvertAuditDetailVO> details) {
        this.details = details;
    }
}
