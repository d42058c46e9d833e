/*
 * Extends the advert approval record with approval-content text and a list of per-step details, so
 * a meeting quotation's approval can be returned together with its steps.
 */
package com.melritra.erp.audit.meeting.vo;

import com.melritra.erp.audit.advert.vo.AdvertAuditVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议项目 报价单审批实体
 **/
public class MeetingQuotationAuditVO extends AdvertAuditVO{

    @ApiModelProperty("审批内容")
    private String auditContent;

    /**
     * 审批明细列表
     */
    private List<MeetingAuditDetailVO> details = new ArrayList<>();

    /**
     * Returns the empty list created with the object until setDetails replaces it; passing null to
     * setDetails makes this return null.
     */
    public List<MeetingAuditDetailVO> getDetails() {
        return details;
    }

    public void setDetails(List<MeetingAuditDetailVO> details) {
        this.details = details;
    }

    public String getAuditContent() {
        return auditContent;
    }

    public void setAuditContent(String auditContent) {
        this.auditContent = auditContent;
    }
}
