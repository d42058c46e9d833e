/*
 * Declares the service contract for meeting agreements: creating them, looking them up by example
 * model, sale id or id, cancelling and modifying them, submitting them for audit, and building a
 * pay PDF that is returned as a String. The audit step comes in two forms that differ only in
 * whether the acting user arrives as a UserSession or as an SmdmUser.
 */
package com.melritra.erp.exhibitionArea.project.meeting.service;

import com.melritra.erp.basic.bean.SmdmUser;
import com.melritra.erp.common.UserSession;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingAgreement;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpMeetingSale;
import com.melritra.erp.exhibitionArea.project.meeting.bean.SmerpProjectMeeting;

import java.util.List;

public interface SmerpMeetingAgreementService {

    /**
     * Takes the acting UserSession as well as the agreement, while createAgreement takes the
     * agreement alone.
     */
    void createAgreementAndProcess(SmerpMeetingAgreement agreement, UserSession userSession);

    void createAgreement(SmerpMeetingAgreement agreement);

    SmerpMeetingAgreement findObjectByModel(SmerpMeetingAgreement agreement);

    SmerpMeetingAgreement findObjectBySaleId(Integer saleId);

    List<SmerpMeetingAgreement> findByModel(SmerpMeetingAgreement agreement);

    /**
     * Cancellation takes a record id, the acting UserSession and a processId string.
     */
    void cancelMeetingAgreement(Integer id, UserSession userSession, String processId);

    void modify(SmerpMeetingAgreement agreement);

    /**
     * Takes the agreement with its SmerpMeetingSale, an Integer source and the boolean
     * isCancelTask; submitAuditWeixin takes the same arguments with an SmdmUser in place of the
     * UserSession.
     */
    void submitAudit(SmerpMeetingAgreement agreement, UserSession user, SmerpMeetingSale meetingSale, Integer source, boolean isCancelTask);
    SmerpMeetingAgreement findById(Integer saleId);
    void submitAuditWeixin(SmerpMeetingAgreement agreement, SmdmUser user, SmerpMeetingSale meetingSale, Integer source, boolean isCancelTask);

    /**
     * Takes the sale, its project meeting and an exhibitionLetter string.
     */
    String createPayPdf(SmerpMeetingSale smerpMeetingSale, SmerpProjectMeeting smerpProjectMeeting, String exhibitionLetter);

    String getAgNoBySaleId(Integer saleId);
}
