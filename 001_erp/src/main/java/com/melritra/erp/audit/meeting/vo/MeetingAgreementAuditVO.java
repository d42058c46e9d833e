/*
 * Carries a meeting agreement audit as an AdvertAuditVO extended with a list of detail records and
 * an approval content text, exposed through plain getters and setters.
 */
package com.melritra.erp.audit.meeting.vo;

import com.melritra.erp.audit.advert.vo.AdvertAuditVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

@ApiModel
public class MeetingAgreementAuditVO extends AdvertAuditVO {

    /**
     * Starts as an empty list, so a fresh object yields an empty list rather than null; the setter
     * stores whatever reference is passed, null included.
     */
    private  List<MeetingAuditDetailVO> details= new ArrayList<>();


    @ApiModelProperty("审批内容")
    private String auditContent;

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
