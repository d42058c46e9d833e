/*
 * Declares the service contract for meeting quotations: creation with or without a UserSession,
 * lookups, cancellation, modification and audit submission. Its shape matches the agreement
 * service, plus a lookup by quotation number.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service;

import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingQuotation;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;

import java.util.List;

public interface SmerpMeetingQuotationService {

    /**
     * Takes the acting UserSession along with the quotation, unlike createQuotation.
     */
    void createQuotationAndProcess(SmerpMeetingQuotation qootation, UserSession userSession);

    void createQuotation(SmerpMeetingQuotation smerpMeetingQuotation);

    SmerpMeetingQuotation findObjectByModel(SmerpMeetingQuotation smerpMeetingQuotation);

    SmerpMeetingQuotation findObjectBySaleId(Integer saleId);

    /**
     * Keyed by a String quotation number, while the other single-record lookups take an Integer or
     * an example model.
     */
    SmerpMeetingQuotation findObjectByQuotationNo(String quotationNo);

    List<SmerpMeetingQuotation> findByModel(SmerpMeetingQuotation smerpMeetingQuotation);

    /**
     * Takes the record id, the acting UserSession and a processId string.
     */
    void cancelMeetingQuotation(Integer id, UserSession userSession, String processId);
    SmerpMeetingQuotation findById(Integer saleId);
    void modify(SmerpMeetingQuotation smerpMeetingQuotation);

    /**
     * submitAuditWeixin below takes the same arguments with an SmdmUser in place of the
     * UserSession.
     */
    void submitAudit(SmerpMeetingQuotation quotation, UserSession user, SmerpMeetingSale meetingSale, Integer source, boolean isCancelTask);

    void submitAuditWeixin(SmerpMeetingQuotation quotation, SmdmUser user, SmerpMeetingSale meetingSale, Integer source, boolean isCancelTask);

}
